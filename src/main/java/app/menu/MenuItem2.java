/*
 * Data for one menu cell: the title, the icon, what a tap does, and how many grid columns the cell
 * spans.
 */
package app.menu;

import app.util.Action;

public class MenuItem2 {
  public int navId;
  public String title;
  public int iconRes;
  public Action action;
  /**
   * Defaults to one column. With the fragment's four-column grid, a value of 4 fills a whole row.
   */
  public int spanSize = 1;

  public MenuItem2(String title, Action action) {
    this.title = title;

    this.action = action;
  }

  public MenuItem2(String title, int iconRes, Action action) {
    this.title = title;
    this.iconRes = iconRes;
    this.action = action;
  }

  public int getNavId() {
    return navId;
  }

  public int getIconRes() {
    return iconRes;
  }

  public Action getAction() {
    return action;
  }

  public String getTitle() {
    return title;
  }

  public int getSpanSize() {
    return spanSize;
  }

  /**
   * If this is false, a tap navigates to navId instead. navId is never set by either constructor,
   * so it stays 0 unless assigned directly.
   */
  public boolean hasAction() {
    return getAction() != null;
  }
}
