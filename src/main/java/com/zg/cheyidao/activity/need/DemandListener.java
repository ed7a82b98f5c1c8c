/*
 * Two host callbacks: the cart's part count changed, and publishing succeeded.
 */
package com.zg.cheyidao.activity.need;

/**
 * 填写求购页通知宿主：求购清单的配件数、发布成功
 */
public interface DemandListener {

    void onCartChanged(int count);

    void onPublishSuccess();
}
