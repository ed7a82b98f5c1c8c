/*
 * Switches the part drawer's lock mode each time the drawer opens or closes.
 */
package com.zg.cheyidao.fragment.publish;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * 右侧配件抽屉只在点了大类后打开：关上后锁住，不能滑出空的或上一次的列表
 */
class PartDrawerListener extends DrawerLayout.SimpleDrawerListener {

    private final PartSelectFragment fragment;

    PartDrawerListener(PartSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Unlocking on open lets the user swipe the drawer shut again.
        fragment.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Locked closed blocks edge swipes from opening the drawer, while openDrawer calls from
        // code still work.
        fragment.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
}
