/*
 * Base for list rows with a title, a second line and a more button, generic over the type of the
 * bound item. The views are looked up once in the constructor, and onBindItem then asks the
 * subclass's getTitle and getSubtitle for the current item.
 */
package app.core.tank.holder;

import android.view.View;
import android.widget.TextView;

import com.galbedex.tankvolumecalculator.R;

import app.ui.BaseViewHolder;
import app.ui.ItemClickListener;

/**
 * A row of layout_item_with_more: a title, a second line and a "more" button that reports the
 * button and the row's current item to the listener.
 */
public abstract class MoreViewHolder<M> extends BaseViewHolder<M> {
  public final TextView titleView;
  public final TextView subtitleView;
  public final View moreButton;
  public ItemClickListener<M> listener;

  public MoreViewHolder(View itemView) {
    super(itemView);
    titleView = itemView.findViewById(R.id.tvItemTitle);
    subtitleView = itemView.findViewById(R.id.tvItemSubtitle);
    moreButton = itemView.findViewById(R.id.btItemMore);
    // The listener is read when the button is clicked, so setListener may run after construction;
    // while it is null, clicks do nothing.
    moreButton.setOnClickListener(view -> {
      if (listener != null) {
        // The clicked button is passed on, so the listener can anchor a popup to it.
        listener.onItemClick(view, getItem());
      }
    });
  }

  public void setListener(ItemClickListener<M> listener) {
    this.listener = listener;
  }

  public abstract String getTitle(M item);

  public abstract String getSubtitle(M item);

  @Override
  public void onBindItem() {
    titleView.setText(getTitle(getItem()));
    subtitleView.setText(getSubtitle(getItem()));
  }
}
