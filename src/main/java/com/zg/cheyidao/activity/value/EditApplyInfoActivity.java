/*
 * Lets the user edit four invoice values (applier, mail, title, phone) and hands them back to the
 * screen that opened it as an activity result. fillFields pushes the held strings into the edit
 * boxes once they are bound, and submitApplyInfo reads the boxes back, validates them and finishes
 * with a result.
 */
package com.zg.cheyidao.activity.value;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.zg.cheyidao.activity.BaseActivity;
import com.common.commonlibrary.utils.ToastUtil;
import com.common.commonlibrary.utils.StringUtil;

public class EditApplyInfoActivity extends BaseActivity {
    String applierName;
    String mailAddress;
    String applyTitle;
    String applyPhone;

    EditText applierEdit;
    EditText mailEdit;
    EditText titleEdit;
    EditText phoneEdit;

    /**
     * Must run after the four EditText fields are bound, or each setText call throws on a null
     * field.
     */
    protected void fillFields() {
        applierEdit.setText(applierName);
        mailEdit.setText(mailAddress);
        titleEdit.setText(applyTitle);
        phoneEdit.setText(applyPhone);
    }

    /**
     * The phone check runs before the name check, so a bad phone is reported first even when the
     * name is also bad.
     */
    protected void submitApplyInfo() {
        String applier = applierEdit.getText().toString();
        String mail = mailEdit.getText().toString();
        String title = titleEdit.getText().toString();
        String phone = phoneEdit.getText().toString();

        // A phone passes only if it is non-empty and at least 11 characters long. A 10-digit entry
        // sets an error on the phone box, and the screen stays open.
        if(!StringUtil.isEmpty(phone)  && phone.length() >= 11) {
            if(StringUtil.isValidName(applier)) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putCharSequence("applier",applier) ;
                bundle.putCharSequence("mail",mail) ;
                bundle.putCharSequence("title",title) ;
                bundle.putCharSequence("phone",phone);
                intent.putExtra("edit",bundle);
                // Result code 1 carries a bundle stored under "edit" with the keys applier, mail,
                // title and phone. The opener reads these same keys back.
                setResult(1,intent);
                finish();
            }else {
                ToastUtil.show("请输入正确的姓名！");
            }
        }else {
            phoneEdit.setError("请输入正确的手机号");
        }
    }
}
