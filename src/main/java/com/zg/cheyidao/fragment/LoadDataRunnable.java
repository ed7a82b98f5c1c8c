/*
 * Holds a fragment until run, then calls its init(). Whoever posts the runnable chooses when that
 * happens.
 */
package com.zg.cheyidao.fragment;

/**
 * 延迟加载：到时调用碎片的 init()
 */
class LoadDataRunnable implements Runnable {

    private final BaseFragment fragment;

    LoadDataRunnable(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.init();
    }
}
