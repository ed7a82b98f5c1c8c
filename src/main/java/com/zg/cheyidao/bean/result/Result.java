/*
 * Empty subclass. Files in this package that import the library Result shadow this one.
 */
package com.zg.cheyidao.bean.result;

public class Result extends com.common.commonlibrary.bean.result.Result {
}
