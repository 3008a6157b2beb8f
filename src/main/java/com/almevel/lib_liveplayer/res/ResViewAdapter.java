/*
 * RecyclerView adapter over a resource list that it shares with its owner. Each row shows the
 * name, the source lesson, the publish time and an icon that setImgType picks from the file type.
 * Taps report the row's position to the ItemClick given through setItemClick.
 */
package com.almevel.lib_liveplayer.res;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.lib_liveplayer.R;
import com.almevel.lib_liveplayer.live.Constants;
import com.almevel.lib_liveplayer.model.LessonDetailResult;

import java.util.List;

public class ResViewAdapter extends RecyclerView.Adapter<ResViewAdapter.ResViewHolder> {

    /**
     * Not copied: rows reflect the caller's list once the caller notifies the adapter.
     */
    private List<LessonDetailResult.DataBean.ResourceListBean> datas;
    /**
     * Must be set before a row can be tapped, since onClick calls it without a null check.
     */
    private ItemClick itemClick;

    public ResViewAdapter(@NonNull List<LessonDetailResult.DataBean.ResourceListBean> datas) {
        this.datas = datas;
    }

    @DrawableRes
    private int setImgType(String filetype) {
        // A null filetype is treated as empty and gets the default icon. Matching is
        // exact and case sensitive, so "PDF" or ".pdf" fall through to the default icon.
        switch (filetype == null ? "" : filetype) {
            case Constants.FILE_doc:
                return R.drawable.icon_res_type2_word;
            case Constants.FILE_docx:
                return R.drawable.icon_res_type2_word;
            case Constants.FILE_pdf:
                return R.drawable.icon_res_type2_pdf;
            case Constants.FILE_ppt:
                return R.drawable.icon_res_type2_ppt;
            case Constants.FILE_pptx:
                return R.drawable.icon_res_type2_ppt;
            case Constants.FILE_text1:
                return R.drawable.icon_res_type2_txt;
            case Constants.FILE_text:
                return R.drawable.icon_res_type2_txt;
            case Constants.FILE_xls:
                return R.drawable.icon_res_type2_exl;
            case Constants.FILE_xlsx:
                return R.drawable.icon_res_type2_exl;
            // Every video container in this run maps to the same mp4 icon.
            case Constants.FILE_avi:
                return R.drawable.icon_res_type2_mp4;
            case Constants.FILE_flv:
                return R.drawable.icon_res_type2_mp4;
            case Constants.FILE_mkv:
                return R.drawable.icon_res_type2_mp4;
            case Constants.FILE_mp4:
                return R.drawable.icon_res_type2_mp4;
            case Constants.FILE_mov:
                return R.drawable.icon_res_type2_mp4;
            case Constants.FILE_mpg:
                return R.drawable.icon_res_type2_mp4;
            case Constants.FILE_wmv:
                return R.drawable.icon_res_type2_mp4;
            case Constants.FILE_rmvb:
                return R.drawable.icon_res_type2_mp4;
            // Audio types share the mp3 icon.
            case Constants.FILE_ape:
                return R.drawable.icon_res_type2_mp3;
            case Constants.FILE_mp3:
                return R.drawable.icon_res_type2_mp3;
            case Constants.FILE_ogg:
                return R.drawable.icon_res_type2_mp3;
            case Constants.FILE_wav:
                return R.drawable.icon_res_type2_mp3;
            // Image types share one icon.
            case Constants.FILE_jpg:
                return R.drawable.icon_res_type2_img;
            case Constants.FILE_gif:
                return R.drawable.icon_res_type2_img;
            case Constants.FILE_png:
                return R.drawable.icon_res_type2_img;
            default:
                return R.drawable.icon_res_type2_deafult;


        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull ResViewHolder holder, int position) {
        LessonDetailResult.DataBean.ResourceListBean classData = datas.get(position);

        // A null name is shown as an empty row title rather than being passed through.
        holder.res_view_item_name_tv.setText((classData.getName() == null) ? "" : classData.getName());
        // The lesson name is wrapped in quotes after a fixed prefix; a null lesson name gives an
        // empty pair of quotes.
        holder.res_view_item_soure_tv.setText(String.format("来自课节 \"%s\"", (classData.getLessonName() != null) ? classData.getLessonName() : ""));
        holder.res_view_item_time_tv.setText(classData.getPublishTime());
        // The listener is replaced on every bind and reports the position this bind was given.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.itemClick(position);
            }
        });
        holder.res_view_item_type_img.setImageResource(setImgType(classData.getFileType()));
    }

    @NonNull
    @Override
    public ResViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so layout params come from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.res_view_list_item, parent, false);
        return new ResViewHolder(view);
    }

    public static class ResViewHolder extends RecyclerView.ViewHolder {
        private ImageView res_view_item_type_img;
        private TextView res_view_item_name_tv;
        private TextView res_view_item_soure_tv;
        private TextView res_view_item_time_tv;
        private View view;


        /**
         * Child views are looked up once per holder and reused each time it is bound to a
         * different row.
         */
        public ResViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            res_view_item_type_img = itemView.findViewById(R.id.res_view_item_type_img);
            res_view_item_name_tv = itemView.findViewById(R.id.res_view_item_name_tv);
            res_view_item_time_tv = itemView.findViewById(R.id.res_view_item_time_tv);
            res_view_item_soure_tv = itemView.findViewById(R.id.res_view_item_soure_tv);
        }
    }

    public interface ItemClick {
        void itemClick(int position);
    }
}
