/*
 * Runnable that calls loadLogTypes and then loadLogDetail on NotesWebActivity, strictly in that
 * order, on whichever thread runs it.
 */
package com.zg.cheyidao.activity.notes;

/**
 * 在后台线程先读日志的项目名，再读这条日志的值
 */
class BackgroundLoadTask implements Runnable {

    private final NotesWebActivity activity;

    BackgroundLoadTask(NotesWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadLogTypes();
        activity.loadLogDetail();
    }
}
