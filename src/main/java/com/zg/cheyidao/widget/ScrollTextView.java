/*
 * TextView meant to cycle home-page notice titles with a dismiss and a show animation. init builds
 * the Handler, a ScrollRunnable and the two animation listeners, each given this view. showNext
 * starts the cycle from the first notice.
 */
package com.zg.cheyidao.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.HomepageNotice;

import java.util.List;

public class ScrollTextView extends TextView {

    List<HomepageNotice> content;
    Handler handler;
    ScrollRunnable scrollRunnable;
    int index;
    Animation dismissAnimation;
    Animation showAnimation;
    private Context context;
    /**
     * Set once showNext posts the runnable; while it is true, further showNext calls do nothing.
     */
    private boolean scrolling;

    public ScrollTextView(Context context) {
        super(context);
        init(context);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Created on the constructing thread, so posted runnables run on that thread's looper.
        handler = new Handler();
        scrolling = false;
        scrollRunnable = new ScrollRunnable(this);
        index = 0;
        dismissAnimation = AnimationUtils.loadAnimation(this.context, R.anim.news_dismiss);
        dismissAnimation.setAnimationListener(new DismissAnimationListener(this));
        showAnimation = AnimationUtils.loadAnimation(this.context, R.anim.news_show);
        showAnimation.setAnimationListener(new ShowAnimationListener(this));
    }

    public void showNext() {
        // Always shows item 0 and posts the runnable 2 seconds later; the guard keeps a second
        // call from posting it twice.
        if (content == null || content.size() <= 0 || scrolling) {
            return;
        }
        setText(content.get(0).getTitle());
        handler.postDelayed(scrollRunnable, 2000L);
        scrolling = true;
    }

    public List<HomepageNotice> getContent() {
        return content;
    }

    /**
     * Only stores the list; showNext must be called afterwards to start anything.
     */
    public void setContent(List<HomepageNotice> content) {
        this.content = content;
    }

}
