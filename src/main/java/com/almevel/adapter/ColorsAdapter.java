/*
 * Shows an int array of colours as a RecyclerView list with one row per entry, each row's
 * background painted in its colour. Taps go to an optional OnItemClickListener with the tapped
 * position. The array is kept by reference, and its length is the item count.
 */
package com.almevel.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almevel.template.R;
import com.almevel.comm.listener.OnItemClickListener;

public class ColorsAdapter extends RecyclerView.Adapter {
    private OnItemClickListener itemClickListener;
    private Context context;
    private LayoutInflater inflater;
    private int[] colors;

    public ColorsAdapter(Context context, int[] colors) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.colors = colors;
    }

    /**
     * 只负责将View创建出来并返回对应的ViewHolder，这个方法只会在Item数量不够需要新建的时候执行，多个Item会公用Holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CustomViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the inflater does not apply the root layout params from
        // the XML.
        View view = inflater.inflate(R.layout.item_colors, null);
        CustomViewHolder holder = new CustomViewHolder(view);
        return holder;
    }


    /**
     * 用来绑定Item的数据，数据绑定最好在这里操作。
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CustomViewHolder) holder, position);
    }

    public void bindHolder(CustomViewHolder holder, int position) {
        // position must fall within colors. The entry is used as a packed colour value, not as a
        // resource id.
        holder.rl.setBackgroundColor(colors[position]);
    }


    @Override
    public int getItemCount() {
        return colors.length;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * An inner class so that onClick reads whichever listener the adapter holds at tap time. The
     * click handler is registered once per holder, not on each bind.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.rl)
        View rl;

        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getLayoutPosition reports the position as currently laid out, so the index
                // matches the row the user sees.
                itemClickListener.onItemClick(getLayoutPosition(), v);
            }
        }
    }
}
