/*
 * Builds the list footer view in code and maps three states onto the visibility of a small spinner
 * and a text. An outer frame wraps the content row. AutoLoadListView reads getState to decide
 * whether to load, and callers move it between states with setState.
 */
package com.common.commonlibrary.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.commonlibrary.utils.CommonUtil;

/**
 * 列表底部的加载状态：Idle 不显示，Loading 显示进度和“正在加载…”，TheEnd 显示“没有更多了”
 */
public class LoadingFooter {

    public enum State {
        Idle, Loading, TheEnd
    }

    private final FrameLayout mView;
    private final LinearLayout mContent;
    private final ProgressBar mProgressBar;
    private final TextView mTextView;
    /**
     * Starts as Idle; the constructor also applies Idle to the views.
     */
    private State mState = State.Idle;

    public LoadingFooter(Context context) {
        // 内容放在一层外框里：内容隐藏时外框高度为 0，列表底部不留空白
        mView = new FrameLayout(context);
        mView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        mContent = new LinearLayout(context);
        mContent.setGravity(Gravity.CENTER);
        // 12dp in pixels, used for all four sides of the content and for the text's left gap.
        int padding = CommonUtil.dp2px(context, 12);
        mContent.setPadding(padding, padding, padding, padding);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mTextView = new TextView(context);
        // Only left padding, to separate the text from the spinner.
        mTextView.setPadding(padding, 0, 0, 0);
        mContent.addView(mProgressBar);
        mContent.addView(mTextView);
        mView.addView(mContent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        // Applying Idle here makes the content start hidden.
        setState(State.Idle);
    }

    public View getView() {
        return mView;
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        // The state is stored before the views change, so getState reports it straight away.
        mState = state;
        switch (state) {
            case Loading:
                mContent.setVisibility(View.VISIBLE);
                // Re-shown on every Loading because TheEnd hides it and Idle leaves its visibility
                // as it was.
                mProgressBar.setVisibility(View.VISIBLE);
                mTextView.setText("正在加载…");
                break;
            case TheEnd:
                mContent.setVisibility(View.VISIBLE);
                // At the end only the text remains.
                mProgressBar.setVisibility(View.GONE);
                mTextView.setText("没有更多了");
                break;
            // Idle and any other value hide the whole content row.
            default:
                mContent.setVisibility(View.GONE);
                break;
        }
    }
}
