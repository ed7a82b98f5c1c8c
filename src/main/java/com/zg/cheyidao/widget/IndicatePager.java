/*
 * A RelativeLayout holding a ViewPager and, aligned to its bottom, a row of ImageButton dots, one
 * per page. setViewPagerAdapter builds the dots and picks the first page, and onPageSelected moves
 * the highlight and forwards the event to an optional listener. In infinite mode the pager gets an
 * InfinitePagerAdapter and a large start position, and positions map to dots modulo pageCount.
 * Call setIndicatorRes and setInfinitiRoll before setViewPagerAdapter, because dots take their
 * image and the mode is chosen at that moment. Auto-roll posts autoRollTask on a Handler;
 * detaching removes it, and reattaching reposts it if rolling was set.
 */
package com.zg.cheyidao.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.commonlibrary.utils.CommonUtil;

public class IndicatePager extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private Context context;
    ViewPager viewPager;//子view
    private LinearLayout indicateLayout;//子view
    PagerAdapter pagerAdapter;//适配器
    private int pageCount;//页面数量
    private ViewPager.OnPageChangeListener pageChangeListener;//事件

    Handler handler = new Handler();
    /**
     * Delay in milliseconds before autoRollTask runs.
     */
    int autoRollTime = 3000;

    /**
     * Stays true after detaching, so onAttachedToWindow can restart the roll.
     */
    private boolean rolling = false;
    private int selectedIndicatorRes = 0;
    private int normalIndicatorRes = 0;
    private boolean infiniteRoll = false;

    public IndicatePager(Context context) {
        super(context);
        init(context);
    }

    public IndicatePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IndicatePager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Must be set before createIndicateLayout, which converts its padding with this.context.
        this.context = context;
        viewPager = createViewPager(context);
        indicateLayout = createIndicateLayout(context);
        setGravity(Gravity.BOTTOM);
        addView(viewPager);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Added after the pager and aligned to the bottom, so the dots sit over the lower edge of
        // the pages.
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(indicateLayout, layoutParams);
    }

    private ViewPager createViewPager(Context context) {
        ViewPager v = new ViewPager(context);
        return v;
    }

    private LinearLayout createIndicateLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        int margin = CommonUtil.dp2px(this.context, 4.0F);
        layout.setPadding(margin, margin, margin, margin);
        return layout;
    }

    /**
     * Rebuilds the row from scratch, with button ids 0 to page-1, 2dp padding, a transparent
     * background and the normal image.
     */
    private void setPagerIndex(int page) {
        indicateLayout.removeAllViews();
        for (int i = 0; i < page; i++) {
            ImageButton imageButton = new ImageButton(this.context);
            imageButton.setId(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            imageButton.setLayoutParams(layoutParams);
            imageButton.setBackgroundColor(Color.TRANSPARENT);
            int padding = CommonUtil.dp2px(this.context, 2.0F);
            imageButton.setPadding(padding, padding, padding, padding);
            imageButton.setImageResource(normalIndicatorRes);
            indicateLayout.addView(imageButton);
        }
    }

    /**
     * Every dot is reset to normal before the one at index is highlighted; an index outside the
     * row leaves all dots normal.
     */
    private void setSeleter(int index) {
        for (int i = 0, n = indicateLayout.getChildCount(); i < n; i++) {
            ImageButton imageButton = (ImageButton) indicateLayout.getChildAt(i);
            imageButton.setImageResource(normalIndicatorRes);
            if (i == index) {
                ImageButton imageButton2 = (ImageButton) indicateLayout.getChildAt(i);
                imageButton2.setImageResource(selectedIndicatorRes);
            }
        }
    }

    public void startAutoRoll() {
        // Does nothing until an adapter is attached and infinite mode is on. Removing first keeps
        // repeated calls from queuing more than one task.
        if (viewPager.getAdapter() != null && infiniteRoll) {
            rolling = true;
            handler.removeCallbacks(autoRollTask);
            handler.postDelayed(autoRollTask, autoRollTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rolling) {
            startAutoRoll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending task so the handler does not run it while the view is off-window.
        handler.removeCallbacks(autoRollTask);
        super.onDetachedFromWindow();
    }

    Runnable autoRollTask = new AutoRollTask(this);

    @Override
    public void onPageScrollStateChanged(int arg0) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(arg0);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(arg0, arg1, arg2);
        }
    }

    @Override
    public void onPageSelected(int arg0) {
        if (infiniteRoll) {
            // Example: pageCount 4 and position 400001 highlight dot 1. The listener below still
            // receives the raw position.
            setSeleter(arg0 % pageCount);
        } else {
            setSeleter(arg0);
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(arg0);
        }
    }

    public LinearLayout getIndicateView() {
        return indicateLayout;
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return pageChangeListener;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAutoRollTime(int autoRollTime) {
        this.autoRollTime = autoRollTime;
    }

    public void setIndicatorRes(int normalRes, int selectedRes) {
        this.selectedIndicatorRes = selectedRes;
        this.normalIndicatorRes = normalRes;
    }

    public void setIndicatorVisibility(boolean visible) {
        if (visible) {
            indicateLayout.setVisibility(View.VISIBLE);
        } else {
            indicateLayout.setVisibility(View.GONE);
        }
    }

    public void setInfinitiRoll(boolean infiniti) {
        this.infiniteRoll = infiniti;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Only width and height reach the inner pager; margins and rules of params are not copied.
        int w = params.width;
        int h = params.height;
        LayoutParams lp = new LayoutParams(w, h);
        viewPager.setLayoutParams(lp);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.pageChangeListener = onPageChangeListener;
    }

    public void setViewPagerAdapter(PagerAdapter adapter) {
        // A null or empty adapter is ignored, leaving the pager and dots as they were.
        if (adapter != null && adapter.getCount() != 0) {
            pageCount = adapter.getCount();
            this.pagerAdapter = adapter;
            setPagerIndex(pageCount);

            if (infiniteRoll) {
                viewPager.setAdapter(new InfinitePagerAdapter(this));
                // Starting at 100000 * pageCount leaves room to swipe backwards. Example:
                // pageCount 3 starts at item 300000. A pageCount above 21474 overflows int.
                viewPager.setCurrentItem(100000 * pageCount);
                // The expression is always a multiple of pageCount, because 100000 is even, so dot
                // 0 is highlighted. Example: 150000 % 3 = 0.
                setSeleter((100000 * pageCount / 2) % pageCount);
            } else {
                viewPager.setAdapter(adapter);
                setSeleter(0);
            }

            // Registered after the initial setCurrentItem, so that jump does not reach
            // onPageSelected; the dot was set directly above instead.
            viewPager.setOnPageChangeListener(this);
        }
    }
}
