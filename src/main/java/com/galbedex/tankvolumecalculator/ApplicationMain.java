/*
 * Application start-up: it gets the Firebase Analytics instance, builds the Room database and runs
 * app setup. It then configures remote config fetching and logs an analytics event when the fetch
 * result reports a block.
 */
package com.galbedex.tankvolumecalculator;

import com.google.firebase.analytics.FirebaseAnalytics;

import lib.core.app.BaseApplication;
import lib.core.util.AdHelper;
import lib.core.util.AppSetup;
import lib.core.util.EventParams;

public class ApplicationMain extends BaseApplication {
    public static FirebaseAnalytics analytics;

    public static FirebaseAnalytics getAnalytics() {
        return analytics;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        analytics = FirebaseAnalytics.getInstance(this);
        // Must run before any DBMain.getInstance call, or that call throws.
        DBMain.init(this, "db_steelweightcalculator");
        AppSetup.initialize(this, "com.galbedex.tankvolumecalculator");
        AdHelper.getRemoteConfig().setFetchInterval(2).setTimeout(6000).onFetchResult(blocked -> {
            if (blocked == 1) {
                getAnalytics().logEvent("HMTAdsLimit", EventParams.paramsOf("fraud_block"));
            }
        });
    }
}
