/*
 * Builds MaterialDialog confirmation dialogs from plain strings and optional button callbacks.
 */
package com.zg.cheyidao.util;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 常用的确认对话框
 */
public class DialogUtils {

    /**
     * 标题、内容和两个按钮；点按钮时调用对应的回调（可为 null），对话框随之关闭
     */
    public static MaterialDialog dialogNotitle(Context context, String title, String content, String negative, String positive,
                                               MaterialDialog.SingleButtonCallback onPositive,
                                               MaterialDialog.SingleButtonCallback onNegative, boolean cancelable) {
        // cancelable decides whether the back key and touches outside close the dialog.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .negativeText(negative)
                .positiveText(positive)
                .cancelable(cancelable);
        // A null callback is simply not registered, so that button only dismisses the dialog.
        if (onPositive != null) {
            builder.onPositive(onPositive);
        }
        if (onNegative != null) {
            builder.onNegative(onNegative);
        }
        // build() does not show the dialog; the caller still calls show().
        return builder.build();
    }
}
