/*
 * RecyclerView adapter for MenuItem2 entries. Each row uses one fixed text-and-icon layout, and
 * every row shares one click listener.
 */
package app.menu;

import android.content.Context;
import android.view.View;

import app.ui.BaseAdapter;
import app.ui.ItemClickListener;

public class MenuAdapter extends BaseAdapter<MenuItem2, MenuViewHolder> {


  public ItemClickListener<MenuItem2> listener;


  public MenuAdapter(Context context) {
    super(context);
  }

  @Override
  public int getLayoutResId(int viewType) {
    return R.layout.layout_item_menu_text_icon;
  }

  public ItemClickListener<MenuItem2> getListener() {
    return listener;
  }

  @Override
  public MenuViewHolder createViewHolder(View viewItem, int viewType) {
    MenuViewHolder viewHolder = new MenuViewHolder(viewItem);
    // The holder copies the listener the adapter has when the holder is created; calling
    // setListener later does not reach holders that already exist.
    viewHolder.setListener(getListener());
    return viewHolder;
  }

  public void setListener(ItemClickListener<MenuItem2> listener) {
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(MenuViewHolder holder, int position) {
    // The item is set before bind, because onBindItem reads it through getItem.
    holder.setItem(getItem(position));
    holder.bind();
  }
}
