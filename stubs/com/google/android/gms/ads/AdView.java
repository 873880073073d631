/*
 * Stand-in for the ad SDK's AdView (stubs/): a blank view of the ad's size. loadAd fetches nothing:
 * it reports to its listener, on the main looper, that the ad loaded. A tap on a loaded ad reports
 * onAdClicked, then onAdOpened, as the SDK does; it opens no screen and fetches nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A plain View here; the SDK's AdView is a ViewGroup.
 */
public class AdView extends View {
    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
        setClickable(true);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                loaded = true;
                adListener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        adListener = null;
        loaded = false;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (loaded && adListener != null) {
            adListener.onAdClicked();
            adListener.onAdOpened();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}
