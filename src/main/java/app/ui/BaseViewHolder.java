/*
 * Base RecyclerView holder that stores the item shown in its row and lets subclasses draw that
 * item.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

  public M item;

  public BaseViewHolder( View itemView) {
    super(itemView);
  }

  public M getItem() {
    return item;
  }

  /**
   * setItem must run first, since onBindItem reads the item.
   */
  public void bind() {
    onBindItem();
  }

  public void setItem(M item) {
    this.item = item;
  }

    public abstract void onBindItem();
}
