package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * Empty serializable type with no fields or methods.
 */
public class EvalGoods implements Serializable {
}
