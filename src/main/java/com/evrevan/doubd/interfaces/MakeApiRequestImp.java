/*
 * Callback contract for MakeApiRequest, with one method each for parsed JSON, a Volley transport
 * error and a JSON parse failure.
 */
package com.evrevan.doubd.interfaces;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public interface MakeApiRequestImp {
    void onResponse(JSONObject response);
    void onError(VolleyError error);
    void OnResponseError(JSONException error);
}
