/*
 * Binds a list of DailyItems into card rows, showing each row's title and coin text and styling
 * the card from the item's status string. Only rows whose status is "open" get a click handler,
 * which passes the row's index to the listener registered through setOnItemClickListener. The
 * adapter keeps the caller's list by reference, not a copy, so later changes to that list show
 * only after the usual notify calls.
 */
package com.evrevan.doubd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.evrevan.doubd.R;
import com.evrevan.doubd.adapter.model.DailyItems;

import java.util.ArrayList;

public class DailyAdapter extends RecyclerView.Adapter<DailyAdapter.ExampleViewHolder> {
    /**
     * Rows to display, held by reference; getItemCount and onBindViewHolder read it directly, so
     * every index RecyclerView passes in must be valid in this list.
     */
    private final ArrayList<DailyItems> mTopicItem;
    /**
     * Null until setOnItemClickListener is called; clicks on open rows are dropped while it is
     * null.
     */
    private OnItemClickListener mListener;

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
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Looks up the row's views once per inflation, so binding does not repeat the findViewById
     * calls.
     */
    public static class ExampleViewHolder extends RecyclerView.ViewHolder {
        MaterialCardView cardRoot;
        RelativeLayout lytUpper;
        ImageView imgCheck;
        TextView tvTitle;
        TextView tvCoin;

        public ExampleViewHolder(View itemView) {
            super(itemView);
            cardRoot = itemView.findViewById(R.id.cardRoot);
            lytUpper = itemView.findViewById(R.id.lytUpper);
            imgCheck = itemView.findViewById(R.id.imgCheck);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCoin = itemView.findViewById(R.id.tvCoin);
        }
    }

    public DailyAdapter(Context context, ArrayList<DailyItems> items) {
        mContext = context;
        mTopicItem = items;
    }

    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.adapter_daily_item, parent, false);
        return new ExampleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExampleViewHolder holder, int position) {
        // getStatus() must be non-null, because both branches call equals on it; a status other
        // than "open" or "used" leaves the card as inflated, and this method sets no click handler
        // for it.
        DailyItems currentItem = mTopicItem.get(position);
        holder.tvTitle.setText(currentItem.getTitle());
        holder.tvCoin.setText(currentItem.getCoin());

        // An "open" row gets a primary-colored 5px border, a tinted overlay and a click handler;
        // only this branch sets a listener, and a "used" row clears both again.
        if (currentItem.getStatus().equals("open")) {
            holder.cardRoot.setStrokeColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.cardRoot.setStrokeWidth(5);
            holder.lytUpper.setBackgroundColor(Color.parseColor("#330794FB"));
            holder.lytUpper.setVisibility(View.VISIBLE);
            // The lambda uses the position given at bind time, not one read when the click
            // happens.
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(position);
                }
            });
        } else if (currentItem.getStatus().equals("used")) {
            holder.itemView.setOnClickListener(null);
            holder.cardRoot.setStrokeWidth(0);
            holder.lytUpper.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.lytUpper.setVisibility(View.VISIBLE);
            holder.imgCheck.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mTopicItem.size();
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the same index; row 3, for example, never receives a holder already styled for row
     * 0.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
