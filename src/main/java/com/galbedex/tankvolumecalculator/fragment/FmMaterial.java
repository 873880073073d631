/*
 * List of fluid materials read from the material DAO, with a FAB that opens the create screen and
 * a popup on each item for edit, duplicate or delete. Every resume and every change reloads the
 * list from the database, refreshes the adapter and passes the new items to FluidData, so the
 * shared fluid data follows the table. Editing hands the chosen material to FmMaterialEdit through
 * its static field before navigating.
 */
package com.galbedex.tankvolumecalculator.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.tankvolumecalculator.DBMain;
import com.galbedex.tankvolumecalculator.R;

import app.ui.BaseListFragment;
import app.tank.FluidData;
import app.ui.adapter.MaterialAdapter;
import tank.model.Material;
import lib.core.util.ActivityTracker;
import lib.core.util.ListLayouts;
import lib.core.util.UiHelper;

public class FmMaterial extends BaseListFragment<Material, MaterialAdapter> {

    public FmMaterial() {
        setHasOptionsMenu(true);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return ListLayouts.create(getContext());
    }

    @Override
    public void onFabClick() {
        super.onFabClick();
        navigateTo(R.id.action_fmMaterial_to_fmMaterialCreate);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // This screen is already the density list, so its own menu entry is dropped.
        menu.removeItem(R.id.mnitFluidDensity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.mnitSavedResult) {
            navigateTo(R.id.action_fmMaterial_to_fmResult);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume picks up rows written by the create and edit screens after
        // navigating back.
        reloadMaterials();
        ActivityTracker.track(getActivity());
    }

    public final void reloadMaterials() {
        // Queries on the calling thread, which DBMain allows through main-thread queries.
        getAdapter().setItems(DBMain.getMaterialDao().queryAll());
        getAdapter().notifyDataSetChanged();
        // Passes the same freshly queried list to FluidData.
        FluidData.loadFluids(getAdapter().getItems());
    }

    @Override
    public void onAdapterReady(MaterialAdapter adapter) {
        super.onAdapterReady(adapter);
        // Taps on an item's anchor view open the context menu for that material.
        adapter.setMaterialListener(this::showContextMenu);
    }

    @Override
    public MaterialAdapter newAdapter() {
        return new MaterialAdapter(getContext());
    }

    public final void showContextMenu(View anchor, Material material) {
        UiHelper.showPopupMenu(getContext(), anchor, getContextMenuRes(material), item -> {
            // Menu ids that match no case fall through with no action.
            switch (item.getItemId()) {
                case R.id.mnitMaterialDelete:
                    deleteMaterial(material);
                    break;
                case R.id.mnitMaterialDuplicate:
                    duplicateMaterial(material);
                    break;
                case R.id.mnitMaterialEdit:
                    // Set before navigating, since FmMaterialEdit reads this field when its view
                    // inflates.
                    FmMaterialEdit.editingMaterial = material;
                    navigateTo(R.id.action_fmMaterial_to_fmMaterialEdit);
                    break;
            }
        });
    }

    public final void duplicateMaterial(Material material) {
        // A new id is set on this same object before insert, so the write goes under a fresh key.
        // The default flag is cleared as well, so the copy is the user's own.
        material.regenerateId();
        material.setDefaultMaterial(false);
        DBMain.getMaterialDao().insert(material);
        reloadMaterials();
    }

    public final void deleteMaterial(Material material) {
        // Room deletes by primary key, so only the material's id matters here; the reload then
        // updates both the list and FluidData.
        DBMain.getMaterialDao().delete(material);
        reloadMaterials();
    }

    /**
     * The popup menu used depends only on the default flag.
     */
    public final int getContextMenuRes(Material material) {
        if (material.isDefaultMaterial()) {
            return R.menu.anchor_material_default;
        }
        return R.menu.anchor_material;
    }

    @Override
    public boolean hasFab() {
        return true;
    }
}
