// Stand-in for the ad SDK's AdRequest (the ad service is not rebuilt here): only what
// com.telredex.commonlib.app.InterstitialFragment calls.
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
