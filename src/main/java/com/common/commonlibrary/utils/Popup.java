/*
 * Wraps a PopupWindow that shows a view at full width below an anchor view. The two-argument
 * constructor shows it at once under tempView. The one-argument constructor only configures it, so
 * the caller must call showAsDropDown later.
 */
package com.common.commonlibrary.utils;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class Popup {

  private PopupWindow mPopupWindow;

  public Popup(final View menuView, View tempView) {
    mPopupWindow = new PopupWindow(menuView );
    mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    // The background drawable is set along with outside-touchable and focusable, so a tap outside
    // the popup dismisses it.
    mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    mPopupWindow.setOutsideTouchable(true);
    mPopupWindow.setFocusable(true);
    mPopupWindow.showAsDropDown(tempView);


  }

  public Popup(final View menuView) {
    mPopupWindow = new PopupWindow(menuView );
    mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    mPopupWindow.setOutsideTouchable(true);
    mPopupWindow.setFocusable(true);


  }

  public void showAsDropDown(View view) {
    mPopupWindow.showAsDropDown(view);
  }
}
