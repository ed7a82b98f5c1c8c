/*
 * Cart observer that passes each new part count on to the fragment's needCallback, and does
 * nothing while no host callback is set.
 */
package com.zg.cheyidao.fragment.editneed;

import com.zg.cheyidao.helper.CartObserver;

/**
 * 把求购清单的配件数告诉宿主（发布成功页据此决定“继续发布”去不去清单）
 */
class CartSyncListener implements CartObserver {

    private final RequireWriteFragment fragment;

    CartSyncListener(RequireWriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCartChanged(int count) {
        if (fragment.needCallback != null) {
            fragment.needCallback.onCartChanged(count);
        }
    }
}
