/*
 * Singleton wrapper over one private SharedPreferences file that holds login data and assorted
 * strings. Every method reopens that file through the context given to the first getInstance call,
 * and contexts passed in later calls are ignored. Writes use apply, so later reads in this process
 * see the new values at once while the disk write finishes in the background. Integer values can
 * be stored Base64-encoded as strings and read back through the _enc methods.
 */
package com.evrevan.doubd.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import com.evrevan.doubd.Splash;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharedPrefManager {

    private static final String SHARED_PREF_NAME = "loginShared1";
    private static final String KEY_MOBILE = "mobile";

    private static final String KEY_SCRATCH_VIEW = "dribble00562";
    private static final String KEY_USER_HASH = "userhash";
    private static final String KEY_USER_ID = "userid";
    private static final String KEY_RATING= "rating";

    /**
     * Set only by the single constructor call, and used by every read and write.
     */
    private static Context mCtx;
    private static SharedPrefManager mInstance;

    private SharedPrefManager(Context ctx) {
        mCtx = ctx;
    }

    /**
     * Synchronized so that concurrent first calls still create exactly one instance.
     */
    public static synchronized SharedPrefManager getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new SharedPrefManager(ctx);
        }
        return mInstance;
    }

    /**
     * Always returns true, because apply reports no failure.
     */
    public boolean userLoginAdd(int userId,
                                String mobile,
                                String userHash,
                                boolean loggedIn)
    {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putInt(KEY_USER_ID, userId);
        editor.putString(KEY_MOBILE, mobile);
        editor.putString(KEY_USER_HASH, userHash);
        editor.putBoolean("LOGIN", loggedIn);

        editor.apply();

        return true;
    }

    public boolean isLoggedIn(){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Both conditions must hold. For example, user id 5 with LOGIN true gives true, while user
        // id 0 gives false whatever LOGIN holds.
        return sharedPreferences.getInt(KEY_USER_ID, 0) != 0 && sharedPreferences.getBoolean("LOGIN", false);
    }

    public boolean logout() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // clear() removes every key in the file, including the rating, tmp_bal_point and any
        // values stored with putString.
        editor.clear(); editor.apply();
        mCtx.startActivity(new Intent(mCtx, Splash.class));
        return true;
    }

    public String getMobile() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_MOBILE, null);
    }
    public String getUserHash() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_USER_HASH, null);
    }

    /**
     * Returns a query-string prefix, for example mobile "a@b" and hash "h" give
     * "?email=a@b&hash=h". A value that was never stored appears as the text "null" through string
     * concatenation.
     */
    public String getUsernameHash(){
        return "?email=" + getMobile() + "&hash=" + getUserHash();
    }

    /**
     * The value is converted to decimal text and then to Base64. For example, 42 becomes "42" and
     * then "NDI=", with a trailing line break added by Base64.DEFAULT.
     */
    public void putInt_enc(String key, int value) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, encodeInt(value));
        editor.apply();
    }

    public void  putString(String key, String value) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * All entries are written in one apply, so they are saved together.
     */
    public void putStrings(Map<String, String> dataArray){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Map.Entry<String, String> entry : dataArray.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public int getInt_enc(String key){
        SharedPreferences sharedData = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return decodeInt(sharedData.getString(key, null));
    }

    public String getString(String key){
        SharedPreferences sharedData = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedData.getString(key, null);
    }

    /**
     * Each requested key maps to its stored value or to null, and a key listed twice appears once
     * in the result.
     */
    public Map<String, String> getStrings(List<String> storeName){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        Map<String, String> dataArray = new HashMap<>();
        for(String key: storeName) dataArray.put(key,sharedPreferences.getString(key, null));
        return dataArray;
    }

    private String encodeInt(int value){
        return Base64.encodeToString(String.valueOf(value).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }
    private int decodeInt(String encoded){
        // A missing key yields 1, not 0. Stored text that does not decode to digits throws
        // NumberFormatException.
        if(encoded == null) return 1;
        byte[] data = Base64.decode(encoded, Base64.DEFAULT);
        return Integer.parseInt(new String(data));
    }


    /**
     * The rating is stored encoded under "rating", so getRated returns 1 until a rating has been
     * saved.
     */
    public void putRated(int rated){
        putInt_enc(KEY_RATING,rated);
    }
    public int getRated(){
        return getInt_enc(KEY_RATING);
    }
}
