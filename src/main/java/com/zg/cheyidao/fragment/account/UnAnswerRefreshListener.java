/*
 * Paging helper that forwards each page load, with its refresh flag, to the unanswered fragment.
 */
package com.zg.cheyidao.fragment.account;

import com.zg.cheyidao.helper.ListHelper;

class UnAnswerRefreshListener extends ListHelper {

    private final UnAnswerFragment fragment;

    UnAnswerRefreshListener(Object host, UnAnswerFragment fragment, int containerId) {
        // Calls getActivity here, so the fragment must be attached first.
        super(host, fragment.getActivity(), containerId);
        this.fragment = fragment;
    }

    @Override
    public void loadPageData(boolean refresh) {
        UnAnswerFragment.callRequestComments(fragment, refresh);
    }
}
