/*
 * Static wrappers that read and write typed values in one private SharedPreferences file named by
 * SP_NAME. The file is fetched through CommonApplication's context on every call. Writes use
 * apply, so the in-memory value changes at once and the disk write happens in the background. For
 * a missing key the getters return a fixed default: 0, an empty string or false, and null for
 * JSON.
 */
package com.common.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.common.base.CommonApplication;

import java.util.Map;

public final class LibSPUtils {

  /**
   * Every method reads and writes this one file name. Another name would open a separate, empty
   * file.
   */
  public static final String SP_NAME = "sp_app_data";

  public static void getMap(String key) {
  }

  public static void putMap(String key, Map<String, Object> map) {
  }

  /** 缓存SpUtil
   * @param key
   * @param value
   */
  public static void putJson(String key, JSONObject value) {
    // Stores the object as its JSON text. A null value throws before anything is written.
    CommonApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
        .putString(key, value.toJSONString()).apply();
  }

  /** 缓存SpUtil
   * @param key
   * @param value
   */
  public static void putInteger(String key, Integer value) {
    // The boxed value is unboxed for putInt, so null throws a NullPointerException. The Boolean,
    // Float and Long setters behave the same way.
    CommonApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
        .putInt(key, value).apply();
  }

  /** 缓存SpUtil
   * @param key
   * @param value
   */
  public static void putString(String key, String value) {
    CommonApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
        .putString(key, value).apply();
  }

  /** 缓存SpUtil
   * @param key
   * @param value
   */
  public static void putBoolean(String key, Boolean value) {
    CommonApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
        .putBoolean(key, value).apply();
  }

  /** 缓存SpUtil
   * @param key
   * @param value
   */
  public static void putFloat(String key, Float value) {
    CommonApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
        .putFloat(key, value).apply();
  }

  /** 缓存SpUtil
   * @param key
   * @param value
   */
  public static void putLong(String key, Long value) {
    CommonApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
        .putLong(key, value).apply();
  }
  /** 获取SpUtil
   * @param key
   */
  public static JSONObject getJson(String key) {
    // A missing key and an empty string both return null. So does text that fastjson cannot parse
    // into an object.
    String string = CommonApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        .getString(key, "");
    if (StringUtils.isEmpty(string)) {
      return null;
    } else {
      try {
        return JSON.parseObject(string);
      } catch (Exception e) {
        return null;
      }
    }
  }

  /** 获取SpUtil
   * @param key
   */
  public static Integer getInteger(String key) {
    // If the key was stored with another type, SharedPreferences throws a ClassCastException, here
    // and in the other typed getters.
    return CommonApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        .getInt(key, 0);
  }

  /** 获取SpUtil
   * @param key
   */
  public static String getString(String key) {
    return CommonApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        .getString(key, "");
  }

  /** 获取SpUtil
   * @param key
   */
  public static Boolean getBoolean(String key) {
    return CommonApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        .getBoolean(key, false);
  }

  /** 获取SpUtil
   * @param key
   */
  public static Float getFloat(String key) {
    return CommonApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        .getFloat(key, 0);
  }

  /** 获取SpUtil
   * @param key
   */
  public static Long getLong(String key) {
    return CommonApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        .getLong(key, 0);
  }

  /** 私有初始方法
   */
  private LibSPUtils() {
    // Throwing here stops instantiation, even through reflection.
    throw new RuntimeException("U can't init me ... ");
  }
}
