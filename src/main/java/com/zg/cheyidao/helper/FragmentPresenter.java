/*
 * Wraps one FragmentLifecycleListener so a page can add itself to the app's EventBus singleton and
 * remove itself again; register and unregister act on the same held host, so they pair up.
 */
package com.zg.cheyidao.helper;

import com.zg.cheyidao.event.EventBus;

/**
 * 页面创建时登记到 EventBus，销毁时注销
 */
public class FragmentPresenter {

    private final FragmentLifecycleListener host;

    public FragmentPresenter(FragmentLifecycleListener host) {
        this.host = host;
    }

    public void register() {
        EventBus.getInstance().register(host);
    }

    public void unregister() {
        EventBus.getInstance().unregister(host);
    }
}
