/*
 * Lists web games, each with a "Play & Win" button that shows the item's amount and a cover that
 * Glide loads from the item's image URL. On every bind the adapter picks a random bundled game
 * drawable. That drawable is used as the placeholder and the error image, and it is loaded as the
 * cover itself when the item has no usable URL. Button taps are resolved to the current adapter
 * index and passed to the listener set through setOnItemClickListener.
 */
package com.evrevan.doubd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evrevan.doubd.R;
import com.evrevan.doubd.adapter.model.GameWebItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameWebAdapter extends RecyclerView.Adapter<GameWebAdapter.ExampleViewHolder> {
    private final ArrayList<GameWebItems> mItems;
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
     * Inner rather than static, so the button lambda reads the adapter's mListener when the button
     * is tapped.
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
                    // Resolved at tap time; NO_POSITION, returned when the row is no longer bound
                    // to the adapter, is ignored.
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        mListener.onItemClick(position);
                    }
                }
            });
        }
    }

    public GameWebAdapter(Context mContext, ArrayList<GameWebItems> items) {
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
        GameWebItems currentItem = mItems.get(position);
        holder.btnPlay.setText(String.format("Play & Win %s", currentItem.getAmount()));
        // Chosen again on every bind, so a rebound row can show a different fallback drawable than
        // it showed before.
        int image = randomImage();
        // Null, an empty string and the literal "none" all count as no image; in those cases Glide
        // loads the local drawable directly.
        if (currentItem.getImage() == null ||
                currentItem.getImage().isEmpty() ||
                currentItem.getImage().equals("none")) {
            Glide.with(mContext).load(image)
                    .error(image)
                    .placeholder(image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imgGame);
        } else {
            // DiskCacheStrategy.ALL caches both the downloaded original and the decoded result, so
            // loading the same URL again while scrolling can be served from disk.
            Glide.with(mContext).load(currentItem.getImage())
                    .error(image)
                    .placeholder(image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imgGame);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Builds the list of fourteen bundled drawable ids and returns one picked uniformly with a new
     * Random; if nextInt(14) returns 0, for example, the result is game_item_1.
     */
    private int randomImage() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.game_item_1);
        list.add(R.drawable.game_item_2);
        list.add(R.drawable.game_item_3);
        list.add(R.drawable.game_item_4);
        list.add(R.drawable.game_item_5);
        list.add(R.drawable.game_item_6);
        list.add(R.drawable.game_item_7);
        list.add(R.drawable.game_item_8);
        list.add(R.drawable.game_item_9);
        list.add(R.drawable.game_item_10);
        list.add(R.drawable.game_item_11);
        list.add(R.drawable.game_item_12);
        list.add(R.drawable.game_item_13);
        list.add(R.drawable.game_item_14);

        Random rand = new Random();
        return list.get(rand.nextInt(list.size()));
    }

    /**
     * Each position is its own view type, so a holder is reused only for the index it was created
     * for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
