/*
 * Immutable holder for one web-game entry, filled by a single constructor call and read only
 * through getters. No field has a setter, so changing an entry means building a new object.
 */
package com.evrevan.doubd.adapter.model;

public class GameWebItems {

    private int id;
    private String title;
    private String image;
    /**
     * amount is kept as text rather than a number, so any arithmetic on it needs the caller to
     * parse it first.
     */
    private String amount;
    /**
     * min_play and max_play are stored as passed in, and nothing here relates one to the other.
     */
    private int min_play;
    private int max_play;
    private String target;

    public GameWebItems(int id, String title, String image, String amount, int min_play, int max_play, String target) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.amount = amount;
        this.min_play = min_play;
        this.max_play = max_play;
        this.target = target;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getAmount() {
        return amount;
    }

    public int getMin_play() {
        return min_play;
    }

    public int getMax_play() {
        return max_play;
    }

    public String getTarget() {
        return target;
    }
}
