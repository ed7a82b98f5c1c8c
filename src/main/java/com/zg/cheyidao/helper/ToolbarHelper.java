package com.zg.cheyidao.helper;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.common.commonlibrary.utils.CommonUtil;
import com.zg.cheyidao.R;

/**
 * 沉浸式状态栏：内容延伸到状态栏下，标题栏加上状态栏的高度
 */
public class ToolbarHelper {

    public static void init(Activity activity) {
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View toolbar = activity.findViewById(R.id.id_toolbar);
        if (toolbar != null) {
            int statusBarHeight = CommonUtil.getStatusBarHeight(activity);
            toolbar.setPadding(toolbar.getPaddingLeft(), statusBarHeight, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
            toolbar.getLayoutParams().height = CommonUtil.getActionBarHeight(activity) + statusBarHeight;
        }
    }
}
