/*
 * Converts between JSON and Java objects with a new default Gson on each call. Errors are caught
 * and reported as a null result, so callers must treat null as failure.
 */
package com.common.commonlibrary.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.List;

public class JsonUtil {

  /**
   * Null or empty input returns null without parsing. A parse error prints a stack trace and also
   * returns null.
   */
  public static <T> T jsonObjToJava(String jsonStr, Class<T> clazz) {
    T entity = null;
    if (!StringUtil.isEmpty(jsonStr)) {

      try {
        GsonBuilder gsonb = new GsonBuilder();
        Gson gson = gsonb.create();
        entity = gson.fromJson(jsonStr, clazz);

      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return entity;
  }

  /**
   * type must describe the whole list, such as a TypeToken<List<Foo>> type. Empty input or any
   * parse error gives null, and the error is dropped without a trace.
   */
  public static <T> List<T> jsonArrayToJava(String jsonStr, Type type) {
    List<T> list = null;
    if (StringUtil.isEmpty(jsonStr)) {

    } else {
      try {
        GsonBuilder gsonb = new GsonBuilder();
        Gson gson = gsonb.create();
        list = gson.fromJson(jsonStr, type);

      } catch (Exception e) {

      }
    }

    return list;

  }


  /**
   * Serialises obj as the given declared type, which matters for generic collections. On an
   * exception it returns null.
   */
  public static String javaToJson(Object obj, Type type) {
    String jsonStr = null;

    try {
      GsonBuilder gsonb = new GsonBuilder();
      Gson gson = gsonb.create();
      jsonStr = gson.toJson(obj, type);

    } catch (Exception e) {

    }
    return jsonStr;
  }

  public static String javaToJson(Object obj) {
    String jsonStr = null;

    try {
      GsonBuilder gsonb = new GsonBuilder();
      Gson gson = gsonb.create();
      jsonStr = gson.toJson(obj);

    } catch (Exception e) {

    }
    return jsonStr;
  }
}
