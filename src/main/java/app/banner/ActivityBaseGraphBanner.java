/*
 * Adds a single adaptive banner to the ad activity. Each load builds a new AdView for either the
 * fake or the real unit, starts it hidden, swaps it into adViewContainer and requests an ad. On
 * load, its listener shows the wrapper, the container and the view, and hides the spinner. On
 * failure, it calls hideAds, which destroys and clears both ad views and collapses the layout.
 * bindViews runs from the parent's onCreate before any ad logic, so the four layout views exist
 * before a loader or hideAds touches them. onResume re-applies the opt-in gate, and onDestroy
 * destroys whichever ad views remain.
 */
package app.banner;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.Objects;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.ads.ActivityBaseGraphAds;

import lib.core.util.AdHelper;

public abstract class ActivityBaseGraphBanner extends ActivityBaseGraphAds {
    /**
     * The layout fields are assigned by bindViews. fakeAdView and realAdView are assigned by the
     * loaders and set to null by hideAds.
     */
    public RelativeLayout adContainer;
    public ProgressBar adLoading;
    public AdView fakeAdView, realAdView;
    public FrameLayout adViewContainer;
    public LinearLayout adContainerWrapper;

    @Override
    public int getLayoutResId() {
        // Any replacement layout must contain the four ids that bindViews looks up, or
        // requireNonNull throws during onCreate.
        return R.layout.layout_activity_base_graph_banner; //Override this if you want to change your banner layout
    }

    @Override
    public void loadFakeAd(AdRequest adRequest) {
        //Create ad
        fakeAdView = new AdView(this);
        fakeAdView.setVisibility(View.GONE);
        fakeAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Hides the view, then calls hideAds, which destroys both ad views, sets them to
                // null and collapses the wrapper and container.
                getFakeAdView(ActivityBaseGraphBanner.this).setVisibility(View.GONE);
                hideAds();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Reveals the outer layers first, swaps the spinner out, then shows the banner
                // itself.
                getAdContainerWrapper(ActivityBaseGraphBanner.this).setVisibility(View.VISIBLE);
                getAdContainer(ActivityBaseGraphBanner.this).setVisibility(View.VISIBLE);
                getAdLoading(ActivityBaseGraphBanner.this).setVisibility(View.GONE);
                getFakeAdView(ActivityBaseGraphBanner.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // The opening is recorded only when isAdsEnabledByDefault returns true.
                if (isFakeAdsEnabled(ActivityBaseGraphBanner.this))
                    AdHelper.recordAdOpened(ActivityBaseGraphBanner.this);
            }
        });
        Log.d(ActivityBaseGraphBanner.class.getSimpleName(), "loadBannerAdsFakeUnit: " + getFakeAdUnitId());
        fakeAdView.setAdUnitId(getFakeAdUnitId());
        // Clearing first keeps at most one banner inside the container.
        adViewContainer.removeAllViews();
        adViewContainer.addView(fakeAdView);
        // The size comes from the current screen width and is set, together with the unit ID,
        // before loadAd, which the AdView needs before it can load.
        fakeAdView.setAdSize(createAdSize());
        fakeAdView.loadAd(adRequest);
    }

    @Override
    public void loadRealAd(AdRequest adRequest) {
        //Create ad
        realAdView = new AdView(this);
        realAdView.setVisibility(View.GONE);
        realAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Same handling as the fake banner: hide this view, then tear everything down
                // through hideAds.
                getRealAdView(ActivityBaseGraphBanner.this).setVisibility(View.GONE);
                hideAds();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                getAdContainerWrapper(ActivityBaseGraphBanner.this).setVisibility(View.VISIBLE);
                getAdContainer(ActivityBaseGraphBanner.this).setVisibility(View.VISIBLE);
                getAdLoading(ActivityBaseGraphBanner.this).setVisibility(View.GONE);
                getRealAdView(ActivityBaseGraphBanner.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // As with the fake banner, the opening is recorded only when isAdsEnabledByDefault
                // returns true.
                if (isRealAdsEnabled(ActivityBaseGraphBanner.this))
                    AdHelper.recordAdOpened(ActivityBaseGraphBanner.this);
            }
        });
        Log.d(ActivityBaseGraphBanner.class.getSimpleName(), "loadBannerAdsRealUnit: " + getRealAdUnitId());
        realAdView.setAdUnitId(getRealAdUnitId());
        adViewContainer.removeAllViews();
        adViewContainer.addView(realAdView);
        realAdView.setAdSize(createAdSize());
        realAdView.loadAd(adRequest);
    }

    @Override
    public void hideAds() {
        // The null checks let this run when no ad was ever created, for example from onCreate when
        // shouldLoadAds returns false. Setting the fields to null makes onDestroy skip views that
        // are already destroyed.
        if (fakeAdView != null) {
            fakeAdView.destroy();
            fakeAdView = null;
        }
        if (realAdView != null) {
            realAdView.destroy();
            realAdView = null;
        }
        adLoading.setVisibility(View.GONE);
        adContainer.setVisibility(View.GONE);
        adContainerWrapper.setVisibility(View.GONE);
        adContainer.removeAllViews();
    }

    @Override
    public void bindViews() {
        // requireNonNull throws a NullPointerException immediately if the layout lacks any of
        // these ids, instead of failing later inside a listener or hideAds.
        adContainer = findViewById(R.id.adContainer);
        adLoading = findViewById(R.id.adLoading);
        adViewContainer = findViewById(R.id.adViewContainer);
        adContainerWrapper = findViewById(R.id.adContainerWrapper);

        Objects.requireNonNull(adContainer);
        Objects.requireNonNull(adLoading);
        Objects.requireNonNull(adViewContainer);
        Objects.requireNonNull(adContainerWrapper);

        adContainer.setVisibility(View.VISIBLE);
    }

    // Adaptive banner size for the current screen width in dp
    public final AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent pixels, truncating. For example, 1080 px at
        // density 2.625 gives 411.43, which becomes 411 dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume, so ads are removed if AdHelper.canShowAds turned false while
        // the screen was away. When the gate is not enabled, nothing happens here.
        if (isAdsEnabledByDefault()) {
            if (!AdHelper.canShowAds(this)) {
                hideAds();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Destroys whichever ad views are still set before the superclass finishes destroying the
        // activity.
        if (fakeAdView != null) {
            fakeAdView.destroy();
        }
        if (realAdView != null) {
            realAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * These static accessors read the activity's current fields at call time, so the anonymous
     * listeners see whatever value the field holds when the callback fires.
     */
    public static LinearLayout getAdContainerWrapper(ActivityBaseGraphBanner context) {
        return context.adContainerWrapper;
    }

    public static RelativeLayout getAdContainer(ActivityBaseGraphBanner context) {
        return context.adContainer;
    }

    public static ProgressBar getAdLoading(ActivityBaseGraphBanner context) {
        return context.adLoading;
    }

    public static AdView getFakeAdView(ActivityBaseGraphBanner context) {
        return context.fakeAdView;
    }

    /**
     * Both this and isRealAdsEnabled return isAdsEnabledByDefault. The listeners use them to
     * decide whether to record an opened ad.
     */
    public static boolean isFakeAdsEnabled(ActivityBaseGraphBanner context) {
        return context.isAdsEnabledByDefault();
    }

    public static AdView getRealAdView(ActivityBaseGraphBanner context) {
        return context.realAdView;
    }

    public static boolean isRealAdsEnabled(ActivityBaseGraphBanner context) {
        return context.isAdsEnabledByDefault();
    }
}
