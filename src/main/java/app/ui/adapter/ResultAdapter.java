/*
 * Shows Calculation items in a list, using the same row layout as the Material list, and passes
 * one shared click listener to every ResultViewHolder.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import com.galbedex.tankvolumecalculator.R;

import app.core.tank.holder.ResultViewHolder;
import app.ui.BaseAdapter;
import app.ui.ItemClickListener;
import tank.model.Calculation;

public class ResultAdapter extends BaseAdapter<Calculation, ResultViewHolder> {


    /**
     * This is set through setResultListener and stays null until then; bindItem passes its current
     * value to each holder.
     */
    public ItemClickListener<Calculation> resultListener;


    public ResultAdapter(Context ctx) {
        super(ctx);
    }


    @Override
    public void bindItem(ResultViewHolder holder, int position) {
        // The base binding runs first, then the listener is attached, so each holder gets the
        // listener held at bind time.
        super.bindItem(holder, position);
        holder.setListener(getResultListener());
    }


    public ItemClickListener<Calculation> getResultListener() {
        return resultListener;
    }


    @Override
    public int getLayoutResId(int viewType) {
        // viewType is ignored, so every result row uses this one layout.
        return R.layout.layout_item_with_more;
    }


    @Override
    public ResultViewHolder createViewHolder(View v, int viewType) {
        return new ResultViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        // The item is set before bind is called, so bind reads the Calculation at this position.
        holder.setItem(getItem(position));
        holder.bind();
    }


    public void setResultListener(ItemClickListener<Calculation> resultListener) {
        this.resultListener = resultListener;
    }
}
