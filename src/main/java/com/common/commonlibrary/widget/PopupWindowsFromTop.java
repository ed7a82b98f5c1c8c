/*
 * A popup with the same show and dismiss flow as the bottom variant, but its optional animations
 * slide from the top. Each show halves the host window's alpha and plays tin on contentView; an
 * animated dismiss plays tout and closes only when its end posts message 0 to the Handler. The
 * dismiss listener then sets the host window alpha back to 1.
 */
package com.common.commonlibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.common.commonlibrary.R;

/**
 * 可以弹出底部和顶部弹出框
 *
 *
 */
@SuppressLint("HandlerLeak")
public class PopupWindowsFromTop extends PopupWindow {

    private Window window;
    private View contentView;
    private Context mContext;


    /**
     * Loaded only in init when showAnimation is true; there are no setters, so they stay null
     * otherwise.
     */
    private Animation tin;
    private Animation tout;

    private boolean showAnimation = false;

    /**
     * The qualified super call closes the window directly, skipping this class's animated dismiss.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 0)
            {
                PopupWindowsFromTop.super.dismiss();
            }
        }
    };


    public PopupWindowsFromTop(Context context, Window window, View contentView, boolean showAnimation)
    {
        this.mContext = context;
        this.window = window;
        this.contentView = contentView;
        this.showAnimation = showAnimation;
        init();
    }

    private void init()
    {
        this.setTouchable(true);
        this.setFocusable(true);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setContentView(contentView);
        this.setOnDismissListener(new OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                setBack(1.0f);
            }
        });
        this.update();
        if(showAnimation)
        {
            tin = AnimationUtils.loadAnimation(mContext,R.anim.push_top_in);
            tout = AnimationUtils.loadAnimation(mContext,R.anim.push_top_out);
        }
    }

    /**
     * 在底部显示
     */
    public void showPopupBottom()
    {
        setBack(0.5f);
        // Even with top-slide animations, this variant can be placed at the window's bottom edge.
        this.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
        if(showAnimation)
        {
            contentView.startAnimation(tin);
        }
        this.update();
    }

    /**
     * 在顶部显示
     */
    public void showPopupTop(View anchor)
    {
        setBack(0.5f);
        // Same as showPopupLoction: the popup drops below the anchor.
        this.showAsDropDown(anchor);
        if(showAnimation)
        {
            contentView.startAnimation(tin);
        }
        this.update();
    }

    /**
     * 在指定控件下方显示
     */
    public void showPopupLoction(View anchor)
    {
        setBack(0.5f);
        this.showAsDropDown(anchor);
        if(showAnimation)
        {
            contentView.startAnimation(tin);
        }
        this.update();
    }

    @Override
    public void dismiss()
    {
        // Without animation the close is immediate and the dismiss listener restores the alpha at
        // once.
        if(showAnimation)
        {
            contentView.startAnimation(tout);

            tout.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {

                }
                @Override
                public void onAnimationRepeat(Animation animation)
                {

                }
                @Override
                public void onAnimationEnd(Animation animation)
                {
                    // Posting through the Handler runs the real close later, outside the animation
                    // callback.
                    handler.sendEmptyMessage(0);
                }
            });
        }
        else
        {
            super.dismiss();
        }
    }
    /**
     * 设置窗口不透明度
     */
    private void setBack(float f)
    {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = f;
        // The dim flag is added on every call, including the restore to 1.0, and is not cleared
        // here.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }
}
