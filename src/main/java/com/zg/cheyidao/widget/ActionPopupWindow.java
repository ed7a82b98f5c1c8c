/*
 * Dims the host window by setting its layout alpha to 0.5 when the popup is shown through either
 * show method, and restores the saved alpha on dismiss. dimWindow and dismiss share the dimmed
 * flag, so repeated shows dim once and dismiss restores once.
 */
package com.zg.cheyidao.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 页面上的操作弹窗：全宽，显示期间把所在窗口调暗，关闭后恢复。
 * show() 从窗口底部弹出，show(anchor) 显示在 anchor 下方。
 * focusable 为 true 时弹窗取得焦点（可输入，返回键关闭）；为 false 时点击弹窗外关闭，触摸同时交给下面的页面。
 */
public class ActionPopupWindow extends PopupWindow {

    private static final float DIM_ALPHA = 0.5f;

    private final Window window;
    /**
     * The window's alpha before dimming, restored on dismiss.
     */
    private float windowAlpha = 1f;
    private boolean dimmed;

    public ActionPopupWindow(Context context, Window window, View content, boolean focusable) {
        super(context);
        this.window = window;
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(focusable);
        setOutsideTouchable(true);
        // A background drawable is set so outside touches and the back key can dismiss the popup
        // on older Android versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show() {
        showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void show(View anchor) {
        // PopupWindow's one-argument showAsDropDown delegates to the three-argument form
        // overridden below, so this path also dims.
        showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        dimWindow();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        dimWindow();
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dimmed) {
            dimmed = false;
            setWindowAlpha(windowAlpha);
        }
    }

    private void dimWindow() {
        // Showing again while dimmed skips this, so 0.5 is never saved as the original alpha.
        if (!dimmed) {
            dimmed = true;
            windowAlpha = window.getAttributes().alpha;
            setWindowAlpha(DIM_ALPHA);
        }
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }
}
