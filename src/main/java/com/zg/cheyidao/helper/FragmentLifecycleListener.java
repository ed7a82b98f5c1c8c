package com.zg.cheyidao.helper;

import android.os.Message;

/**
 * 接收 EventBus 消息的页面：getFragmentContainerIds() 返回它处理的消息 what
 */
public interface FragmentLifecycleListener {

    int[] getFragmentContainerIds();

    void handleMessage(Message msg);
}
