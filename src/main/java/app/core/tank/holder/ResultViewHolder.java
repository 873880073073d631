/*
 * Fills a more-button row for a saved Calculation: its name, then its total volume.
 */
package app.core.tank.holder;

import android.view.View;

import java.util.Locale;

import tank.model.Calculation;

public class ResultViewHolder extends MoreViewHolder<Calculation> {
  public ResultViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public String getTitle(Calculation item) {
    return item.getName();
  }

  @Override
  public String getSubtitle(Calculation item) {
    // US format with comma grouping and four decimals, e.g. 12345.6789 shows as "Total volume:
    // 12,345.6789" and 1.5 as "1.5000".
    return String.format(Locale.US, "Total volume: %,.4f", item.getTotalVolume());
  }
}
