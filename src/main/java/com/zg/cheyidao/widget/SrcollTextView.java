/*
 * Cycles a TextView through the titles of a HomeNews list, one at a time, with a dismiss and a
 * show animation between titles. startAnim shows the first title and posts PlayRunnable after
 * TIME_INTERVAL. The runnable advances mPosition and starts the dismiss animation; its end
 * listener swaps in the next title and starts the show animation, whose end listener posts the
 * runnable again until stopAnim clears mIsPlaying.
 */
package com.zg.cheyidao.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.HomeNews;

import java.util.ArrayList;

/**
 * 动态翻动的textview
 */
public class SrcollTextView extends TextView
{
    private Handler mHandler;
    private Context mContext;
    private Animation dismissAnim;
    private Animation showAnim;
    private ArrayList<HomeNews> mContent;
    private PlayRunnable mRunnable;
    private int mPosition;
    /**
     * True between startAnim and stopAnim; ShowListener checks it before scheduling another step.
     */
    private boolean mIsPlaying;
    /**
     * Delay in milliseconds from one title finishing its show animation to the next dismiss.
     */
    private static final int TIME_INTERVAL = 2000;

    public SrcollTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context)
    {
        this.mContext = context;
        mHandler = new Handler();
        mIsPlaying = false;
        mRunnable = new PlayRunnable();
        mPosition = 0;
        dismissAnim = AnimationUtils.loadAnimation(mContext, R.anim.news_dismiss);
        dismissAnim.setAnimationListener(new DismissListener());

        showAnim = AnimationUtils.loadAnimation(mContext, R.anim.news_show);
        showAnim.setAnimationListener(new ShowListener());
    }

    public SrcollTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public SrcollTextView(Context context)
    {
        super(context);
        init(context);
    }

    public ArrayList<HomeNews> getmContent()
    {
        return mContent;
    }

    public void setmContent(ArrayList<HomeNews> mContent)
    {
        this.mContent = mContent;
    }

    public void startAnim()
    {
        // Does nothing without titles or while already playing, so repeated calls never queue a
        // second cycle.
        if (mContent != null && mContent.size() > 0 && !mIsPlaying)
        {
            setText(mContent.get(0).getTitle());
            // Removing first keeps at most one pending step in the handler queue.
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, TIME_INTERVAL);
            mIsPlaying = true;
        }

    }

    /**
     * An animation already running still ends, but ShowListener then posts nothing more.
     */
    public void stopAnim() {
        mHandler.removeCallbacks(mRunnable);
        mIsPlaying = false;
    }

    private class DismissListener implements Animation.AnimationListener
    {
        @Override
        public void onAnimationStart(Animation animation)
        {
        }

        @Override
        public void onAnimationEnd(Animation animation)
        {
            // PlayRunnable has already advanced mPosition, so the new title swaps in while the
            // view is hidden.
            setText(mContent.get(mPosition).getTitle());
            startAnimation(showAnim);
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {
        }
    }

    private class ShowListener implements Animation.AnimationListener
    {
        @Override
        public void onAnimationStart(Animation animation)
        {
        }

        @Override
        public void onAnimationEnd(Animation animation)
        {
            if (mIsPlaying)
            {
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, TIME_INTERVAL);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {
        }
    }

    private class PlayRunnable implements Runnable
    {

        @Override
        public void run()
        {
            // Wraps to the first title: with three titles the index runs 1, 2, 0, 1.
            mPosition += 1;
            if (mPosition >= mContent.size())
                mPosition = 0;
            startAnimation(dismissAnim);
        }
    }

}
