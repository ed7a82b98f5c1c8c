/*
 * Lets a buyer rate and review one goods item of an order. init makes the rating bar editable. The
 * upload menu item checks the rating and the text, then posts orderId, goodsId, the score and the
 * text, and toasts and closes on success. Other menu items go to the base class.
 */
package com.zg.cheyidao.activity.message;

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
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 买家评价配件订单的商品
 */
@EActivity(R.layout.activity_need_order_add_comment)
public class BuyerEvaluateActivity extends BaseActivity {

    @Extra
    String goodsId;
    @Extra
    String orderId;

    @ViewById
    RatingBar sellerEvaluateRating;
    @ViewById
    EditText etCommentContent;

    @AfterViews
    protected void init() {
        // Makes the rating bar respond to touch, so the user can set the stars.
        sellerEvaluateRating.setIsIndicator(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_upload, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.require_upload) {
            String content = etCommentContent.getText().toString();
            // The rating is checked before the text, so with both missing only the rating toast
            // shows.
            if (sellerEvaluateRating.getRating() == 0) {
                ToastUtil.show("亲，请还没有评分哦");
            } else if (StringUtil.isEmpty(content)) {
                // An empty review focuses the text box and shows the error inline instead of a
                // toast.
                etCommentContent.requestFocus();
                etCommentContent.setError("亲，你还没有输入评价哦");
            } else {
                RequestParams params = new RequestParams();
                params.put("orderId", orderId);
                params.put("goodsId", goodsId);
                // The cast truncates the float rating, so 3.5 stars is sent as 3.
                params.put("gevalScores", (int) sellerEvaluateRating.getRating());
                params.put("gevalContent", content);
                HttpClient.post("https://api.partsorders.example/AppService/Service/doAddGoodsPraise.html", params, new HttpHandler<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        ToastUtil.show("评价成功");
                        finish();
                    }
                });
            }
            // The upload item counts as handled whether or not the checks passed.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
