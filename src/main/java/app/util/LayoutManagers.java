/*
 * Builds a grid layout manager with the given column count and a span lookup that decides how many
 * columns each position takes.
 */
package app.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class LayoutManagers {
  public static GridLayoutManager createGridLayoutManager(Context context, int spanCount,
                                                          GridLayoutManager.SpanSizeLookup spanSizeLookup) {
    GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
    layoutManager.setSpanSizeLookup(spanSizeLookup);
    return layoutManager;
  }
}
