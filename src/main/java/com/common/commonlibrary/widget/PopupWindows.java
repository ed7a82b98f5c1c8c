/*
 * A full-width, wrap-height popup shown at the bottom of a window or under an anchor. Showing
 * lowers the host window's alpha to 0.5 and the dismiss listener restores 1.0. When showAnimation
 * is true the bottom slide animations are loaded once in init, played on contentView after each
 * show, and dismiss defers the real close until the out animation ends.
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
public class PopupWindows extends PopupWindow {

    private Window window;
    private View contentView;
    private Context mContext;
    
    
    private Animation in;
    private Animation out;
    
    private boolean showAnimation = false;
    
    /**
     * Receives the end-of-animation message; PopupWindows.super.dismiss() closes the window
     * without re-entering the override.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 0)
            {
                PopupWindows.super.dismiss();
            }
        }
    };
    

    public PopupWindows(Context context,Window window,View contentView,boolean showAnimation)
    {
        super(context);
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
        // Outside touches dismiss the popup, which runs the listener below and restores the window
        // alpha.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setContentView(contentView);
        // Fires after each real close, animated or not, so the host window gets its alpha back.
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
            in = AnimationUtils.loadAnimation(mContext,R.anim.push_bottom_in);
            out = AnimationUtils.loadAnimation(mContext,R.anim.push_bottom_out);
        }
    }
    
    public Animation getOut()
    {
        return out;
    }
    
    public void setOut(Animation out)
    {
        this.out = out;
    }

    public Animation getIn()
    {
        return in;
    }

    public void setIn(Animation in)
    {
        this.in = in;
    }

    
    /**
     * 在底部显示
     */
    public void showPopupBottom()
    {
        setBack(0.5f);
        // Anchored to the decor view so the popup sits at the bottom edge of the whole window.
        this.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
        if(showAnimation)
        {
            contentView.startAnimation(in);
        }
        this.update();
    }
    
    /**
     * 在顶部显示
     */
    public void showPopupTop(View anchor)
    {
        setBack(0.5f);
        // showPopupTop and showPopupLoction behave the same: both drop the popup below the anchor.
        this.showAsDropDown(anchor);
        if(showAnimation)
        {
            contentView.startAnimation(in);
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
            contentView.startAnimation(in);
        }
        this.update();
    }
    
    @Override
    public void dismiss()
    {
        if(showAnimation)
        {
            // The popup remains on screen while out plays; the close is posted only from
            // onAnimationEnd.
            contentView.startAnimation(out);
            
            out.setAnimationListener(new Animation.AnimationListener()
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
        // Alpha 0.5 makes the whole activity window half transparent behind the popup; 1.0 makes
        // it opaque again.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }
}
