/*
 * Shows the current nickname from the intent in an editable field, with the keyboard raised, and
 * posts a new name when the save menu item is tapped. saveNickname turns down a blank or unchanged
 * name with a toast before any request is made. The activity closes only when the request
 * succeeds.
 */
package com.zg.cheyidao.activity.account;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.bean.result.Result;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.CommonUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_edit_nickname)
public class EditNicknameActivity extends BaseActivity {

    @Extra
    protected String nickname;

    @ViewById(R.id.edit_nickname_nickname)
    protected EditText etNickname;

    @AfterViews
    protected void init() {
        CommonUtil.showInputMethod(this, getCurrentFocus());
        etNickname.setText(nickname);
        // Puts the cursor after the last character. The nickname extra must be non-null, because
        // both this line and saveNickname call methods on it.
        etNickname.setSelection(nickname.length());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_nickname, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.edit_nickname_save) {
            saveNickname();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 保存昵称
     */
    private void saveNickname() {
        // Trimming makes a spaces-only entry count as empty. A name that differs only by
        // surrounding spaces counts as unchanged.
        String newNickname = etNickname.getText().toString().trim();
        if (newNickname.equals("")) {
            ToastUtil.show("昵称不能为空");
        } else if (nickname.equals(newNickname)) {
            ToastUtil.show("请修改昵称");
        } else {
            RequestParams params = new RequestParams();
            params.put("memberName", newNickname);
            // No progress indicator is shown for this request, and nothing happens on failure; the
            // screen stays open until a success.
            HttpClient.post("http://api.service.example/AppService/Service/editBuyerName.html", params,
                    new HttpHandler<Result>() {
                @Override
                public void onSuccess(Result result) {
                    finish();
                }
            });
        }
    }
}
