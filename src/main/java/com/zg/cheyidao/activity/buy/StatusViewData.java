/*
 * Immutable holder for a status bar's text, text colour, background colour and icon. The
 * constructor sets every value once, and the getters only read them back.
 */
package com.zg.cheyidao.activity.buy;

import android.graphics.drawable.Drawable;

/**
 * 求购详情顶部的状态条：文字、颜色和图标（图标已设好 bounds）
 */
public class StatusViewData {

    private final String text;
    private final int textColor;
    private final int backgroundColor;
    /**
     * The constructor stores the given reference without copying it, so changes made to this
     * Drawable elsewhere show wherever it is used.
     */
    private final Drawable icon;

    public StatusViewData(String text, int textColor, int backgroundColor, Drawable icon) {
        this.text = text;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public Drawable getIcon() {
        return icon;
    }
}
