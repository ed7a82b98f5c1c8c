package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class DetailedAddress implements Serializable {
}
