/*
 * A menu adapter whose entries all use one fixed row layout.
 */
package app.ui.adapter;

import android.content.Context;

import com.galbedex.tankvolumecalculator.R;

import app.menu.MenuAdapter;

public class MenuTextIconAdapter extends MenuAdapter {

    public MenuTextIconAdapter(Context ctx) {
        super(ctx);
    }


    @Override
    public int getLayoutResId(int position) {
        // The position argument is ignored; every entry shares this layout.
        return R.layout.layout_item_menu_text_icon_hrz;
    }
}
