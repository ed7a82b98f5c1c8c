/*
 * Scroll listener that keeps the letter index and the overlay letter matched to the first visible
 * brand row.
 */
package com.zg.cheyidao.fragment.editneed;

import android.widget.AbsListView;

/**
 * 品牌列表滚动时，顶部字母和索引条跟着第一行的首字母
 */
class BrandScrollListener implements AbsListView.OnScrollListener {

    private final RequireBrandCategoryFragment fragment;

    BrandScrollListener(RequireBrandCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Scroll events can come before the adapter exists or past its last row; both are ignored.
        if (fragment.brandAdapter == null || firstVisibleItem >= fragment.brandAdapter.getCount()) {
            return;
        }
        fragment.letterView.setSelectedIndex(fragment.brandAdapter.getSelectedIndex(firstVisibleItem));
        // brands is read at the adapter's position, so both must hold the same list, as
        // BrandListCallback sets them.
        fragment.overlayText.setText(fragment.brands.get(firstVisibleItem).getCar_brand_initial());
    }
}
