/*
 * Base activity that decides once, during onCreate, whether this screen shows ads, and routes each
 * ad request to a fake or a real loader that subclasses supply. onCreate binds views, then runs
 * shouldLoadAds: a force-off flag, an optional opt-in gate, a readiness check and the free-user
 * check, in that order. If every check passes, initAdSdk logs warnings for test IDs left in place,
 * may turn on real-ID testing, starts the Mobile Ads SDK and calls loadAds. loadAds builds a
 * request and hands it to loadAd, which picks a loader. If any check fails, hideAds runs instead.
 */
package app.ads;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import app.navigation.ActivityBaseGraph;

import app.core.adcheck.AdChecker;
import lib.core.util.AdHelper;

public abstract class ActivityBaseGraphAds extends ActivityBaseGraph {

    /**
     * No-op hook. onCreate calls it before the ad decision, so a subclass can look up its ad views
     * before either a loader or hideAds uses them.
     */
    public void bindViews() {

    }

    /**
     * Called by loadAd only when real-ID testing is off and isTestDevice reports a test device.
     */
    public abstract void loadFakeAd(AdRequest adRequest);

    /**
     * Called by loadAd whenever shouldTestWithRealId is true, and for every device that is not a
     * test device.
     */
    public abstract void loadRealAd(AdRequest adRequest);

    /**
     * No-op hook. onCreate calls it when shouldLoadAds returns false, and subclasses may call it
     * again later.
     */
    public void hideAds() {

    }

    // False when the user is premium and must not see ads
    public boolean isFreeUser() {
        return true;
    }

    /**
     * When overridden to return true, shouldLoadAds also requires AdHelper.canShowAds to agree.
     * With the default false, that check is skipped.
     */
    public boolean isAdsEnabledByDefault() {
        return false;
    }

    public String getRealAdUnitId() {
        return getString(R.string.live_admob_unit_id);
    }

    public String getFakeAdUnitId() {
        return getString(R.string.test_admob_unit_id);
    }

    /**
     * loadAds calls this each time, so every load gets a fresh, empty request. Override it to add
     * targeting or extras.
     */
    public AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Final so the order stays fixed: warnings, optional real-ID setup, SDK start, then loadAds.
     * The initialization callback is empty, and loadAds runs as soon as initialize returns rather
     * than waiting for that callback.
     */
    public final void initAdSdk() {
        // Identical live and test application IDs only produce a log warning. Loading still goes
        // ahead.
        if (getString(R.string.live_admob_application_id).equals(getString(R.string.test_admob_application_id))) {
            Log.e(ActivityBaseGraphAds.class.getSimpleName(), "initAdSDK: ==============================================");
            Log.e(ActivityBaseGraphAds.class.getSimpleName(), "initAdSDK: Remember to override @string/live_admob_application_id at production ads!!!!!!");
            Log.e(ActivityBaseGraphAds.class.getSimpleName(), "initAdSDK: ==============================================");
        }

        if (getRealAdUnitId().equals(getFakeAdUnitId())) {
            Log.e(ActivityBaseGraphAds.class.getSimpleName(), "initAdSDK: ==============================================");
            Log.e(ActivityBaseGraphAds.class.getSimpleName(), "initAdSDK: Remember to override @string/live_admob_unit_id at production ads!!!!!!");
            Log.e(ActivityBaseGraphAds.class.getSimpleName(), "initAdSDK: ==============================================");
        }

        // shouldTestWithRealId is evaluated here and again inside loadAd, so its warning lines can
        // appear twice per start.
        if (shouldTestWithRealId()) {
            Toast.makeText(this, "TEST_ADS_WITH_REAL_ID ENABLED", Toast.LENGTH_LONG).show();
            AdChecker.setupRealIdTesting(this);
        }

        MobileAds.initialize(this, initializationStatus -> {
        });

        loadAds();
    }

    public void loadAds() {
        loadAd(createAdRequest());
    }

