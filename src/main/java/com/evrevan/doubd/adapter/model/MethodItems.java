/*
 * Immutable holder for one method entry: name, icon, amount and subAmount, all strings fixed at
 * construction.
 */
package com.evrevan.doubd.adapter.model;

public class MethodItems {

    private String name;
    private String icon;
    /**
     * amount and subAmount are plain text, and nothing in this class parses them or links one to
     * the other.
     */
    private String amount;
    private String subAmount;

    public MethodItems(String name, String icon, String amount, String subAmount) {
        this.name = name;
        this.icon = icon;
        this.amount = amount;
        this.subAmount = subAmount;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getAmount() {
        return amount;
    }

    public String getSubAmount() {
        return subAmount;
    }
}
