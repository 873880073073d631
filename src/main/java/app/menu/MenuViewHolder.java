/*
 * Row holder for a MenuItem2. It fills a title text view and an icon image view, and sends a tap
 * on the whole row to an optional listener along with the bound item.
 */
package app.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.BaseViewHolder;
import app.ui.ItemClickListener;

import app.core.util.AppLogger;

public class MenuViewHolder extends BaseViewHolder<MenuItem2> {
  public final TextView nameView;
  public final ImageView iconView;
  public ItemClickListener<MenuItem2> listener;

  public MenuViewHolder( View itemView) {
    super(itemView);

    nameView = itemView.findViewById(getNameViewId());
    iconView = itemView.findViewById(getIconViewId());
    // The click handler is set once here. The item it reports is read at click time, so it follows
    // whatever item was last set.
    itemView.setOnClickListener(this::onClick);
  }

  public int getIconViewId() {
    return R.id.imvItemMenuIcon;
  }

  public int  getNameViewId() {
    return R.id.tvItemMenuName;
  }

  public ItemClickListener<MenuItem2> getListener() {
    return listener;
  }

  public void setListener(ItemClickListener<MenuItem2> listener) {
    this.listener = listener;
  }

  public final void onClick(View view) {
    // With no listener, the tap is ignored.
    if(getListener()!=null){
      getListener().onItemClick(view,getItem());
    }
  }
  @Override
  public void onBindItem() {
    // Each field is set in its own try block, so a failure on the title still lets the icon be
    // set. Errors are logged instead of stopping the bind.
    try{
      nameView.setText(getItem().getTitle());
    }catch (Exception e){
      AppLogger.log("VHMenu",e);
    }
    try{
      // Items built without an icon carry iconRes 0.
      iconView.setImageResource(getItem().getIconRes());
    }catch (Exception e){
      AppLogger.log("VHMenu",e);
    }
  }
}
