/*
 * Immutable holder for one scratch-game entry: title and coin as text plus an int image, which
 * getImage returns exactly as it was given.
 */
package com.evrevan.doubd.adapter.model;

public class GameScratchItems {

    private String title;
    private String coin;
    private int image;

    public GameScratchItems(String title, String coin, int image) {
        this.title = title;
        this.coin = coin;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getCoin() {
        return coin;
    }

    public int getImage() {
        return image;
    }
}
