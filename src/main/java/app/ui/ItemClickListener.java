/*
 * Callback for a tap on a list row, given the tapped view and its item.
 */
package app.ui;

import android.view.View;

public interface ItemClickListener<DTO> {
 void onItemClick(View view,DTO item);
}
