/*
 * sign builds the text in a StringBuilder, sorts params through a TreeMap and hex-encodes the MAC;
 * it keeps no state and wraps any crypto failure in IllegalStateException.
 */
package com.zg.cheyidao.utils;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口签名：按参数名排好序的 “名=值” 用 & 连起来，前面是接口路径（不带域名），后面是时间戳，
 * 用应用和服务器共有的密钥做 HmacSHA256，结果为小写十六进制。服务器用同样的方法核对。
 */
public class SignUtils {

    private static final String APP_KEY = "cheyidao-app-sign-key";

    public static String sign(Map<String, String> params, String apiPath, long timestamp) {
        StringBuilder text = new StringBuilder(apiPath).append('\n');
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            // The last character is a newline only before the first pair, so '&' goes between
            // pairs, e.g. path /a, params {b=2, a=1} and timestamp 100 give "/a\na=1&b=2\n100";
            // empty params give "/a\n\n100".
            if (text.charAt(text.length() - 1) != '\n') {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        text.append('\n').append(timestamp);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(APP_KEY.getBytes(Charset.forName("UTF-8")), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.toString().getBytes(Charset.forName("UTF-8")))) {
                // %02x keeps leading zeros, so each byte gives two characters and the result is 64
                // characters long.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
