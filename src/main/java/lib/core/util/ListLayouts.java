/*
 * Builds vertical list managers; reverseLayout false starts from the top, and each call returns a
 * new manager for one RecyclerView.
 */
package lib.core.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ListLayouts {
  /**
   * A vertical list, one row under the other.
   */
  public static RecyclerView.LayoutManager create(Context context) {
    return new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
  }
}
