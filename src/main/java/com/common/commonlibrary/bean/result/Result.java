/*
 * Serializable bean carrying the result code and message fields common to server replies. The
 * fields are read and written only through plain getters and setters.
 */
package com.common.commonlibrary.bean.result;

import java.io.Serializable;

/**
 * 服务器返回的公共结构 {"result", "message", ...}；result 大于 0 表示成功。
 */
public class Result implements Serializable {

  private int result;
  private String message;

  public Result() {
  }

  public int getResult() {
    return result;
  }

  public void setResult(int result) {
    this.result = result;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }
}
