/*
 * Collects a star rating and a written comment for a demand order and posts them when the upload
 * menu item is tapped. The rating bar listener records the whole-star value and notes that a
 * rating was given. checkOk then requires both a rating and non-empty text before addComment sends
 * demandId, commentStar and commentContent. The activity closes after a successful post.
 */
package com.zg.cheyidao.activity.account;

import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RatingBar;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.bean.result.Result;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.common.commonlibrary.widget.AwaitProgressBar;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_need_order_add_comment)
public class NeedOrderCommentActivity extends BaseActivity {

    @Extra
    String demandId;

    @ViewById
    RatingBar sellerEvaluateRating;
    @ViewById
    EditText etCommentContent;

    /**
     * Shown while the comment is posted.
     */
    private AwaitProgressBar progressBar;

    /**
     * Rating cut to whole stars, e.g. 3.5 becomes 3. It has meaning only once hasRating is true.
     */
    private int commentStar;
    /**
     * Set by any rating change, whether or not fromUser is true. A rating later dragged back to
     * zero still counts, and commentStar 0 is then sent.
     */
    private boolean hasRating = false;

    @AfterViews
    protected void init() {
        progressBar = new AwaitProgressBar(this);
        progressBar.setProgressText("评价中...");
        // The layout is shared with NeedCheckCommentActivity, which locks the bar. Here it must
        // accept input.
        sellerEvaluateRating.setIsIndicator(false);
        sellerEvaluateRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                commentStar = (int) rating;
                hasRating = true;
            }
        });
    }

    /**
     * 检查是否填写完整
     */
    private boolean checkOk() {
        boolean flag = false;
        String content = etCommentContent.getText().toString();
        // The rating is checked before the text, so only the first missing item is reported.
        if (!hasRating) {
            ToastUtil.show("亲，请还没有评分哦");
        } else if (StringUtil.isEmpty(content)) {
            etCommentContent.requestFocus();
            etCommentContent.setError("亲，你还没有输入评价哦");
        } else {
            flag = true;
        }
        return flag;
    }

    private void addComment() {
        String content = etCommentContent.getText().toString();
        RequestParams params =  new RequestParams();
        params.put("demandId", demandId);
        params.put("commentStar", commentStar);
        params.put("commentContent", content);
        HttpClient.post("http://api.service.example/AppService/Service/addBuyerDemandComment.html", params,
                new HttpHandler<Result>() {

            @Override
            public void onStart() {
                super.onStart();
                progressBar.show();
            }

            @Override
            public void onSuccess(Result result) {
                ToastUtil.show("评价成功");
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_upload, menu);
        // Keeps the upload item in the action bar instead of the overflow menu.
        MenuItemCompat.setShowAsAction(menu.getItem(0), MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Posts only after checkOk passes. After a failed post the screen stays open with the
        // input kept.
        if (item.getItemId() == R.id.require_upload) {
            if (checkOk()) {
                addComment();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the indicator if the post is still running when the activity is destroyed.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }
}
