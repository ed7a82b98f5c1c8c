/*
 * Lets the current user reply to a comment. The upload menu item checks that the reply is
 * non-empty, then posts commentId, the user's id as sellerId and the text, and
 * ReplyCommentCallback handles the response.
 */
package com.zg.cheyidao.activity.buy;

import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.common.commonlibrary.utils.StringUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.widget.LoadingDialog;

public class ReplyEvaluateActivity extends BaseActivity
{

    String commentId;

    EditText replyInput;

    LoadingDialog loadingDialog;

    /**
     * Empty text focuses the input with an error and returns false; any non-empty text passes.
     */
    private boolean validateInput() {
        String reply = replyInput.getText().toString();
        if(StringUtil.isEmpty(reply)) {
            replyInput.requestFocus();
            replyInput.setError("亲，请还没输入回复哦");
            return false;
        }else {
            return true;
        }
    }

    private void submitReply() {
        String reply = replyInput.getText().toString();
        // sellerId always comes from the logged-in user in UserSession, not from an extra.
        newRequest().url("http://api.service.example/AppBV3/Buyer/replyComment.html")
                .param("commentId", commentId)
                .param("sellerId", UserSession.getUserId())
                .param("content", reply)
                .post(new ReplyCommentCallback(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_upload, menu);
        // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, so the upload item stays in the action bar.
        MenuItemCompat.setShowAsAction(menu.getItem(0), 2);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing before the window goes away.
        if(loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.require_upload) {
            if(validateInput()) {
                submitReply();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called after replyInput is bound; it only prepares the dialog and its message.
     */
    protected void initViews() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("回复评价...");
    }
}
