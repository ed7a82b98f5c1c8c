/*
 * A RelativeLayout holding a ViewPager with a bottom-aligned strip of ImageButton page indicators
 * laid over it. setViewPagerAdapter builds one indicator per page and, in infinite mode, wraps the
 * given adapter so the pager seems endless and starts deep in the middle. The pager reports page
 * changes to this view, which highlights the matching indicator and forwards the events to an
 * optional external listener. Auto-scrolling is a self-reposting Runnable on a Handler, started by
 * startRoll only in infinite mode and stopped by stopRoll or by detaching.
 */
package com.common.commonlibrary.widget;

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

/**
 * 这个一个广告栏,或许叫做可以设置指示器的滚动图片是一样的
 * 
 */
public class IndicatePager extends RelativeLayout implements ViewPager.OnPageChangeListener {

	private Handler handler = new Handler();

	public ViewPager.OnPageChangeListener getOnPageChangeListener() {
		return onPageChangeListener;
	}

	public void setOnPageChangeListener(
			ViewPager.OnPageChangeListener onPageChangeListener) {
		this.onPageChangeListener = onPageChangeListener;
	}

	private ViewPager.OnPageChangeListener onPageChangeListener;

	private ViewPager mViewPager;
	private PagerAdapter mPagerAdapter;
	private Context mContext;

	// 自动滚动的时间
	private int autoRollTime = 3000;

	private LinearLayout indicateView;

	private int indicatorSelectedRes = 0;
	private int indicatorRes = 0;

	/**
	 * Must be set before setViewPagerAdapter, which reads it to choose the wrapping adapter.
	 */
	private boolean infinitiRoll = false;

	/**
	 * Remembers a requested auto-scroll so onAttachedToWindow can resume it after a detach.
	 */
	private boolean rolling = false;

	// 总页数
	private int size;

	// 每隔规定秒时间就会滚动
	private Runnable aotuRoll = new Runnable() {

		@Override
		public void run() {
			// 把当前页数+1
			int page = mViewPager.getCurrentItem();
			// Advances one page and reposts itself, so the chain runs until removeCallbacks is
			// called in stopRoll or onDetachedFromWindow.
			if (page + 1 > Integer.MAX_VALUE)
				mViewPager.setCurrentItem(0);
			else
				mViewPager.setCurrentItem(page + 1);
			// 准备再次执行这个方法
			handler.postDelayed(aotuRoll, autoRollTime);

		}
	};

	public IndicatePager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public IndicatePager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public IndicatePager(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		// mContext is assigned before createIndicateView, which reads it for the dp conversion.
		mContext = context;
		mViewPager = createViewPager(context);
		indicateView = createIndicateView(context);
		RelativeLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		setGravity(Gravity.BOTTOM);
		// The pager is added first so the indicator strip, added second, draws on top of it.
		this.addView(mViewPager);
		this.addView(indicateView, lp);
	}

	private ViewPager createViewPager(Context context) {
		ViewPager viewPager = new ViewPager(context);
		return viewPager;
	}

	private LinearLayout createIndicateView(Context context) {
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setGravity(Gravity.CENTER);
		int padding = CommonUtil.dp2px(mContext, 4);
		linearLayout.setPadding(padding, padding, padding, padding);
		return linearLayout;
	}

	public ViewPager getViewPager() {
		return mViewPager;
	}

	public LinearLayout getIndicateView() {
		return indicateView;
	}

	@Override
	public void setLayoutParams(
			android.view.ViewGroup.LayoutParams layoutParams) {
		super.setLayoutParams(layoutParams);
		int w = layoutParams.width;
		int h = layoutParams.height;
		// Copies the container's width and height onto the pager so it matches this view's size.
		mViewPager.setLayoutParams(new LayoutParams(w, h));
	}

