/*
 * Shows Material items in a list, using one row layout for all of them, and passes a single click
 * listener to every row's MaterialViewHolder.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import com.galbedex.tankvolumecalculator.R;

import app.core.tank.holder.MaterialViewHolder;
import app.ui.BaseAdapter;
import app.ui.ItemClickListener;
import tank.model.Material;

public class MaterialAdapter extends BaseAdapter<Material, MaterialViewHolder> {


    /**
     * This is set from outside through setMaterialListener and stays null until then; bindItem
     * hands whatever value it holds to each holder.
     */
    public ItemClickListener<Material> materialListener;


    public MaterialAdapter(Context ctx) {
        super(ctx);
    }


    @Override
    public void bindItem(MaterialViewHolder holder, int position) {
        // super.bindItem runs first, then the listener is attached, so the holder gets the
        // listener that is current at bind time.
        super.bindItem(holder, position);
        holder.setListener(getMaterialListener());
    }


    public ItemClickListener<Material> getMaterialListener() {
        return materialListener;
    }


    @Override
    public int getLayoutResId(int viewType) {
        // viewType is ignored, so every row inflates the same layout.
        return R.layout.layout_item_with_more;
    }


    @Override
    public MaterialViewHolder createViewHolder(View v, int viewType) {
        return new MaterialViewHolder(v);
    }


    @Override
    public void onBindViewHolder(MaterialViewHolder holder, int position) {
        // setItem comes before bind, so bind works on the item at this position.
        holder.setItem(getItem(position));
        holder.bind();
    }


    public void setMaterialListener(ItemClickListener<Material> materialListener) {
        this.materialListener = materialListener;
    }
}
