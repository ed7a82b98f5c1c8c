/*
 * Intercepts the back key while the end drawer is open.
 */
package com.zg.cheyidao.fragment.publish;

import android.support.v4.view.GravityCompat;
import android.view.KeyEvent;
import android.view.View;

/**
 * 返回键先关上打开着的配件抽屉
 */
class PartSelectKeyListener implements View.OnKeyListener {

    private final PartSelectFragment fragment;

    PartSelectKeyListener(PartSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            // While the drawer is open, both the down and up events are consumed but only the up
            // event closes it, so one press closes it once. With the drawer shut, returning false
            // lets back work as usual.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                fragment.drawerLayout.closeDrawer(GravityCompat.END);
            }
            return true;
        }
        return false;
    }
}
