// Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt): ad settings.
package com.facebook.ads;

public class AdSettings {
    public static void setDataProcessingOptions(String[] options) {
    }
}
