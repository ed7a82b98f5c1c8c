package com.zg.cheyidao.activity.need;

/**
 * 填写求购页的结果回调（目前没有页面设置它）
 */
public interface NeedResultCallback {
}
