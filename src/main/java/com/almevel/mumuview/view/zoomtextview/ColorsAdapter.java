/*
 * Shows a row of colour swatches, one per entry of the int array given to the constructor, each
 * painted onto the item's inner view with id rl. A click anywhere on an item reports that item's
 * current layout position to the listener set through setListener; with no listener set, clicks
 * are ignored.
 */
package com.almevel.mumuview.view.zoomtextview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.almevel.mumuview.R;

import com.almevel.comm.listener.OnItemClickListener;

public class ColorsAdapter extends RecyclerView.Adapter<ColorsAdapter.CustomViewHolder>  {

    private Context context;
    private LayoutInflater inflater;
    private int[] colors;
    private OnItemClickListener listener;


    public ColorsAdapter(Context context, int[] colors) {
        super();
        inflater=LayoutInflater.from(context);
        this.context=context;
        this.colors=colors;
    }



    @Override
    public int getItemCount() {
        // The swatch count is always the array length, so a null array throws here.
        return colors.length;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // Only the inner view is coloured, not the whole inflated item.
        holder.rootView.setBackgroundColor(colors[position]);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view=inflater.inflate(R.layout.item_colors,null);

        CustomViewHolder viewHolder=new CustomViewHolder(view);
        return viewHolder;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public View rootView;

        public CustomViewHolder(View view) {
            super(view);
            rootView=view.findViewById(R.id.rl);
            // The listener is attached to the whole item view, so the swatch and its margins both
            // count as a click.
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if(listener!=null){
                // The listener is read at click time, so calling setListener after items were
                // created still takes effect.
                listener.onItemClick(getLayoutPosition(), v);
            }
        }

    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
