/*
 * Scrolls the brand list to the tapped letter and briefly shows that letter in an overlay, which
 * hides itself after 500 ms.
 */
package com.zg.cheyidao.fragment.searchneed;

import android.view.View;

import com.zg.cheyidao.activity.need.LetterView;

/**
 * 点右侧字母：列表滚到该字母的第一个品牌，并在中间短暂显示该字母
 */
class LetterChangeListener implements LetterView.OnLetterChangeListener {

    private final BrandMainFragment fragment;

    LetterChangeListener(BrandMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLetterChange(int index) {
        int position = fragment.positionOfLetter(fragment.brands, index);
        // A negative position means no brand has that initial. The list then stays put, but the
        // letter is still shown.
        if (position >= 0) {
            fragment.layoutManager.scrollToPositionWithOffset(position, 0);
        }
        // index maps into the 27-character string, 0 to A and 26 to #; any index outside 0 to 26
        // makes charAt throw.
        fragment.indicatorText.setText(String.valueOf("ABCDEFGHIJKLMNOPQRSTUVWXYZ#".charAt(index)));
        fragment.indicatorText.setVisibility(View.VISIBLE);
        // Removing the pending hide first restarts the 500 ms timer on every tap, so quick taps
        // keep the overlay visible.
        fragment.indicatorText.removeCallbacks(hideIndicator);
        fragment.indicatorText.postDelayed(hideIndicator, 500);
    }

    /**
     * Kept as one instance so removeCallbacks can match the runnable that was posted earlier.
     */
    private final Runnable hideIndicator = new Runnable() {
        @Override
        public void run() {
            fragment.indicatorText.setVisibility(View.GONE);
        }
    };
}