    /**
     * The first failing check returns false. For example, a premium user on a ready device with no
     * force flag passes the first three checks and stops at isFreeUser.
     */
    public final boolean shouldLoadAds() {
        if (isForceNotLoadAds()) {
            Log.e(ActivityBaseGraphAds.class.getSimpleName(), "loadPersonalizedAds: ==============================================");
            Log.e(ActivityBaseGraphAds.class.getSimpleName(), "loadPersonalizedAds: forceNotLoadAds!!!!!!");
            Log.e(ActivityBaseGraphAds.class.getSimpleName(), "loadPersonalizedAds: ==============================================");
            return false;
        }

        if (isAdsEnabledByDefault() && !AdHelper.canShowAds(this)) {
            return false;
        }

        if (!AdChecker.isReadyToServeAds(this)) {
            // The date, time and zone strings are only joined into the log message below. They do
            // not affect the result.
            String readyToServeTime = String.format("%s %s %s", getString(R.string.ads_ready_date),
                    getString(R.string.ads_ready_time), getString(R.string.ads_ready_zone));
            Log.e(ActivityBaseGraphAds.class.getSimpleName(), "loadPersonalizedAds: ==============================================");
            Log.e(ActivityBaseGraphAds.class.getSimpleName(), "loadPersonalizedAds: Not ready to serve ads!!!!!!");
            Log.e(ActivityBaseGraphAds.class.getSimpleName(), "loadPersonalizedAds: Wait to " + readyToServeTime);
            Log.e(ActivityBaseGraphAds.class.getSimpleName(), "loadPersonalizedAds: ==============================================");
            return false;
        }

        if (!isFreeUser()) {
            Log.e(ActivityBaseGraphAds.class.getSimpleName(), "loadPersonalizedAds: ==============================================");
            Log.e(ActivityBaseGraphAds.class.getSimpleName(), "loadPersonalizedAds: User is premium, not load ads!!!!!!");
            Log.e(ActivityBaseGraphAds.class.getSimpleName(), "loadPersonalizedAds: ==============================================");
            return false;
        }

        return true;
    }

    public boolean shouldTestWithRealId() {
        if (isTestAdsEnabled()) {
            Log.e(ActivityBaseGraphAds.class.getSimpleName(), "testAdsWithRealId: ==============================================");
            Log.e(ActivityBaseGraphAds.class.getSimpleName(), "testAdsWithRealId: Remember to turn on test ads on networks!!!!!!");
            Log.e(ActivityBaseGraphAds.class.getSimpleName(), "testAdsWithRealId: ==============================================");
        }
        // True when this activity enables test ads, or when AdChecker flags the device as a
        // real-ID test device. The warning above is logged only for the first case.
        return isTestAdsEnabled() || AdChecker.isRealIdTestDevice(getPackageManager());
    }

    public final void loadAd(AdRequest adRequest) {
        // Real-ID testing takes priority over test-device detection. A test device with real-ID
        // testing on still gets the real unit.
        if (shouldTestWithRealId()) {
            loadRealAd(adRequest);
        } else {
            if (isTestDevice(adRequest)) {
                Log.d("Ads", "This is test device");
                loadFakeAd(adRequest);
            } else
                loadRealAd(adRequest);
        }
    }

    //Add condition for mark device as test
    public boolean isTestDevice(AdRequest adRequest) {
        // Either source alone is enough to mark the device as a test device.
        return AdChecker.isTestDevice(getPackageManager()) || adRequest.isTestDevice(this);
    }

    /**
     * Override this to return true and shouldLoadAds refuses before any other check runs.
     */
    public boolean isForceNotLoadAds() {
        return false;
    }

    /**
     * Override this to return true and shouldTestWithRealId is always true, so loadAd always uses
     * loadRealAd.
     */
    public boolean isTestAdsEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the branch because both the loaders and hideAds may touch the views it
        // binds.
        bindViews();
        if (shouldLoadAds())
            initAdSdk();
        else
            hideAds();
    }
}
