/*
 * Wraps a Volley StringRequest so callers get parsed JSON through MakeApiRequestImp. Callers
 * receive onResponse with a JSONObject, OnResponseError when the body is not a JSON object, and
 * onError for Volley failures. One constructor sends a GET request; the other sends a POST with
 * form parameters. The request goes onto RequestHandler's shared queue only when isAddRequestQueue
 * is true; otherwise it is built and then dropped, because no reference to it is kept.
 */
package com.evrevan.doubd.app;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.evrevan.doubd.interfaces.MakeApiRequestImp;
import com.evrevan.doubd.utils.RequestHandler;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MakeApiRequest {


    /*
        * Constructor for GET METHOD
     */

    public MakeApiRequest(Context context, String url, MakeApiRequestImp makeApiRequestImp, boolean isAddRequestQueue) {

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    Log.d("volley", "apiResponse: "+response);
                    try {
                        // new JSONObject throws for a body that is a JSON array or not JSON at all
                        // (for example "[1,2]"), and that sends the call to OnResponseError
                        // instead of onResponse.
                        JSONObject apiResponse = new JSONObject(response);
                        makeApiRequestImp.onResponse(apiResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        makeApiRequestImp.OnResponseError(e);
                    }
                },
                makeApiRequestImp::onError);

        if(isAddRequestQueue){
            RequestHandler.getInstance(context).addToRequestQueue(stringRequest);
        }

    }



    /*
        * Constructor for POST METHOD
     */

    public MakeApiRequest(Context context, String url, MakeApiRequestImp makeApiRequestImp, Map<String,String> params, boolean isAddRequestQueue) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    Log.d("volley", "apiResponse: "+response);
                    try {
                        JSONObject apiResponse = new JSONObject(response);
                        makeApiRequestImp.onResponse(apiResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        makeApiRequestImp.OnResponseError(e);
                    }
                },
                makeApiRequestImp::onError){
            @Override
            protected Map<String, String> getParams() {
               // Volley reads this map when it encodes the POST body as form fields, so the
               // caller's map supplies the fields that are sent.
               return params;
            }
        };

        if(isAddRequestQueue){
            RequestHandler.getInstance(context).addToRequestQueue(stringRequest);
        }
    }

}
