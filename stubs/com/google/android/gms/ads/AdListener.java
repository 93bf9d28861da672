// Stand-in for the ad SDK's AdListener (the ad service is not rebuilt here): only what
// com.telredex.commonlib.app.InterstitialFragment calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
