/*
 * Receives the part source the user picked in the popup.
 */
package com.zg.cheyidao.activity.need;

/**
 * 配件来源弹窗选好后交给配件清单
 */
public interface PartListListener {

    void onSourceSelected(String source);
}
