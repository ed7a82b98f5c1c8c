/*
 * Shows an evaluation read-only, and lets a seller open a reply screen while no reply exists. The
 * comment is fetched by demandId once the options menu is created, and again on any handler
 * message. showEvaluate fills the rating and text and decides the reply block and menu visibility,
 * based on whether the user is a seller and whether a reply is present.
 */
package com.zg.cheyidao.activity.buy;

import android.os.Message;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.commonlibrary.utils.StringUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.BuyEvaluate;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.widget.LoadingDialog;
import com.zg.cheyidao.widget.RatingBar;

/**
 * 查看评价
 */
public class CheckEvaluateActivity extends BaseActivity {
    RatingBar ratingBar;
    EditText commentEdit;
    LinearLayout replyLayout;
    TextView replyText;

    /**
     * Assigned in onCreateOptionsMenu, which also issues the first loadComment, so the item exists
     * before the first request goes out.
     */
    private MenuItem replyMenuItem;

    String demandId;

    // 评价
    private BuyEvaluate evaluate;

    LoadingDialog loadingDialog;

    /**
     * Called by the subclass once the views are bound.
     */
    protected void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("\u83b7\u53d6\u8bc4\u4ef7...");
    }

    /**
     * 初始化需要展示的评价
     */
    void showEvaluate(BuyEvaluate evaluate) {
        // Stored so the reply menu action can read the comment id later.
        this.evaluate = evaluate;
        ratingBar.setRating(evaluate.getComment_star());
        ratingBar.setIsIndicator(true);
        commentEdit.setText(evaluate.getComment_content());
        commentEdit.setEnabled(false);

        String backContent = evaluate.getBack_content();
        // Non-sellers never get the reply action; they see the reply block only when backContent
        // is non-empty.
        if (!UserSession.isSeller()) {
            replyMenuItem.setVisible(false);
            if (!StringUtil.isEmpty(backContent)) { // 有回复
                replyLayout.setVisibility(View.VISIBLE);
                replyText.setText(evaluate.getBack_content());
            }
        } else {
            if (!StringUtil.isEmpty(backContent)) { // 有回复
                // 隐藏回复的编辑按钮
                replyMenuItem.setVisible(false);
                replyLayout.setVisibility(View.VISIBLE);
                replyText.setText(evaluate.getBack_content());
            } else { // 未回复
                // 显示回复的编辑按钮
                if (replyMenuItem != null) {
                    // A seller with no reply yet gets the menu item, so a reply can be written.
                    replyMenuItem.setVisible(true);
                }
            }
        }
    }

    /**
     * 加载评价信息
     */
    private void loadComment() {
        newRequest().url("http://api.service.example/AppBV3/Buyer/getOneComment.html")
                .param("demandId", demandId)
                .get(new CommentCallback(this));
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Every message received here reloads the comment.
        loadComment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_reply, menu);
        replyMenuItem = menu.getItem(0);
        // Hidden by default; showEvaluate decides whether it becomes visible.
        replyMenuItem.setVisible(false);
        MenuItemCompat.setShowAsAction(replyMenuItem, 2);
        loadComment();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 给评价回复
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The tap is ignored until an evaluation has loaded, because the reply screen needs its
        // comment id.
        if (item.getItemId() == R.id.menu_reply && evaluate != null) {
            ReplyEvaluateActivity_.builder(this)
                    .commentId(evaluate.getComment_id())
                    .start();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int[] getFragmentContainerIds() {
        return new int[]{17};
    }
}
