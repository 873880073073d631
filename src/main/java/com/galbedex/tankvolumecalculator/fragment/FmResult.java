/*
 * Shows saved calculations from the result DAO in a vertical list and reopens one in its form.
 * onAdapterReady routes the adapter's result clicks to openResult. openResult selects the
 * calculator that matches the result's engine on FmGeneralForm, then navigates to the form with a
 * Bundle of the dimension keys and values.
 */
package com.galbedex.tankvolumecalculator.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.tankvolumecalculator.DBMain;
import com.galbedex.tankvolumecalculator.R;

import app.tank.TankShapeFactory;
import app.ui.BaseListFragment;
import app.ui.adapter.ResultAdapter;
import lib.core.util.ListLayouts;
import tank.model.Calculation;
import tank.model.Dimension;

/**
 * List of saved results. A row's more button reopens the result in the form of its shape.
 */
public class FmResult extends BaseListFragment<Calculation, ResultAdapter> {

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return ListLayouts.create(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up results saved since the list was last shown.
        reloadResults();
    }

    public final void reloadResults() {
        getAdapter().setItems(DBMain.getResultDao().queryAll());
        // The whole list is replaced, so every row is rebound rather than tracking single changes.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onAdapterReady(ResultAdapter adapter) {
        super.onAdapterReady(adapter);
        adapter.setResultListener(this::openResult);
    }

    @Override
    public ResultAdapter newAdapter() {
        return new ResultAdapter(getContext());
    }

    /**
     * Selects the result's shape and hands its dimensions to the form as the arguments that
     * FormFragment.onResume reads: "dimenKeys" and one double under each key.
     */
    public final void openResult(View anchor, Calculation result) {
        // This is set before navigateTo, so the selection is already in place when the form screen
        // starts.
        FmGeneralForm.setSelectedForm(TankShapeFactory.getCalculator(result.getEngine()));
        Bundle args = new Bundle();
        // The key array begins with an empty entry (a stored ";diameter" gives "" then
        // "diameter"), and the loop below puts no double under it.
        args.putStringArray("dimenKeys", result.getDimenKeyArray());
        for (Dimension dimension : result.getDimensionValues()) {
            // Each value goes under its own key, e.g. a diameter of 2.5 maps "diameter" to 2.5; a
            // repeated key keeps only the last value.
            args.putDouble(dimension.getKey(), dimension.getValue());
        }
        navigateTo(R.id.action_fmResult_to_fmGeneralForm, args);
    }
}
