/*
 * Abstract RecyclerView adapter that shows a mixed list of DataSource items. getItemViewType turns
 * each item's subtype into a code, and onCreateViewHolder uses that code to pick a row layout.
 * onBindViewHolder then sends each item to a subtype-specific bind hook and click hook. Subclasses
 * supply only those hooks.
 */
package net.talnodor.fancyfilepickerlibrary.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.talnodor.fancyfilepickerlibrary.R
import unnamed.DataSource
import unnamed.ViewHelper

/**
 * The list is read directly, so any change to it needs the matching RecyclerView notify call
 * before the next layout.
 */
abstract class FileClassificationAdapter(val items: java.util.ArrayList<DataSource>) : RecyclerView.Adapter<FileViewHolder> (){


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * These codes must agree with onCreateViewHolder. DataSource.File, or any other subtype, gets
     * -1 and so falls through to the file layout there.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when(item) {
            is DataSource.Main -> 0
            is DataSource.PictureFolder -> 1
            is DataSource.Picture -> 2
            else -> -1
        }
    }


    /**
     * Subtypes are tested in the order Main, File, PictureFolder, Picture. An item of any other
     * subtype gets no bind call and no new click listener.
     */
    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val item = items[position]
        if (item is DataSource.Main) {
            bindMain(holder, item, position)
            // The listener is set again on every bind, so it captures the current item and
            // position rather than those from the holder's earlier use.
            holder.getConvertView().setOnClickListener { onMainClick(it, item, position) }
        } else if (item is DataSource.File) {
            bindFile(holder, item, position)
            holder.getConvertView().setOnClickListener { onFileClick(it, item, position) }
        } else if (item is DataSource.PictureFolder) {
            bindFolder(holder, item, position)
            holder.getConvertView().setOnClickListener { onFolderClick(it, item, position) }
        } else if (item is DataSource.Picture) {
            bindPicture(holder, item, position)
            holder.getConvertView().setOnClickListener { onPictureClick(it, item, position) }
        }
    }



    /**
     * Example: a File item yields -1, matches no branch and takes else, so it inflates the file
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        return when (viewType) {
            0 -> FileViewHolder(ViewHelper.inflate(parent, R.layout.item_file_classification_picker_main))
            1 -> FileViewHolder(ViewHelper.inflate(parent, R.layout.item_file_classification_picker_picture_folder))
            2 -> FileViewHolder(ViewHelper.inflate(parent, R.layout.item_file_classification_picker_picture))
            else -> FileViewHolder(ViewHelper.inflate(parent, R.layout.item_file_classification_picker_file))
        }
    }

    /**
     * Each subtype has a bind hook for filling the holder and a click hook that receives the
     * clicked view, the item and its position.
     */
    abstract fun bindMain(holder: FileViewHolder, main: DataSource.Main, position: Int)
    abstract fun onMainClick(v: View, main: DataSource.Main, position: Int)
    abstract fun bindFile(holder: FileViewHolder, file: DataSource.File, position: Int)
    abstract fun onFileClick(v: View, file: DataSource.File, position: Int)
    abstract fun bindFolder(holder: FileViewHolder, folder: DataSource.PictureFolder, position: Int)
    abstract fun onFolderClick(v: View, folder: DataSource.PictureFolder, position: Int)
    abstract fun bindPicture(holder: FileViewHolder, picture: DataSource.Picture, position: Int)
    abstract fun onPictureClick(v: View, picture: DataSource.Picture, position: Int)

}
