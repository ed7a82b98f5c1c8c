/*
 * Callback that receives the new number each time NumberSelectView's count changes.
 */
package com.zg.cheyidao.widget;

/**
 * NumberSelectView 的数量变化回调
 */
public interface NumberChangeListener {

    void onNumberChanged(int number);
}
