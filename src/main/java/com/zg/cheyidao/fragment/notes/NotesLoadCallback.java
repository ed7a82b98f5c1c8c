/*
 * Hands a loaded page of notes to the fragment, along with whether the request was a refresh or a
 * next-page load.
 */
package com.zg.cheyidao.fragment.notes;

import com.zg.cheyidao.bean.result.NotesResult;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

class NotesLoadCallback extends ApiRequestCallBack<NotesResult> {

    private final NotesFragment fragment;
    private final boolean refresh;

    NotesLoadCallback(NotesFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(NotesResult result) {
        fragment.showNotes(refresh, result);
    }

    @Override
    public void onFailure(String message) {
        // Base failure handling runs first, then the page loader is told loading has ended,
        // because showNotes is never reached on failure.
        super.onFailure(message);
        fragment.pageLoader.finishLoading();
    }
}
