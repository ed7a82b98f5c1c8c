package com.zg.cheyidao.bean.event;

/**
 * 预约订单变化事件：type 0 已预约，1 已取消。
 */
public class OrderEvent {
    public int type;
}
