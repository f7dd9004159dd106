package com.evrevan.doubd.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sound resource; each play starts it again from the beginning.
 */
public class AudioPlayer {

    private final Context mContext;
    private final int mResId;
    private MediaPlayer mediaPlayer;

    public AudioPlayer(Context context, int resId) {
        mContext = context;
        mResId = resId;
    }

    public void play() {
        // Any earlier player is released first, so repeated plays never overlap and never keep an
        // old MediaPlayer alive.
        stop();
        mediaPlayer = MediaPlayer.create(mContext, mResId);
        mediaPlayer.start();
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling the field lets stop be called any number of times.
            mediaPlayer = null;
        }
    }
}
