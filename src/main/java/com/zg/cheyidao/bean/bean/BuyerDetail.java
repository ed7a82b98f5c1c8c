/*
 * Empty serializable type with no fields or methods.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class BuyerDetail implements Serializable {
}
