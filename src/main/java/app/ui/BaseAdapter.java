/*
 * Generic RecyclerView adapter that keeps a list of items. Subclasses supply the row layout for
 * each view type and build the holder. Binding the data to a row is left to each subclass's
 * onBindViewHolder.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<M,V extends BaseViewHolder> extends RecyclerView.Adapter<V> {

  public List<M> items;
  public Context context;


  public BaseAdapter(Context context){
    this.context = context;
  }

  public void bindItem(V holder,int position){
    onItemBound(holder);
  }

  public List<M> getItems() {
    // The list is created empty on first use, so getItemCount returns 0 before setItems is called.
    if (items == null) {
      items = new ArrayList<>();
    }
    return items;
  }

  @Override
  public int getItemCount() {
    return getItems().size();
  }

  public M getItem(int position) {
    return items.get(position);
  }

  public abstract int getLayoutResId(int viewType);

  @Override
  public V onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(this.context);
    // The parent is passed so layout params come from the RecyclerView, and attachToRoot is false
    // because the RecyclerView attaches the row itself.
    View viewItem = inflater.inflate(getLayoutResId(viewType), parent, false);
    V result = createViewHolder(viewItem,viewType);
    bindItem(result,viewType);
    return result;
  }


  /**
   * The caller's list is stored by reference and no change is signalled, so the caller must notify
   * the adapter, as MenuListFragment does.
   */
  public void setItems(List<M> items) {
    this.items = items;
  }

  public abstract V createViewHolder(View viewItem,int viewType);

  @Deprecated()
  public void onItemBound(V viewHolder){}
}
