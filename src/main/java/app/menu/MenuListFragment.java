/*
 * Base fragment that shows MenuItem2 entries in a grid and turns taps into actions or navigation.
 * The base class creates the adapter lazily. When the adapter is ready, this class attaches the
 * click listener and fills it with the items from createSampleItems. The grid layout manager asks
 * the adapter for each item's span size, so item widths come from the data.
 */
package app.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseListFragment;

import app.util.LayoutManagers;

import java.util.ArrayList;
import java.util.List;

public abstract class MenuListFragment extends BaseListFragment<MenuItem2, MenuAdapter> {
  @Override
  public int getLayoutResId() {
    return R.layout.layout_fragment_list;
  }

  public int getSpanCount() {
    return 4;
  }

  @Override
  public MenuAdapter newAdapter() {
    return new MenuAdapter(
      getContext()
    );
  }

  @Override
  public MenuAdapter createAdapter(Context context) {
    return newAdapter();
  }

  @Override
  public void onAdapterReady(MenuAdapter adapter) {
    super.onAdapterReady(adapter);
    // Inside this callback, getAdapter returns the same adapter without recursing, because the
    // base class stores the field before calling onAdapterReady.
    adapter.setListener((view, item) -> onMenuItemClick(item));
    getAdapter().setItems(createSampleItems());
    getAdapter().notifyDataSetChanged();
  }

  /**
   * An item's own action takes priority. Only items without an action fall back to navigating by
   * their navId, and navigation errors are handled inside navigateTo.
   */
  public final void onMenuItemClick(MenuItem2 item) {
    if (item.hasAction()) {
      item.getAction().run();
    } else {
      navigateTo(item.getNavId());
    }
  }

  public List<MenuItem2> createSampleItems() {
    List<MenuItem2> result = new ArrayList<>();
    // Both sample items have a null action and no navId, so a tap on them takes the navigation
    // path with navId 0.
    result.add(new MenuItem2("Menu 1", null));
    result.add(new MenuItem2("Menu 2", null));
    return result;
  }

  @Override
  public int getRecyclerViewId() {
    return R.id.rcvItemList;
  }

  @Override
  public RecyclerView.LayoutManager getLayoutManager() {
    return LayoutManagers.createGridLayoutManager(
      getContext(),
      getSpanCount(),
      new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          // The position indexes the adapter's current list. For example, with span count 4, items
          // with span sizes 1, 1, 2 share one row.
          MenuItem2 item = getAdapter().getItems().get(position);
          return item.getSpanSize();
        }
      }
    );
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    RecyclerView recyclerView = view.findViewById(getRecyclerViewId());
    // This replaces the layout manager set by the base class's onCreateView with a newly built
    // grid from getLayoutManager.
    recyclerView.setLayoutManager(getLayoutManager());
    return view;
  }
}
