// Stand-in for the Google Mobile Ads SDK, which no registry here serves, and no ad service: with
// no network, loadAd makes an ad ready at once; show() puts up a plain dialog in its place and
// uses the ad up.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {

    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        new AlertDialog.Builder(context).setMessage("Ad").show();
        loaded = false;
    }
}
