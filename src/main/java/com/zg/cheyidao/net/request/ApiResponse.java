/*
 * Pairs converted data with the list total; ResponseHandler fills both.
 */
package com.zg.cheyidao.net.request;

/**
 * 返回的数据和列表总条数
 */
public class ApiResponse<T> {

    public T result;

    public int total;
}
