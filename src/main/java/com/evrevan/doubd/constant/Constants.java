/*
 * String settings shared across the app: server base address parts, package name, an external
 * channel address and ad unit ids.
 */
package com.evrevan.doubd.constant;

public class Constants {

    public static final String API_VERSION = "v1/";
    public static final String ROOT_URL = "https://api.example/app/";
    /**
     * Concatenated once at class load, and both parts end in a slash.
     */
    public static final String Root_API = ROOT_URL + API_VERSION;

    public static String APP_PACKAGE = "com.evrevan.doubd";
    public static String TELEGRAM = "https://t.me/example_channel";
    public static String inter_ads = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String reward_ads = "YOUR_REWARDED_AD_UNIT_ID";

}
