/*
 * Splits the items of one ListAdapter into pages of pageSize items, builds one GridView per page
 * and hands them to the inherited IndicatePager as a paged view. Each page's
 * HorizontalGridViewAdapter maps its local positions onto the source adapter by adding page *
 * pageSize, so all pages draw their cells through that same adapter. Column count, spacing and
 * page size are read only while setAdapter builds the pages, so they must be set before it.
 */
package com.common.commonlibrary.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个控件是用于展示网格图片,并且能够进行分页展示。
 * 
 */
public class HorizontalGridView extends IndicatePager {

	private Context mContext;
	//每页显示的最大视图数
	private int pageSize;
	/**
	 * Source adapter shared by every page adapter; each page reads its count, items and views from
	 * it.
	 */
	private ListAdapter mAdapter;

	private List<GridView> gridViewList = new ArrayList<GridView>();

	private int numColumns = 4;
	private int verticalSpacing = 10;
	private int horizontalSpacing = 10;

	public HorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		pageSize = 8;
		mContext = context;
	}

	public HorizontalGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pageSize = 8;
		mContext = context;
	}

	public HorizontalGridView(Context context) {
		super(context);
		pageSize = 8;
		mContext = context;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setNumColumns(int numColumns) {
		this.numColumns = numColumns;
	}

	public void setVerticalSpacing(int verticalSpacing) {
		this.verticalSpacing = verticalSpacing;
	}

	public void setHorizontalSpacing(int horizontalSpacing) {
		this.horizontalSpacing = horizontalSpacing;
	}

	public void setAdapter(ListAdapter adapter) {
		gridViewList.clear();
		mAdapter = adapter;
		int maxDataNum = adapter.getCount();
		int maxPageCount = 0;
		// Ceiling division: 10 items with pageSize 8 give 10 % 8 = 2, so 10 / 8 + 1 = 2 pages,
		// while 16 items give exactly 2. A pageSize of zero throws ArithmeticException here, and
		// an empty adapter yields zero pages.
		if (maxDataNum % pageSize == 0) {
			maxPageCount = (maxDataNum / pageSize);
		} else {
			maxPageCount = (maxDataNum / pageSize + 1);
		}
		for (int i = 0; i < maxPageCount; i++) {
			GridView gv = new GridView(mContext);
			HorizontalGridViewAdapter gridAdapter = new HorizontalGridViewAdapter(
					i);
			gv.setAdapter(gridAdapter);
			gv.setGravity(Gravity.CENTER);
			gv.setClickable(true);
			gv.setFocusable(true);
			gv.setNumColumns(numColumns);
			gv.setVerticalSpacing(verticalSpacing);
			gv.setHorizontalSpacing(horizontalSpacing);

			gv.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			gridViewList.add(gv);
		}

		ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(gridViewList);
		this.setViewPagerAdapter(pagerAdapter);
	}

	public class HorizontalGridViewAdapter extends BaseAdapter {

		private int page;
		private int begin;
		private int end;

		/**
		 * begin and end bound this page's slice of the source: for page 1 of 10 items with
		 * pageSize 8, begin is 8 and end 16 is clamped to 10, so the page shows 2 items.
		 */
		public HorizontalGridViewAdapter(int page) {
			this.page = page;
			begin = page * pageSize;
			end = begin + pageSize;
			if (end > mAdapter.getCount())
				end = mAdapter.getCount();
		}

		@Override
		public int getCount() {
			return end - begin;
		}

		@Override
		public Object getItem(int position) {
			// pageSize is read at call time while begin and end were fixed at construction, so
			// pageSize should not change after setAdapter.
			return mAdapter.getItem(page * pageSize + position);
		}

		@Override
		public long getItemId(int position) {
			// The id is the item's index in the source adapter, not its position on the page.
			return page * pageSize + position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view = mAdapter.getView(page * pageSize + position,
					convertView, parent);
			return view;
		}

	}

	private class ViewPagerAdapter extends PagerAdapter {

		private List<GridView> list;

		public ViewPagerAdapter(List<GridView> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list != null ? list.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			// Pages are built once in setAdapter and reused: the GridView is added here, removed
			// in destroyItem, and stays in the list for the next instantiate.
			GridView gridView = list.get(position);
			container.addView(gridView);
			return gridView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

	}

}
