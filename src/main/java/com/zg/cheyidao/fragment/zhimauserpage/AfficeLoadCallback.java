/*
 * List container for announcements. Each page request from ListHelper goes to the fragment's
 * loadPage with the refresh flag.
 */
package com.zg.cheyidao.fragment.zhimauserpage;

import android.content.Context;

import com.zg.cheyidao.helper.ListHelper;

class AfficeLoadCallback extends ListHelper {

    private final QuestionMainFragment fragment;

    AfficeLoadCallback(QuestionMainFragment fragment, Context context, int containerId) {
        super(fragment, context, containerId);
        this.fragment = fragment;
    }

    @Override
    public void loadPageData(boolean refresh) {
        fragment.loadPage(refresh);
    }
}
