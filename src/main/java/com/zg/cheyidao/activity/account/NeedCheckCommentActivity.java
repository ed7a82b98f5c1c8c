/*
 * Shows the comment left on a demand order in read-only form. A seller who has not yet replied can
 * open the reply screen from the menu. onCreateOptionsMenu creates the reply item hidden and then
 * fetches the comment. setComment decides whether the item is visible and shows any existing
 * reply. Once the menu exists, onResume fetches again, so coming back from the reply screen
 * refreshes the view. The reply action does nothing until needComment has been loaded.
 */
package com.zg.cheyidao.activity.account;

import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.widget.AwaitProgressBar;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.buy.ReplyEvaluateActivity_;
import com.zg.cheyidao.bean.bean.NeedComment;
import com.zg.cheyidao.bean.result.NeedCommentResult;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_need_order_add_comment)
public class NeedCheckCommentActivity extends BaseActivity {

    @Extra
    String demandId;

    /**
     * Shown while a fetch runs; created in init.
     */
    private AwaitProgressBar progressBar;

    @ViewById
    RatingBar sellerEvaluateRating;
    @ViewById
    EditText etCommentContent;
    @ViewById
    LinearLayout llReplyLayout;
    @ViewById
    TextView etReplyContent;

    /**
     * Null until the first successful fetch; onOptionsItemSelected checks it before opening the
     * reply screen.
     */
    private NeedComment needComment;

    /**
     * First item of the reply menu; null before onCreateOptionsMenu runs.
     */
    private MenuItem menuItem;

    @AfterViews
    protected void init() {
        progressBar = new AwaitProgressBar(this);
        progressBar.setProgressText("获取评价...");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The answer sets the reply menu's visibility, so the first request waits for the menu.
        if (menuItem != null) {
            getComment();
        }
    }

    /**
     * 获取我需求订单的评价
     */
    private void getComment() {
        RequestParams params = new RequestParams();
        params.put("demandId", demandId);
        HttpClient.get("http://api.service.example/AppService/Service/getOneComment.html", params,
                new HttpHandler<NeedCommentResult>() {
            @Override
            public void onStart() {
                super.onStart();
                progressBar.show();
            }

            @Override
            public void onSuccess(NeedCommentResult needCommentResult) {
                setComment(needCommentResult.getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * 设置评价显示
     */
    private void setComment(NeedComment needComment) {
        // Kept so the reply action can pass on the comment id.
        this.needComment = needComment;
        sellerEvaluateRating.setRating(needComment.getComment_star());
        // The layout is shared with NeedOrderCommentActivity, where these views take input. Making
        // the rating an indicator and disabling the text keeps them read-only here.
        sellerEvaluateRating.setIsIndicator(true);
        etCommentContent.setText(needComment.getComment_content());
        etCommentContent.setEnabled(false);
        String contentReply = needComment.getBack_content();
        // 买家
        if (!UserSession.isSeller()) {
            // Buyers never get the reply action, whether or not a reply exists.
            menuItem.setVisible(false);
            // 如果存在回复，则买家可以查看
            if (!StringUtil.isEmpty(contentReply)) {
                llReplyLayout.setVisibility(View.VISIBLE);
                etReplyContent.setText(needComment.getBack_content());
            }
        } else {
            if (!StringUtil.isEmpty(contentReply)) {
                // 卖家回复过了，就不可以再回复
                menuItem.setVisible(false);
                llReplyLayout.setVisibility(View.VISIBLE);
                etReplyContent.setText(needComment.getBack_content());
            } else {
                // 卖家还没有回复评论，可以回复
                menuItem.setVisible(true);
            }
        }
    }

    /**
     * 买家在评价之后，卖家可以进行回复
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_reply, menu);
        // Assumes the reply action is the first item of menu_reply. It stays hidden until
        // setComment has seen the data.
        menuItem = menu.getItem(0);
        menuItem.setVisible(false);
        MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The first fetch is made here and not in init, because setComment needs menuItem to
        // exist.
        getComment();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ignored until a comment has loaded, since the reply screen needs its comment id.
        if (item.getItemId() == R.id.menu_reply && needComment != null) {
            ReplyEvaluateActivity_.builder(this)
                    .commentId(needComment.getComment_id())
                    .start();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the indicator if a fetch is still running when the activity is destroyed.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }
}
