/*
 * Form that turns name, density and price inputs into a Material and stores it. save runs
 * validate, then newMaterial, fillMaterial and persistMaterial in that order before navigating
 * back. newMaterial and persistMaterial are the points FmMaterialEdit overrides to reuse this form
 * for editing.
 */
package com.galbedex.tankvolumecalculator.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galbedex.tankvolumecalculator.DBMain;
import com.galbedex.tankvolumecalculator.R;

import app.ui.BaseFragment;
import tank.model.Material;
import lib.core.util.NumberParser;

public class FmMaterialCreate extends BaseFragment {
    public EditText nameInput;
    public EditText densityInput;
    public EditText priceInput;
    public Button cancelButton;
    public Button saveButton;

    @Override
    public void onViewInflated(View root) {
        super.onViewInflated(root);

        nameInput = root.findViewById(R.id.edtMaterialName);
        densityInput = root.findViewById(R.id.edtMaterialDensity);
        priceInput = root.findViewById(R.id.edtMaterialPrice);
        cancelButton = root.findViewById(R.id.btCancel);
        saveButton = root.findViewById(R.id.btSave);

        cancelButton.setOnClickListener(v -> navigateUp());
        saveButton.setOnClickListener(v -> save());
    }

    public Material newMaterial() {
        return new Material();
    }

    public final void save() {
        if (validate()) {
            // newMaterial supplies the object, so the same flow updates an existing row when a
            // subclass returns one.
            Material material = newMaterial();
            material = fillMaterial(material);
            persistMaterial(material);
            navigateUp();
        }
    }

    public final boolean validate() {
        // Only an empty name is rejected; a name made of spaces passes.
        if (nameInput.getText().length() == 0) {
            showToast(getString(R.string.error_name_can_not_be_blank));
            return false;
        }

        // A density of exactly 0 passes, and price has no check here.
        if (NumberParser.parseDouble(densityInput.getText().toString()) < 0) {
            showToast(getString(R.string.error_density_can_not_be_less_than_0));
            return false;
        }

        return true;
    }

    public final Material fillMaterial(Material material) {
        String name = nameInput.getText().toString();
        // Both numbers are parsed from the text again, the same way validate read density.
        double density = NumberParser.parseDouble(densityInput.getText().toString());
        double price = NumberParser.parseDouble(priceInput.getText().toString());

        material.setName(name);
        material.setDensity(density);
        material.setPrice(price);

        return material;
    }

    public void persistMaterial(Material material) {
        // New rows go through insert, and observers are notified afterwards.
        DBMain.getMaterialDao().insert(material);
        DBMain.getMaterialDao().notifyObservers();
    }

    public void bindMaterial(Material material) {
        nameInput.setText(material.getName());
        // String.valueOf prints doubles in Java's default form, so a density of 2 shows as 2.0.
        densityInput.setText(String.valueOf(material.getDensity()));
        priceInput.setText(String.valueOf(material.getPrice()));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fm_material_create;
    }
}
