/*
 * Turns each rating bar change into a whole star count on the evaluate screen and records whether
 * any star is set.
 */
package com.zg.cheyidao.activity.buy;

import android.widget.RatingBar;

/**
 * 记下评分（星数），没有评分不能提交
 */
class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    private final EvaluateActivity activity;

    RatingChangeListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Math.round rounds halves up, so 2.5 becomes 3 stars, while 0.4 becomes 0 and leaves
        // hasRating false.
        activity.commentStar = Math.round(rating);
        activity.hasRating = activity.commentStar > 0;
    }
}
