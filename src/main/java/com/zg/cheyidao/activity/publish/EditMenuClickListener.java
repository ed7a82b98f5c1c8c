/*
 * Menu click that toggles ToBuyListActivity's list fragment between edit and normal mode and
 * relabels the menu item to match.
 */
package com.zg.cheyidao.activity.publish;

import android.view.MenuItem;

/**
 * 求购清单的“编辑”/“完成”
 */
class EditMenuClickListener implements MenuItem.OnMenuItemClickListener {

    private final ToBuyListActivity activity;

    EditMenuClickListener(ToBuyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The new mode is the opposite of the fragment's current selection mode, so each tap flips
        // it. The title shows "完成" while editing.
        boolean edit = !activity.buyListFragment.isSelectionMode();
        activity.buyListFragment.setEditMode(edit);
        item.setTitle(edit ? "完成" : "编辑");
        return true;
    }
}
