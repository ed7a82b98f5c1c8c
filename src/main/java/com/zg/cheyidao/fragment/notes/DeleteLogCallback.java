/*
 * After a log entry is deleted on the server, shows a toast and refreshes the notes list through
 * the fragment's page loader.
 */
package com.zg.cheyidao.fragment.notes;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

class DeleteLogCallback extends ApiRequestCallBack<String> {

    private final NotesFragment fragment;

    DeleteLogCallback(NotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        ToastUtil.show("删除成功");
        fragment.pageLoader.refresh();
    }
}
