/*
 * Callback from CartManager; the count delivered is never negative, because both calling paths
 * send it only once it has been fetched.
 */
package com.zg.cheyidao.helper;

/**
 * 求购清单里的配件数有了或变了
 */
public interface CartObserver {

    void onCartChanged(int count);
}
