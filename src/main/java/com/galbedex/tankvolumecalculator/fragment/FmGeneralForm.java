/*
 * Input form shared by all tank shapes. The shape chosen on the home screen is kept in a static
 * field, and its labels and keys become input fields when the view inflates. calculate asks the
 * shape for a Calculation, stores it as the record and prints its five figures. With no shape
 * selected, no fields are added and calculate stops after the base call.
 */
package com.galbedex.tankvolumecalculator.fragment;

import android.view.MenuItem;
import android.view.View;

import com.galbedex.tankvolumecalculator.R;

import tank.form.FormFragment;
import tank.model.Calculation;
import tank.shape.TankShape;

import java.util.Locale;

public class FmGeneralForm extends FormFragment {
    /**
     * Static and set by FmHome before it navigates here, so the value is already in place when
     * this fragment inflates.
     */
    public static TankShape selectedForm;

    public FmGeneralForm() {
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onViewInflated(View root) {
        super.onViewInflated(root);
        if (getSelectedForm() == null) {
            return;
        }
        try {
            // Any exception while building fields is printed and swallowed, leaving the form with
            // whatever fields were already added.
            this.addFields(getSelectedForm().getInputLabels(), getSelectedForm().getInputKeys());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getDescription() {
        return super.getDescription();
    }

    @Override
    public int getImageResource() {
        return this.getSelectedForm() == null ? R.drawable.draw_horizonal_cylinder : this.getSelectedForm().getIconRes();
    }

    @Override
    public void calculate() {
        super.calculate();
        if (getSelectedForm() == null) {
            return;
        }
        Calculation calculation = this.getSelectedForm().calculate(this.getContext(), this);
        this.setRecord(calculation);
        // Locale.US fixes comma grouping and a dot decimal; for example, a total of 1234.5 shows
        // as 1,234.5000.
        this.resultView.setText(String.format(Locale.US, "Total volume:\n  %,.4f\nEmpty volume:\n  %,.4f\nOccupied volume:\n  %,.4f\nOccupied percent:\n  %,.4f\nWeight:\n  %,.4f", calculation.getTotalVolume(), calculation.getEmptyVolume(), calculation.getOccupiedVolume(), calculation.getOccupiedPercent(), calculation.getWeight()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.mnitSavedResult) {
            this.navigateTo(R.id.action_fmGeneralForm_to_fmResult);
        }

        if (item.getItemId() == R.id.mnitFluidDensity) {
            this.navigateTo(R.id.action_fmGeneralForm_to_fmMaterial);
        }

        return super.onOptionsItemSelected(item);
    }

    public TankShape getSelectedForm() {
        return selectedForm;
    }

    public static void setSelectedForm(TankShape tankShape) {
        selectedForm = tankShape;
    }
}
