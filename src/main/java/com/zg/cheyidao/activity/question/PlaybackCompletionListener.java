/*
 * When voice playback ends, clears QuestionDetailActivity's playing flag, hides the playing icon
 * and shows the play button again.
 */
package com.zg.cheyidao.activity.question;

import android.media.MediaPlayer;
import android.view.View;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    private final QuestionDetailActivity activity;

    PlaybackCompletionListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.isPlaying = false;
        activity.playingIcon.setVisibility(View.GONE);
        activity.playButton.setVisibility(View.VISIBLE);
    }
}
