// Stand-in for Google Sign-In (sign-in service, not rebuilt): the entry points. The sign-in
// intent reaches no real service; its result intent carries the account as extras.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public class Auth {
    public static final String GOOGLE_SIGN_IN_API = "Auth.GOOGLE_SIGN_IN_API";
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();
}
