/*
 * Defines the hooks that the requirement fragments call on their host activity to switch steps,
 * pick pictures, finish uploads and control the upload menu.
 */
package com.zg.cheyidao.activity.requirepage;

import java.io.IOException;

public interface CallBack {
    void dismissAllView(int pagenum);                  //切换fragment

    void selectFromPic(int PageNum)throws IOException;          //图片或拍摄图片

    void uploadResult();

    void setCloseMenu();

    void setControlMenuBack();
}
