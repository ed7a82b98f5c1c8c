package com.zg.cheyidao.widget;

/**
 * 语音文件的设置：下载或录下的语音以 fileName 加扩展名保存
 */
public class RecordConfig {

    public static String fileName = "voice";
}
