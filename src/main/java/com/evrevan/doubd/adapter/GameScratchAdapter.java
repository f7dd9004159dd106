/*
 * Shows a list of scratch games, each with an image resource and a "Play & Win" button labelled
 * with the item's coin text. The button handler is attached once per holder and reports the tapped
 * row's adapter index to the listener set through setOnItemClickListener.
 */
package com.evrevan.doubd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.doubd.R;
import com.evrevan.doubd.adapter.model.GameScratchItems;

import java.util.ArrayList;

public class GameScratchAdapter extends RecyclerView.Adapter<GameScratchAdapter.ExampleViewHolder> {
    private final ArrayList<GameScratchItems> mItems;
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
     * Not static, so the button lambda can read the adapter's mListener at tap time, after the
     * listener has been set.
     */
    public class ExampleViewHolder extends RecyclerView.ViewHolder {
        ImageView imgGame;
        Button btnPlay;

        public ExampleViewHolder(View itemView) {
            super(itemView);
            imgGame = itemView.findViewById(R.id.imgGame);
            btnPlay = itemView.findViewById(R.id.btnPlay);
            btnPlay.setOnClickListener(v -> {
                if (mListener != null) {
                    // Read at tap time, so the index matches the row's current binding;
                    // NO_POSITION, for example during a pending removal, is skipped.
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        mListener.onItemClick(position);
                    }
                }
            });
        }
    }

    public GameScratchAdapter(Context mContext, ArrayList<GameScratchItems> items) {
        this.mContext = mContext;
        this.mItems = items;
    }

    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.adapter_game_item, parent, false);
        return new ExampleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExampleViewHolder holder, int position) {
        GameScratchItems currentItem = mItems.get(position);
        holder.btnPlay.setText(String.format("Play & Win %s", currentItem.getCoin()));
        // getImage() is used as a drawable resource id, not as a URL.
        holder.imgGame.setImageResource(currentItem.getImage());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Each position is its own view type, so a holder is recycled only for the same index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
