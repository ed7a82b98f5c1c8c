/*
 * Paging helper for ended activities. The host supplies the activity, and each page load goes to
 * the fragment's loadActivities.
 */
package com.zg.cheyidao.fragment.active;

import com.zg.cheyidao.helper.ListHelper;

class TimeOutActiveLifecycleListener extends ListHelper {

    private final TimeOutActiveFragment fragment;

    TimeOutActiveLifecycleListener(TimeOutActiveFragment host, TimeOutActiveFragment fragment, int containerId) {
        super(host, host.getActivity(), containerId);
        this.fragment = fragment;
    }

    @Override
    public void loadPageData(boolean refresh) {
        fragment.loadActivities(refresh);
    }
}
