/*
 * A horizontal scroll view whose only child is a LinearLayout holding a left panel, the content
 * and a right panel. The content is stretched to screen width, and the view starts scrolled past
 * the left panel so the content fills the screen. On release it snaps to one of three offsets: 0
 * shows the left panel, the left width shows the content, and left plus right width shows the
 * right panel. The parent must be a RandomRootView, which reads the mode and widths to block some
 * drag directions.
 */
package com.zg.cheyidao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.common.commonlibrary.utils.CommonUtil;

/**
 * 简述:随便滑动View
 */
public class RandomSlideView extends HorizontalScrollView {
    private View mLeftView, mContentView, mRightView;
    /**
     * These widths come from each panel's layout params, so the panels need fixed widths; a
     * missing panel counts as 0.
     */
    private int mLeftViewWidth, mRightViewWidth;
    private LinearLayout mLinearLayout;
    private RandomRootView mRandomRootView;
    private Mode mode = Mode.BOTH;
    /**
     * Once showLeft() sets this, layout changes no longer scroll back to the content; reset() does
     * not clear it.
     */
    private boolean showLeft = false;

    public RandomSlideView(Context context) {
        super(context);
    }

    public RandomSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RandomSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // These casts and child lookups run on every measure and require the exact structure of a
        // RandomRootView parent and a LinearLayout child.
        mRandomRootView = (RandomRootView) getParent();
        mLinearLayout = (LinearLayout) getChildAt(0);
        mLeftView = mLinearLayout.getChildAt(0);
        mContentView = mLinearLayout.getChildAt(1);
        mRightView = mLinearLayout.getChildAt(2);
        mContentView.getLayoutParams().width = CommonUtil.getScreenWidth(getContext());
        if (mLeftView == null) {
            mLeftViewWidth = 0;
        } else {
            mLeftViewWidth = mLeftView.getLayoutParams().width;
        }

        if (mRightView == null) {
            mRightViewWidth = 0;
        } else {
            mRightViewWidth = mRightView.getLayoutParams().width;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // This runs only when the bounds changed, so ordinary relayouts keep the user's scroll
        // position.
        if (changed) {
            if (!showLeft) {
                if (getScrollX() != mLeftViewWidth) {
                    scrollTo(mLeftViewWidth, 0);
                }
            }
        }
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public int getLeftViewWidth() {
        return mLeftViewWidth;
    }

    public int getRightViewWidth() {
        return mRightViewWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        // A disabled view consumes every event without scrolling.
        if (!isEnabled()) {
            return true;
        }

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int x = getScrollX();
                // With left 100 and right 200: scrollX 0–50 snaps to 0, 51–199 or above 300 snaps
                // to 100, and 200–300 snaps to 300.
                if (x <= mLeftViewWidth / 2) {
                    scrollTo(0, 0);
                    return false;
                } else if (x > mLeftViewWidth + mRightViewWidth
                        || x < mLeftViewWidth + mRightViewWidth / 2) {
                    scrollTo(mLeftViewWidth, 0);
                    return false;
                } else {
                    scrollTo(mLeftViewWidth + mRightViewWidth, 0);
                    return false;
                }
            case MotionEvent.ACTION_MOVE:
                // The root may rewrite this event to CANCEL and snap the view before the normal
                // scroll handling below runs.
                mRandomRootView.onInterceptTouchEvent(ev);
                return super.onTouchEvent(ev);

        }
        return super.onTouchEvent(ev);
    }

    /**
     * reset to initial value
     */
    public void reset() {
        // Returns to the content position but leaves showLeft as it is.
        scrollTo(mLeftViewWidth, 0);
    }

    /**
     * 显示出view left content
     */
    public void showLeft() {
        scrollTo(0, 0);
        showLeft = true;
    }

    public void showRight() {
        scrollTo(mLeftViewWidth + mRightViewWidth, 0);
    }

    /**
     * BOTH allows drags either way; LEFT and RIGHT make the root cancel drags in one direction.
     */
    public enum Mode {
        LEFT, BOTH, RIGHT
    }
}
