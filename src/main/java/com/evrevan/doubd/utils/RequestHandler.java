package com.evrevan.doubd.utils;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * Singleton over one Volley queue for the whole app. When the system property api.host is set
 * (for example http://127.0.0.1:8080), every request goes to that host with its path and query
 * kept; unset, URLs go out as written.
 */
public class RequestHandler {

    private static RequestHandler mInstance;
    private final RequestQueue mRequestQueue;

    private RequestHandler(Context context) {
        // The application context keeps the singleton from holding an activity. HurlStack calls
        // rewriteUrl for every request.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(RequestHandler::rewriteUrl));
    }

    /**
     * Synchronized so that concurrent first calls build only one queue; context is used only on
     * the first call.
     */
    public static synchronized RequestHandler getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RequestHandler(context);
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        mRequestQueue.add(request);
    }

    private static String rewriteUrl(String url) {
        // The property is read per request, so a change takes effect on the next request.
        String host = System.getProperty("api.host");
        if (host == null || host.isEmpty()) return url;
        Uri uri = Uri.parse(url);
        return host + uri.getEncodedPath() + (uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery());
    }
}
