/*
 * Immutable holder for one daily entry: a title, a coin value and a status, all kept as strings
 * and fixed in the constructor.
 */
package com.evrevan.doubd.adapter.model;

public class DailyItems {

    private String title;
    private String coin;
    private String status;

    public DailyItems(String title, String coin, String status) {
        this.title = title;
        this.coin = coin;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getCoin() {
        return coin;
    }

    public String getStatus() {
        return status;
    }
}
