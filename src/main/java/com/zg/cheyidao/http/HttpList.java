package com.zg.cheyidao.http;

import java.util.ArrayList;

/**
 * DialogHttpResponseHandler 交给页面的列表（返回的 data 数组）
 */
public class HttpList<T> extends ArrayList<T> {
}
