/*
 * Makes the status bar translucent on API 19 and above and pads toolbars down by the status bar
 * height so their content sits below it; below 19 both methods return at once. init works on an
 * activity's standard toolbar and also grows its height, while setup only pads the toolbar it is
 * given.
 */
package com.zg.cheyidao.helper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;

import com.common.commonlibrary.utils.CommonUtil;
import com.zg.cheyidao.R;

/**
 * 沉浸式状态栏：内容延伸到状态栏下，标题栏加上状态栏的高度
 */
public class ToolbarHelper {

    /**
     * fragment 自带的标题栏：同样加上状态栏的高度
     */
    public static void setup(Toolbar toolbar) {
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        Context context = toolbar.getContext();
        // A toolbar's context can be a wrapper such as a themed context, so base contexts are
        // followed until an Activity is reached.
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        int statusBarHeight = CommonUtil.getStatusBarHeight((Activity) context);
        // Only the top padding changes; unlike init, the height is left to the layout.
        toolbar.setPadding(toolbar.getPaddingLeft(), statusBarHeight, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }

    public static void init(Activity activity) {
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View toolbar = activity.findViewById(R.id.id_toolbar);
        if (toolbar != null) {
            int statusBarHeight = CommonUtil.getStatusBarHeight(activity);
            toolbar.setPadding(toolbar.getPaddingLeft(), statusBarHeight, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
            // The height becomes action bar height plus status bar height, so the added top
            // padding does not squeeze the toolbar's content; the layout params are changed in
            // place.
            toolbar.getLayoutParams().height = CommonUtil.getActionBarHeight(activity) + statusBarHeight;
        }
    }
}
