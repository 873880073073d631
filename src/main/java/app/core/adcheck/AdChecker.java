/*
 * Decides whether ads may run and in which test mode, and keeps no state. isReadyToServeAds
 * compares the clock with a moment built from three string resources. isTestDevice and
 * isRealIdTestDevice each check for a marker package through isInstalled. setupRealIdTesting
 * registers this device's ad ID with the ad SDK, so that live-unit requests come back as test ads.
 */
package app.core.adcheck;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.galbedex.tankvolumecalculator.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Collections;

public final class AdChecker {
  /**
   * Installed on a device that should get test ads.
   */
  public static final String TEST_DEVICE_PACKAGE = "com.galbedex.adcheck.testdevice";
  /**
   * Installed on a device that tests the live ad unit.
   */
  public static final String REAL_ID_TEST_DEVICE_PACKAGE = "com.galbedex.adcheck.realid";

  /**
   * True once the moment given by ads_ready_date (yyyy-MM-dd), ads_ready_time (HH:mm) and
   * ads_ready_zone has passed.
   */
  public static boolean isReadyToServeAds(Activity activity) {
    // The date and time resources are joined with "T" into the ISO local date-time form that
    // LocalDateTime.parse expects, then pinned to the zone resource; a malformed value or an
    // unknown zone id throws instead of returning false.
    ZonedDateTime readyTime = LocalDateTime
        .parse(activity.getString(R.string.ads_ready_date) + "T" + activity.getString(R.string.ads_ready_time))
        .atZone(ZoneId.of(activity.getString(R.string.ads_ready_zone)));
    // isAfter is strict, so at the exact ready instant this is still false.
    return ZonedDateTime.now().isAfter(readyTime);
  }

  public static boolean isTestDevice(PackageManager packageManager) {
    return isInstalled(packageManager, TEST_DEVICE_PACKAGE);
  }

  public static boolean isRealIdTestDevice(PackageManager packageManager) {
    return isInstalled(packageManager, REAL_ID_TEST_DEVICE_PACKAGE);
  }

  public static boolean isInstalled(PackageManager packageManager, String packageName) {
    try {
      // Flags 0 asks for no extra details; an absent package throws NameNotFoundException, which
      // becomes false.
      packageManager.getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * Marks this device as a test device for the ad SDK, so its requests are served as tests.
   */
  public static void setupRealIdTesting(Activity activity) {
    MobileAds.setTestDeviceIds(Collections.singletonList(AdRequest.getDeviceId(activity)));
  }
}
