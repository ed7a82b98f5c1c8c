/*
 * Paging helper that forwards each page load, with its refresh flag, to the fragment.
 */
package com.zg.cheyidao.fragment.account;

import com.zg.cheyidao.helper.ListHelper;

class AnsweredRefreshListener extends ListHelper {

    private final AnsweredFragment fragment;

    AnsweredRefreshListener(Object host, AnsweredFragment fragment, int containerId) {
        // Reads getActivity here, so the fragment must already be attached.
        super(host, fragment.getActivity(), containerId);
        this.fragment = fragment;
    }

    @Override
    public void loadPageData(boolean refresh) {
        AnsweredFragment.callRequestComments(fragment, refresh);
    }
}
