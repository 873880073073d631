/*
 * Robolectric tests of the ad banner in ActivityMain. The banner appears by default and stays
 * hidden when the remote config answers blocked, once the day's ad opens reach the limit, or
 * before the ads-ready moment. NotReadyActivity moves that moment by overriding one string
 * resource.
 */
package com.galbedex.tankvolumecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import lib.core.util.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @After
    public void unblock() {
        // Resetting after each test keeps a blocked answer from reaching the next one.
        FirebaseRemoteConfig.getInstance().setValue(AdHelper.KEY_BLOCKED, 0);
    }

    @Test
    public void loadsAndShowsTheBanner() {
        ActivityMain activity = AppDriver.start();
        FrameLayout container = activity.findViewById(R.id.adViewContainer);
        // The container holds exactly one child, the AdView.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adContainerWrapper).getVisibility());
    }

    @Test
    public void staysHiddenWhenTheRemoteConfigAnswersBlocked() {
        List<String> events = ApplicationMain.getAnalytics().getLoggedEvents();
        // The size is taken first, so only events logged after this point are checked.
        int before = events.size();
        FirebaseRemoteConfig.getInstance().setValue(AdHelper.KEY_BLOCKED, 1);
        ((ApplicationMain) RuntimeEnvironment.getApplication()).onCreate();

        assertHidden(AppDriver.start());
        assertTrue(events.subList(before, events.size()).contains("HMTAdsLimit"));
    }

    @Test
    public void staysHiddenOnceTheDaysAdOpensReachTheLimit() {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        AppDriver.idle();
        FrameLayout container = controller.get().findViewById(R.id.adViewContainer);
        // Clicking the banner DAILY_AD_OPEN_LIMIT times, here 5, brings today's count to the
        // limit.
        for (int i = 0; i < AdHelper.DAILY_AD_OPEN_LIMIT; i++) {
            AppDriver.click(container.getChildAt(0));
        }
        // Pausing and resuming lets the same activity check again without being recreated.
        controller.pause().resume();
        assertHidden(controller.get());
    }

    @Test
    public void staysHiddenBeforeTheAdsReadyMoment() {
        Activity activity = Robolectric.buildActivity(NotReadyActivity.class).setup().get();
        AppDriver.idle();
        assertHidden(activity);
    }

    private static void assertHidden(Activity activity) {
        // Any state other than VISIBLE passes, whether GONE or INVISIBLE.
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.adContainerWrapper).getVisibility());
    }

    /** ActivityMain whose ads_ready_date is a day that has not come yet. */
    public static class NotReadyActivity extends ActivityMain {
        private Resources resources;

        @Override
        public Resources getResources() {
            // Built once and cached, so every getResources call returns the same wrapper.
            if (resources == null) {
                Resources base = super.getResources();
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        // Activity.getString reads through getResources, so
                        // AdChecker.isReadyToServeAds sees this far-future date, while every other
                        // id passes through unchanged.
                        return id == R.string.ads_ready_date ? "2999-01-01" : base.getString(id);
                    }
                };
            }
            return resources;
        }
    }
}
