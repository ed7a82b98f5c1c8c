/*
 * Quantity picker that inflates a minus button, a number text and a plus button into this frame.
 * Each button gets a listener object that receives this view. Every value change ends in
 * setNumber, which stores the number, shows it and notifies the listener if one is set.
 */
package com.zg.cheyidao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zg.cheyidao.R;

/**
 * 数量选择控件
 */
public class NumberSelectView extends FrameLayout {
    private TextView numberView;
    private int number;
    private NumberChangeListener onNumberChangeListener;

    public NumberSelectView(Context context) {
        super(context);
        init();
    }

    public NumberSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_number_select, this);
        ImageButton minus = (ImageButton) view.findViewById(R.id.minus);
        numberView = (TextView) view.findViewById(R.id.number);
        ImageButton add = (ImageButton) view.findViewById(R.id.add);

        minus.setOnClickListener(new DecreaseClickListener(this));
        add.setOnClickListener(new IncreaseClickListener(this));

        // Runs before any caller can register a listener, so the starting value 1 is never
        // reported.
        setNumber(1);
    }

    /**
     * Clamped at 0: from 0 the value goes to -1 and back to 0, and setNumber still fires the
     * listener with 0.
     */
    final void decrease() {
        number--;
        if (number < 0) {
            number = 0;
        }
        setNumber(number);
    }

    /**
     * No upper bound is applied here.
     */
    final void increase() {
        number++;
        setNumber(number);
    }

    public int getNumber() {
        return number;
    }

    public NumberChangeListener getOnNumberChangeListener() {
        return onNumberChangeListener;
    }

    /**
     * Accepts any int, negatives included, without clamping; the listener fires even when the
     * value is unchanged.
     */
    public void setNumber(int number) {
        this.number = number;
        numberView.setText(String.valueOf(number));
        if (onNumberChangeListener != null) {
            onNumberChangeListener.onNumberChanged(number);
        }
    }

    public void setOnNumberChangeListener(NumberChangeListener onNumberChangeListener) {
        this.onNumberChangeListener = onNumberChangeListener;
    }

}
