/*
 * Shows withdrawal methods, each row with an amount, an optional sub-amount and an icon that Glide
 * loads from the item's icon value. Tapping the row's withdraw view reports the current adapter
 * index to the listener registered through setOnItemClickListener. The click handler is attached
 * once, when the holder is created, and reads the listener at tap time.
 */
package com.evrevan.doubd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evrevan.doubd.R;
import com.evrevan.doubd.adapter.model.MethodItems;

import java.util.ArrayList;

public class MethodAdapter extends RecyclerView.Adapter<MethodAdapter.ExampleViewHolder> {
    private final ArrayList<MethodItems> mTopicItem;
    /**
     * Null until setOnItemClickListener runs; taps before that are ignored.
     */
    private MethodAdapter.OnItemClickListener mListener;

    private final Context mContext;

    /**
     * RecyclerView item click listener
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Initialize the onclick callback function
     *
     * @param listener callback function
     */
    public void setOnItemClickListener(MethodAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    public class ExampleViewHolder extends RecyclerView.ViewHolder {
        TextView tvAmount;
        TextView tvSubAmount;
        ImageView imgMethod;

        public ExampleViewHolder(View itemView) {
            super(itemView);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvSubAmount = itemView.findViewById(R.id.tvSubAmount);
            imgMethod = itemView.findViewById(R.id.imgMethod);
            // Kept as a local variable because only its click listener is needed after
            // construction.
            TextView btnWithdraw = itemView.findViewById(R.id.btnWithdraw);
            btnWithdraw.setOnClickListener(v -> {
                if (mListener != null) {
                    // Read at tap time, so the reported index follows the row's current binding;
                    // NO_POSITION is skipped.
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        mListener.onItemClick(position);
                    }
                }
            });
        }
    }

    public MethodAdapter(Context context, ArrayList<MethodItems> items) {
        mContext = context;
        mTopicItem = items;
    }

    @Override
    public MethodAdapter.ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.adapter_method_item, parent, false);
        return new MethodAdapter.ExampleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MethodAdapter.ExampleViewHolder holder, int position) {
        MethodItems currentItem = mTopicItem.get(position);
        holder.tvAmount.setText(currentItem.getAmount());
        // getSubAmount() must be non-null; when it is empty the view keeps the visibility it was
        // inflated with, since this method only ever sets VISIBLE.
        if (!currentItem.getSubAmount().isEmpty()) {
            holder.tvSubAmount.setText(currentItem.getSubAmount());
            holder.tvSubAmount.setVisibility(View.VISIBLE);
        }
        Glide.with(mContext).load(currentItem.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imgMethod);
    }

    @Override
    public int getItemCount() {
        return mTopicItem.size();
    }

    /**
     * Each position is its own view type, so holders are recycled only for the same index, and a
     * sub-amount shown for one row is never carried over to a different row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
