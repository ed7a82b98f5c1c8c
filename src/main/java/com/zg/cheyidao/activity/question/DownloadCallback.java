/*
 * When the voice file has downloaded, passes its absolute path to
 * QuestionDetailActivity.playVoice. Failures are not overridden here.
 */
package com.zg.cheyidao.activity.question;

import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.io.File;

/**
 * 语音下载好后播放
 */
class DownloadCallback extends ApiRequestCallBack<File> {

    private final QuestionDetailActivity activity;

    DownloadCallback(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(File file) {
        activity.playVoice(file.getAbsolutePath());
    }
}
