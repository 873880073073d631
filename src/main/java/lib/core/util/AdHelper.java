/*
 * Both values live in one preferences file named from AppSetup.packageName. onFetchResult writes
 * the blocked flag, recordAdOpened writes the per-day count, and canShowAds reads both.
 * AppSetup.initialize must run first, because both the file name and the fetch use it.
 */
package lib.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.LocalDate;

import app.callback.Callback;

/**
 * Whether ads may be shown: not once the remote config's last fetch answered blocked, nor once the
 * day's ad opens reach the daily limit. Both are kept in the app's SharedPreferences.
 */
public final class AdHelper {
  public static final int DAILY_AD_OPEN_LIMIT = 5;
  public static final String KEY_BLOCKED = "blocked";
  public static final String KEY_OPEN_DAY = "adOpenDay";
  public static final String KEY_OPEN_COUNT = "adOpenCount";
  public static RemoteConfig remoteConfig;

  public static RemoteConfig getRemoteConfig() {
    if (remoteConfig == null) {
      remoteConfig = new RemoteConfig();
    }
    return remoteConfig;
  }

  public static SharedPreferences getPreferences(Context context) {
    return context.getSharedPreferences(AppSetup.packageName + ".ads", Context.MODE_PRIVATE);
  }

  public static boolean canShowAds(Context context) {
    SharedPreferences preferences = getPreferences(context);
    // Only a stored 1 blocks; the default 0 (before any fetch) and any other value leave ads
    // allowed.
    if (preferences.getLong(KEY_BLOCKED, 0) == 1) {
      return false;
    }
    // With DAILY_AD_OPEN_LIMIT at 5, four opens today still allow ads and the fifth stops them.
    return getAdOpensToday(preferences) < DAILY_AD_OPEN_LIMIT;
  }

  public static void recordAdOpened(Context context) {
    SharedPreferences preferences = getPreferences(context);
    // Counting on from getAdOpensToday means the first open of a new day stores 1, not yesterday's
    // count plus 1.
    preferences.edit()
        .putString(KEY_OPEN_DAY, LocalDate.now().toString())
        .putInt(KEY_OPEN_COUNT, getAdOpensToday(preferences) + 1)
        .apply();
  }

  /**
   * The count kept belongs to the day stored beside it, so a new day starts again from 0.
   */
  public static int getAdOpensToday(SharedPreferences preferences) {
    // LocalDate.toString gives yyyy-MM-dd in the default zone; a missing stored day reads as null,
    // never matches, and so the count is 0.
    if (LocalDate.now().toString().equals(preferences.getString(KEY_OPEN_DAY, null))) {
      return preferences.getInt(KEY_OPEN_COUNT, 0);
    }
    return 0;
  }

  public static class RemoteConfig {
    public long fetchIntervalHours;
    public long timeoutMs;

    public RemoteConfig setFetchInterval(long hours) {
      this.fetchIntervalHours = hours;
      return this;
    }

    public RemoteConfig setTimeout(long ms) {
      this.timeoutMs = ms;
      return this;
    }

    /**
     * Fetches the "blocked" value, keeps it for canShowAds and hands it to the callback.
     */
    public void onFetchResult(Callback<Long> callback) {
      long blocked = FirebaseRemoteConfig.getInstance().fetch(KEY_BLOCKED, fetchIntervalHours, timeoutMs);
      // apply updates the in-memory preferences at once, so canShowAds called from the callback
      // already sees the new value.
      getPreferences(AppSetup.context).edit().putLong(KEY_BLOCKED, blocked).apply();
      callback.accept(blocked);
    }
  }
}
