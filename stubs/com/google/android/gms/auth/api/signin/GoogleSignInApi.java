// Stand-in for Google Sign-In (sign-in service, not rebuilt): builds the sign-in intent and reads
// its result: an intent with an "email" extra (and "id", "display_name", optional "photo_url") is a
// signed-in account; no result or no email is a failed sign-in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra("email") == null) return new GoogleSignInResult(null);
        return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra("email"),
                data.getStringExtra("id"), data.getStringExtra("display_name"), data.getStringExtra("photo_url")));
    }
}
