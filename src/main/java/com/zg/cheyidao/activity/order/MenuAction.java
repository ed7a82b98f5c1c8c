/*
 * Immutable pair of a menu title and its click listener, passed to
 * OrderDetailsView.showMenuAction.
 */
package com.zg.cheyidao.activity.order;

import android.view.MenuItem;

/**
 * 订单详情右上角的菜单项
 */
public class MenuAction {

    private final String title;
    private final MenuItem.OnMenuItemClickListener listener;

    public MenuAction(String title, MenuItem.OnMenuItemClickListener listener) {
        this.title = title;
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public MenuItem.OnMenuItemClickListener getListener() {
        return listener;
    }
}
