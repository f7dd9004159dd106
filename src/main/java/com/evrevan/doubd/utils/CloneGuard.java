/*
 * Decides whether the app is running as a copy by checking its private files path and package
 * name. The first check that matches returns true.
 */
package com.evrevan.doubd.utils;

import android.content.Context;

public class CloneGuard {
    private static final String DUAL_APP_ID_999 = "999";

    private static final char DOT = '.';
    private static final int APP_PACKAGE_DOT_COUNT = 2;

    public static Boolean isAppCloned(Context mContext, String original_packageName) {
        final String path = mContext.getFilesDir().getPath();
        if (path.contains(DUAL_APP_ID_999)) return true;
        if (getDotCount(path)>APP_PACKAGE_DOT_COUNT) return true;
        return !mContext.getPackageName().equals(original_packageName);
    }

    private static int getDotCount(String path) {
        int dotCount =0;
        // Counting stops once the limit is passed, so the result is at most 3. A path with two
        // dots passes this check, while a third dot anywhere in the path flags it.
        for (int i=0; i<path.length() && dotCount<=APP_PACKAGE_DOT_COUNT; i++) {
            if (path.charAt(i) == DOT) {
                dotCount++;
            }
        }
        return dotCount;
    }
}
