package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 卖家看到的配件订单详情，字段与买家的相同
 */
public class PartOrderSellerDetail extends PartOrderBuyerDetail implements Serializable {
}
