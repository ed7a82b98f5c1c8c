package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class PartOrderBuyerDetail implements Serializable {
}
