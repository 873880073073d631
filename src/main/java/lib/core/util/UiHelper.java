/*
 * Shows the app's confirm dialogs and popup menus and turns a choice into an Action or Callback
 * call; both return the shown widget so the caller can dismiss it.
 */
package lib.core.util;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import app.callback.Callback;
import app.util.Action;

public final class UiHelper {
  /**
   * A dialog whose positive button runs the action; the negative one only closes it.
   */
  public static AlertDialog showConfirmDialog(Activity activity, String title, String message, Action action) {
    return new AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> action.run())
        .setNegativeButton(android.R.string.cancel, null)
        .show();
  }

  /**
   * Shows the menu resource beside the anchor and hands the picked item to the callback.
   */
  public static PopupMenu showPopupMenu(Context context, View anchor, int menuRes, Callback<MenuItem> callback) {
    PopupMenu popupMenu = new PopupMenu(context, anchor);
    popupMenu.inflate(menuRes);
    popupMenu.setOnMenuItemClickListener(item -> {
      callback.accept(item);
      // Returning true marks the click as handled; every item goes to the one callback, which
      // tells them apart by id.
      return true;
    });
    popupMenu.show();
    return popupMenu;
  }
}
