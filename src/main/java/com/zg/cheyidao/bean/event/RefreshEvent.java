package com.zg.cheyidao.bean.event;

/**
 * 退款列表和详情的刷新事件，refresh 为 true 时重新加载。
 */
public class RefreshEvent {
    public boolean refresh;
}
