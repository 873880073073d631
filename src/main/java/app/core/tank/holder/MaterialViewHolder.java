/*
 * Fills a more-button row for a Material: its name on the first line and its density below.
 */
package app.core.tank.holder;

import android.view.View;

import java.util.Locale;

import tank.model.Material;

public class MaterialViewHolder extends MoreViewHolder<Material> {
  public MaterialViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public String getTitle(Material item) {
    return item.getName();
  }

  @Override
  public String getSubtitle(Material item) {
    // Locale.US fixes the format whatever the device locale; %s prints the density's string form.
    return String.format(Locale.US, "Density: %s", item.getDensity());
  }
}
