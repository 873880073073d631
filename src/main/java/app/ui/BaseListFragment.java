/*
 * Base fragment for a RecyclerView list. It picks the list layout, with or without an add button,
 * wires the recycler view in onCreateView, and creates its adapter on first request. Subclasses
 * provide the adapter and the layout manager. They can react once the adapter exists through
 * onAdapterReady and handle taps on the add button through onFabClick.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class BaseListFragment<M,A extends BaseAdapter> extends BaseFragment {
  public A adapter;
  public RecyclerView recyclerView;
  public FloatingActionButton fab;

  @Override
  public int getLayoutResId() {
    // Subclasses that return true from hasFab get the layout that contains the add button.
    if (hasFab()) {
      return R.layout.layout_fragment_list_fab;
    }
    return R.layout.layout_fragment_list;
  }

  public boolean hasFab() {
    return false;
  }

  public int getRecyclerViewId(){
    return R.id.rcvItemList;
  }

  public A getAdapter() {
    // The adapter is created once, on first access, which is normally from onCreateView.
    if (adapter == null) {
      adapter = createAdapter(getContext());
      // The field is set before this hook runs, so the hook may call getAdapter without creating a
      // second adapter.
      onAdapterReady(adapter);
    }
    return adapter;
  }

  @Deprecated
  public A createAdapter(Context context) {
    return newAdapter();
  }

  public abstract A newAdapter();

  public abstract RecyclerView.LayoutManager getLayoutManager();




  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    recyclerView = view.findViewById(getRecyclerViewId());
    // The layout manager is set before the adapter, so the list can be laid out once items arrive.
    recyclerView.setLayoutManager(getLayoutManager());
    recyclerView.setAdapter(getAdapter());
    fab = view.findViewById(R.id.fabAdd);
    // The button is looked up in every layout, and the listener is only attached when the inflated
    // layout contains it.
    if (fab != null) {
      fab.setOnClickListener(v -> onFabClick());
    }
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }
  public void onAdapterReady(A adapter) {}

  public void onFabClick() {}


}
