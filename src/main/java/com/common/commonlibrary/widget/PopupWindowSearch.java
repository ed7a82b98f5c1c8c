/*
 * A full-width, wrap-height popup that can appear at the bottom of a window, below an anchor, or
 * offset under an anchor for a search field, with optional slide animations. Every show method
 * halves the host window's alpha through setBack, and the dismiss listener set in init restores it
 * to 1. With showAnimation, dismiss plays the out animation first and closes the popup only when a
 * Handler message posted at its end calls the superclass dismiss.
 */
package com.common.commonlibrary.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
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
public class PopupWindowSearch extends PopupWindow {

    private Window window;
    private View contentView;
    private Context mContext;
    
    
    private Animation in;
    private Animation out;
    
    private boolean showAnimation = false;
    
    /**
     * 在顶部弹出什么位置要和弹出框对其
     */
    private int height;
    
    /**
     * Message 0 triggers the real close; the qualified super call bypasses the overridden dismiss
     * so the animation is not replayed. The Handler binds to the constructing thread's Looper.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 0)
            {
                PopupWindowSearch.super.dismiss();
            }
        }
    };
    

    public PopupWindowSearch(Context context,Window window,View contentView,boolean showAnimation)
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
        this.setOutsideTouchable(true);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // Android versions.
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
        // in and out stay null unless showAnimation is true; setIn and setOut can replace them.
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
        this.showAsDropDown(anchor);
        if(showAnimation)
        {
            contentView.startAnimation(in);
        }
        this.update();
    }
    /**
     * 搜索框放大镜弹出框
     * 第一个View:表示编辑框的父布局
     * 第二个View:表示弹出框对其顶部的View
     * 第三个View:展开后的view,用于获取宽度
     */
	public void showPopupTopSearch(final View parent,final View anchor,final View edit)
	{
		setBack(0.5f);
		
		// The popup is first shown with the current offset, which is 0 on the first call, then
		// moved once the anchor's tree finishes layout and the widths are known.
		ViewTreeObserver viewTreeObserver = anchor.getViewTreeObserver();
		viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				// Removed at once so the offset is computed only once per call.
				anchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				// The field height holds the x offset that centres the edit width within parent:
				// parent 1080 px and edit 600 px give 540 - 300 = 240.
				height = parent.getWidth()/2 - edit.getWidth()/2;
				// Passing -1 for width and height keeps the popup's current size.
				PopupWindowSearch.this.update(anchor, height, 0, -1, -1);
			}
		});
		this.showAsDropDown(anchor, height, 0);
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
            contentView.startAnimation(out);
            
            // The listener only posts message 0, so the close happens on the Handler's thread
            // after the animation ends.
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
        // Changes the alpha of the host window, not the popup; FLAG_DIM_BEHIND is added and never
        // cleared here.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }
}
