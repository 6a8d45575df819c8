/*
 * Inserts a comma every three characters into the integer part of a numeric string, then
 * reattaches the fractional part, including its dot, unchanged; null or empty input gives "".
 */
package com.common.utils;

import android.text.TextUtils;

/**
 * 数字字符串按千位加逗号分隔，小数部分原样保留
 */
public class StringFormatUtils {
  public static String getScientificNotation(String value) {
    if (TextUtils.isEmpty(value)){
      return "";
    }
    String xiaoshu = "";
    if (value.contains(".")){
      xiaoshu = value.substring(value.indexOf("."));
      // A leading dot has no integer part, so ".5" is treated as "0" and returns "0.5".
      if (value.indexOf(".")==0){
        value = "0";
      }else{
        value = value.substring(0, value.indexOf("."));
      }
    }
    StringBuilder stringBuilder = new StringBuilder();
    if (value.length() > 3) {
      // For length 7, one leading digit stands alone: "1234567.89" gives "1", then groups 234 and
      // 567, then ".89", producing "1,234,567.89".
      if (value.length() % 3 == 1) {
        stringBuilder.append(value, 0, 1);
        stringBuilder.append(",");

        for (int i = 0; i < value.length() / 3; i++) {
          stringBuilder.append(value, 1 + i * 3, 3 + 1 + i * 3);
          stringBuilder.append(",");
        }
        // Drops the comma appended after the last group.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
      } else if (value.length() % 3 == 2) {
        stringBuilder.append(value, 0, 2);
        stringBuilder.append(",");

        for (int i = 0; i < value.length() / 3; i++) {
          stringBuilder.append(value, 2 + i * 3, 4 + 1 + i * 3);
          stringBuilder.append(",");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
      } else {
        for (int i = 0; i < value.length() / 3; i++) {
          stringBuilder.append(value, 0 + i * 3, 2 + 1 + i * 3);
          stringBuilder.append(",");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
      }
    } else {
      // Three or fewer characters need no separator.
      return value + xiaoshu;
    }

    return stringBuilder.append(xiaoshu).toString();
  }
}
