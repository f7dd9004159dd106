/*
 * Single callback that receives a plain string response.
 */
package com.evrevan.doubd.interfaces;

public interface RewardAdsImp {
    void onResponse(String response);
}
