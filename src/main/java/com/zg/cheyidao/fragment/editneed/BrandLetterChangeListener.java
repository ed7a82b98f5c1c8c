/*
 * Letter index listener that scrolls the brand list to the first brand under the touched letter
 * and flashes that letter in a toast.
 */
package com.zg.cheyidao.fragment.editneed;

import com.zg.cheyidao.activity.need.LetterView;

/**
 * 按索引条的字母跳到该字母的第一个品牌
 */
class BrandLetterChangeListener implements LetterView.OnLetterChangeListener {

    private final RequireBrandCategoryFragment fragment;

    BrandLetterChangeListener(RequireBrandCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLetterChange(int index) {
        // Letters can be touched before BrandListCallback builds the adapter; until then there is
        // nothing to scroll.
        if (fragment.brandAdapter == null) {
            return;
        }
        int position = fragment.brandAdapter.getFristPosition(fragment.brands, index);
        // A negative position means no brand starts with that letter, so the list stays where it
        // is but the letter still shows.
        if (position >= 0) {
            fragment.brandList.setSelection(position);
        }
        // Index 0 shows "A" and index 2 shows "C".
        fragment.toastText.setText(String.valueOf((char) ('A' + index)));
        fragment.toast.show();
    }
}
