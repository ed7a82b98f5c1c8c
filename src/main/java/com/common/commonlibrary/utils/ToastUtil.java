/*
 * Reuses one Toast across calls and replaces its text. A new message then replaces the one on
 * screen instead of queueing behind it.
 */
package com.common.commonlibrary.utils;

import android.widget.Toast;

import com.common.commonlibrary.App;

public class ToastUtil {
	private ToastUtil(){}
	
	/**
	 * Created on the first show, with the application context.
	 */
	private static Toast toast = null;
	public static void show(String s){
		if(toast == null){
			toast = Toast.makeText(App.getAppContext(), s, Toast.LENGTH_SHORT);
		}
		else {
			toast.setText(s);
		}
		toast.show();
	}
	public static void show(int resId){
		if(toast == null)
			toast = Toast.makeText(App.getAppContext(), resId, Toast.LENGTH_SHORT);
		else toast.setText(resId);
		toast.show();
	}
}
