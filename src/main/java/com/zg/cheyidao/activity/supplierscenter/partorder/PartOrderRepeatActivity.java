/*
 * Lets the user write a reply to an evaluation and send it. Tapping the upload menu item checks
 * that the text is not empty, then posts evalId and the text. On result 1 it toasts, returns the
 * text to the caller under the "repeat" extra with RESULT_OK, and finishes.
 */
package com.zg.cheyidao.activity.supplierscenter.partorder;

import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.bean.result.Result;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_part_order_repeat)
public class PartOrderRepeatActivity extends BaseActivity {

    @ViewById
    EditText edPartorderRepeat;

    /**
     * Sent to the server as the "gevalId" parameter.
     */
    @Extra
    String evalId;

    @Extra
    String orderId;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_upload, menu);
        // The first menu item, the upload action, is forced to stay visible in the action bar.
        MenuItemCompat.setShowAsAction(menu.getItem(0), MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.require_upload) {
            // No request is made while the text is empty; checkInfo has already shown the prompt.
            if (checkInfo()) {
                RequestParams requestParams = new RequestParams();

                requestParams.put("gevalId", evalId);
                requestParams.put("evalseller_state", 1);
                requestParams.put("explain", edPartorderRepeat.getText().toString());

                HttpClient.post("https://api.partsorders.example/AppService/Service/doExplainGoodsPraise.html", requestParams, new HttpHandler<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        // Only result 1 counts as success; any other value leaves the screen open
                        // with no message, so the user can try again.
                        if (result.getResult() == 1) {

                            ToastUtil.show("已提交");
                            Intent intent = new Intent();

                            // The reply is read again from the field when the response arrives, so
                            // the text returned to the caller is whatever the field holds at that
                            // point.
                            intent.putExtra("repeat", edPartorderRepeat.getText().toString());

                            setResult(RESULT_OK, intent);

                            finish();
                        }
                    }
                });
            }
        } else
            return super.onOptionsItemSelected(item);
        // The upload item is always reported as handled, whether or not a request was sent.
        return true;
    }

    /**
     * Returns false and shows a toast when the reply is empty.
     */
    private boolean checkInfo() {
        boolean tag = true;
        if (StringUtil.isEmpty(edPartorderRepeat.getText().toString())) {
            tag = false;
            ToastUtil.show("请输入回复内容!");
        }
        return tag;
    }

}
