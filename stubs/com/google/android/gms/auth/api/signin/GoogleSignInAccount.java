// Stand-in for Google Sign-In (sign-in service, not rebuilt): a signed-in account.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {

    private final String email, id, displayName, photoUrl;

    GoogleSignInAccount(String email, String id, String displayName, String photoUrl) {
        this.email = email;
        this.id = id;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }
}
