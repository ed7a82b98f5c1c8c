/*
 * A borderless waiting dialog that shows a loading layout with a text label, centred and without
 * dimming what lies behind it. The key listener set in the constructor reads two flags at each key
 * event: backKeyDismiss decides whether keys are swallowed, and dismissFinishActivity decides
 * whether closing by back also finishes the host Activity. setDismissFinishActivity(true) forces
 * backKeyDismiss on, but a later setBackKeyDismiss(false) turns it off again, so call order
 * matters.
 */
package com.common.commonlibrary.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.common.commonlibrary.R;

/**
 * 用于等待的progress对话框
 */
public class AwaitProgressBar extends Dialog {

    private Context mContext;
    private LayoutInflater inflater;
    private TextView progressText;
    private WindowManager.LayoutParams lp;
    //在返回键按下时,是否退回上一个界面
    private boolean dismissFinishActivity = false;
    //是否需要在返回键按下时推出
    private boolean backKeyDismiss = true;

    public AwaitProgressBar(Context context) {

        super(context, R.style.Dialog);
        mContext = context;

        /**点击dialog之外的区域，dialog不会关闭*/
        setCanceledOnTouchOutside(false);

        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // With back dismissal off, every key event is consumed, not only back, so no key
                // can close the dialog.
                if (!backKeyDismiss) {
                    return true;
                } else {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (isShowing()) {
                            dismiss();
                            try {
                                // The cast throws ClassCastException when the dialog was built
                                // with a non-Activity context; the catch below swallows it and the
                                // dialog is still closed.
                                if (dismissFinishActivity) {
                                    ((Activity) mContext).finish();
                                }
                            } catch (Exception exception) {
                                //非Activity,不做处理。
                            }
                        }
                        // Back is consumed even when the dialog is not showing, so it is not
                        // passed on by this listener.
                        return true;
                    }
                }
                // Keys other than back fall through to the default dialog handling.
                return false;
            }
        });

        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.widget_loading, null);
        progressText = (TextView) view.findViewById(R.id.loading_text);
        this.setContentView(view);
        //全局减少背景暗度。
        lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // A zero dim amount leaves the content behind undimmed, and alpha 1 keeps the dialog
        // window fully opaque.
        lp.dimAmount = 0f;
        lp.alpha = 1f;
        this.getWindow().setAttributes(lp);
    }

    /**
     * 返回键禁用属性设置
     */

    public void setBackKeyDismiss(boolean backKeyDismiss) {
        this.backKeyDismiss = backKeyDismiss;
    }

    /**
     * 设置返回按键关闭对话框时结束当前Activity
     */

    public void setDismissFinishActivity(boolean dismissFinishActivity) {
        this.dismissFinishActivity = dismissFinishActivity;
        if (dismissFinishActivity) {
            // 返回键必须可用,否则无法结束Activity
            backKeyDismiss = true;
        }
    }

    public void setProgressText(String text) {
        progressText.setText(text);
    }

    public void setProgressText(int rid) {
        // rid is a string resource id, resolved by TextView.setText(int).
        progressText.setText(rid);
    }
}