	public void setViewPagerAdapter(PagerAdapter adapter) {
		this.mPagerAdapter = adapter;
		this.size = adapter.getCount();
		setPagerIndex(this.size);
		// Infinite mode needs at least one page, since positions are later reduced modulo size.
		if (infinitiRoll && this.size > 0) {
			mViewPager.setAdapter(new InfinitiRollAdapter());
			// 实现无限轮播
			mViewPager.setCurrentItem(this.size * 100000);
			// Starting at size * 100000 lets the user swipe both ways; for size 3 that is item
			// 300000, and 300000 % 3 and 150000 % 3 are both 0, so the first indicator is
			// selected.
			setSeleter((this.size * 100000 / 2) % this.size);
		} else {
			mViewPager.setAdapter(adapter);
			setSeleter(0);
		}

		mViewPager.setOnPageChangeListener(this);
	}
	private void setPagerIndex(int size) {
		indicateView.removeAllViews();
		for (int i = 0; i < size; i++) {
			ImageButton ib = new ImageButton(mContext);
			ib.setId(i);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			ib.setLayoutParams(lp);
			ib.setBackgroundColor(Color.TRANSPARENT);
			int padding = CommonUtil.dp2px(mContext, 2);
			ib.setPadding(padding, padding, padding, padding);
			// indicatorRes is read at creation, so setIndicatorRes should come before the adapter;
			// setSeleter reapplies both resources on each selection.
			ib.setImageResource(indicatorRes);
			indicateView.addView(ib);
		}
	}

	private void setSeleter(int index) {



		// Every indicator is reset to the normal image and only the one at index gets the selected
		// image; an index out of range leaves none selected.
		int count = indicateView.getChildCount();

		for(int i = 0; i < count; i++) {
			((ImageButton)indicateView.getChildAt(i)).setImageResource(indicatorRes);
			if(i == index)
			((ImageButton)indicateView.getChildAt(i)).setImageResource(indicatorSelectedRes);
		}

	}

	public void setIndicatorRes(int indicator,int indicatorSelected) {
		this.indicatorSelectedRes = indicatorSelected;
		this.indicatorRes = indicator;
	}

	public void setInfinitiRoll(boolean infinitiRoll) {
		this.infinitiRoll = infinitiRoll;
	}

	public void setIndicatorVisibility(boolean visible){
		if(visible)
		indicateView.setVisibility(View.VISIBLE);
		else
		indicateView.setVisibility(View.GONE);
	}

	public void startRoll() {
		// Throws when the pager has no adapter; without infinite mode the call does nothing and
		// rolling stays false.
		if (mViewPager.getAdapter() == null)
			throw new RuntimeException("Must set up the adapter, in began to roll");
		if (infinitiRoll) {
			rolling = true;
			// Removing first keeps repeated calls from stacking several scroll chains.
			handler.removeCallbacks(aotuRoll);
			handler.postDelayed(aotuRoll, autoRollTime);
		}
	}

	public void stopRoll() {
		rolling = false;
		handler.removeCallbacks(aotuRoll);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (rolling) {
			startRoll();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the Runnable without clearing rolling, so reattaching restarts it.
		handler.removeCallbacks(aotuRoll);
		super.onDetachedFromWindow();
	}

	/**
	 * The value is in milliseconds, as passed to postDelayed, and applies from the next scheduled
	 * step.
	 */
	public void setAutoRollTime(int s) {
		this.autoRollTime = s;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (onPageChangeListener != null)
			onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		// In infinite mode the virtual position is reduced to a real page: with size 3, position
		// 300004 selects indicator 1.
		if (infinitiRoll)
			setSeleter(position % size);
		else
			setSeleter(position);
		if (onPageChangeListener != null)
			onPageChangeListener.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (onPageChangeListener != null)
			onPageChangeListener.onPageScrollStateChanged(state);

	}

	private class InfinitiRollAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each virtual position maps onto the real adapter by modulo; destroyItem removes the
			// view directly instead of delegating.
			Object o = mPagerAdapter.instantiateItem(container, position % mPagerAdapter.getCount());
			return o;
		}
	}

}
