/*
 * Lets a buyer rate and comment on a demand. The action-bar upload item checks that a rating was
 * given and that the comment is non-empty. It then posts demandId, the star count and the text to
 * the comment endpoint, and SubmitCommentCallback handles the reply.
 */
package com.zg.cheyidao.activity.buy;

import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.widget.LoadingDialog;
import com.zg.cheyidao.widget.RatingBar;

public class EvaluateActivity extends BaseActivity
{

    EditText commentInput;
    RatingBar ratingBar;

    String demandId;

    LoadingDialog loadingDialog;
    int commentStar;
    /**
     * Starts false, so validateInput rejects a submit made before any rating change.
     */
    boolean hasRating = false;

    /**
     * Checks the rating first and the text second, and returns true only when both pass. With no
     * rating it shows a toast; with empty text it focuses the input and puts an error on it.
     */
    private boolean validateInput() {
        String comment = commentInput.getText().toString();
        if(!hasRating) {
            ToastUtil.show("亲，请还没有评分哦");
        }else if(StringUtil.isEmpty(comment)) {
            commentInput.requestFocus();
            commentInput.setError("亲，你还没有输入评价哦");
        }else {
            return true;
        }
        return false;
    }

    private void submitComment() {
        String comment = commentInput.getText().toString();
        // commentStar is sent as its decimal string, so 4 becomes "4".
        newRequest().url("http://api.service.example/AppBV3/Buyer/addBuyerDemandComment.html")
                .param("demandId", demandId)
                .param("commentStar", String.valueOf(commentStar))
                .param("commentContent", comment)
                .post(new SubmitCommentCallback(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_upload, menu);
        // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, which keeps the upload item in the action bar.
        MenuItemCompat.setShowAsAction(menu.getItem(0), 2);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing so it is not left attached to the destroyed
        // window.
        if(loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.require_upload) {
            if(validateInput()) {
                submitComment();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    protected void initViews() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("评价中...");
        // Makes the bar editable by touch; rating changes go to RatingChangeListener.
        ratingBar.setIsIndicator(false);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
    }
}
