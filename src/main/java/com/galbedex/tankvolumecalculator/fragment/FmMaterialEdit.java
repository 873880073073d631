/*
 * Reuses the create form to edit the material held in the static editingMaterial field, binding
 * its values into the inputs and saving the same object back through update.
 */
package com.galbedex.tankvolumecalculator.fragment;

import android.view.View;

import com.galbedex.tankvolumecalculator.DBMain;

import app.tank.FluidData;
import tank.model.Material;

public class FmMaterialEdit extends FmMaterialCreate {
    public static Material editingMaterial;

    @Override
    public void onViewInflated(View root) {
        super.onViewInflated(root);

        Material material = editingMaterial;
        if (material != null) {
            bindMaterial(material);
        }
    }

    @Override
    public void persistMaterial(Material material) {
        // Uses update, then reloads FluidData from the database so it reflects the change.
        DBMain.getMaterialDao().update(material);
        FluidData.loadFluidsFromDb();
    }

    @Override
    public Material newMaterial() {
        // Returning the edited object keeps its id, so update targets the existing row.
        return editingMaterial;
    }
}
