/*
 * The root container for a RandomSlideView, which must be its first child. It watches horizontal
 * moves before the children get them. In LEFT or RIGHT mode it turns a drag in the disallowed
 * direction into a cancel, which makes the slide view snap to a rest position. The slide view also
 * calls back into onInterceptTouchEvent during its own moves, so both views share this direction
 * check.
 */
package com.zg.cheyidao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 简述:可以左右滑动的根View
 */
public class RandomRootView extends FrameLayout {
    private RandomSlideView mRandomSlideView;

    public RandomRootView(Context context) {
        super(context);
    }

    public RandomRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RandomRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The child is looked up on every measure. A first child of another type fails the cast,
        // and no child at all throws.
        mRandomSlideView = (RandomSlideView) getChildAt(0);
        if (mRandomSlideView == null) {
            throw new RuntimeException("");
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Last x seen on down or move. currentX > x means the finger moved left since the previous
     * event.
     */
    private float currentX;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                int sX = mRandomSlideView.getScrollX();
                if (mRandomSlideView.getMode() != RandomSlideView.Mode.BOTH) {
                    if (mRandomSlideView.getMode() == RandomSlideView.Mode.LEFT) {
                        // In LEFT mode, once scrolled to the content or past it and still dragging
                        // left, the gesture is cancelled. With a left width of 100, scrollX 120
                        // and x going from 300 to 280, the slide view gets a CANCEL.
                        if (sX >= mRandomSlideView.getLeftViewWidth() && currentX > x) {
                            ev.setAction(MotionEvent.ACTION_CANCEL);
                            mRandomSlideView.onTouchEvent(ev);
                        }
                    } else if (mRandomSlideView.getMode() == RandomSlideView.Mode.RIGHT) {
                        // In RIGHT mode, this mirrors the LEFT case: at or before the content
                        // position and dragging right, the gesture is cancelled.
                        if (sX <= mRandomSlideView.getLeftViewWidth() && currentX < x) {
                            ev.setAction(MotionEvent.ACTION_CANCEL);
                            mRandomSlideView.onTouchEvent(ev);
                        }
                    }
                }
                currentX = x;
                break;
            case MotionEvent.ACTION_DOWN:
                currentX = ev.getX();
                // The down is also handed straight to the slide view so it sees the start of the
                // gesture.
                mRandomSlideView.onTouchEvent(ev);
                break;
        }
        // Interception itself is left to FrameLayout, so children keep receiving events.
        return super.onInterceptTouchEvent(ev);
    }
}
