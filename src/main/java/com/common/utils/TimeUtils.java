/*
 * Converts between date strings and epoch milliseconds using SimpleDateFormat with the China
 * locale, reformats date strings from one pattern to another, and turns hour or second counts into
 * milliseconds or clock text. The formatTime overloads parse with a source pattern (by default
 * yyyy-MM-dd HH:mm:ss) and print with a target pattern.
 */
package com.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
  static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
  static final String TIME_FORMAT_YMD = "yyyy-MM-dd";
  static final String DEFAULT_TIME_FORMAT = "MM-dd HH:mm";

  public static long parseTime(String dataT) throws ParseException {
    return parseTime(TIME_FORMAT, dataT);
  }

  public static long parseTime(String format, String dataT) throws ParseException {
    SimpleDateFormat sim = new SimpleDateFormat(format, Locale.CHINA);
    TimeZone timeZone = TimeZone.getTimeZone("GMT+8");
    sim.setTimeZone(timeZone);
    // Changes the JVM-wide default time zone, which convertToTime then uses when formatting
    // because it sets no zone of its own.
    TimeZone.setDefault(timeZone);
    return sim.parse(dataT).getTime();
  }

  public static String convertToTime(long dataT) {
    return convertToTime(TIME_FORMAT, dataT);
  }

  public static String convertToTime(String format, long dataT) {
    SimpleDateFormat sim = new SimpleDateFormat(format, Locale.CHINA);
    return sim.format(new Date(dataT));
  }

  public static long parseHourToMs(String hours) throws Exception {
    if (TextUtils.isEmpty(hours)) return 0;
    // Fractional hours are allowed: "1.5" gives 5400000 ms, and the cast truncates any fraction of
    // a millisecond.
    return (long) (Double.valueOf(Double.parseDouble(hours)) * 60 * 60 * 1000);
  }

  public static long parseHourToMs(int hours) {
    // Casting to long before multiplying keeps large hour counts from overflowing int arithmetic.
    return (long) hours * 60 * 60 * 1000;
  }

  public static String formatTime(String format, String oldFormat, String time) {
    try {
      return convertToTime(format, parseTime(oldFormat, time));
    } catch (ParseException e) {
      e.printStackTrace();
    }
    // When the text does not match oldFormat, the input is returned unchanged.
    return time;
  }

  public static String formatTime(String newFormat, String time) {
    return formatTime(newFormat, TIME_FORMAT, time);
  }

  public static String formatTime(String time) {
    return formatTime(DEFAULT_TIME_FORMAT, time);
  }

  public static String formatTimeYMD(String time) {
    return formatTime(TIME_FORMAT_YMD, time);
  }

  public static String formatNumberToMinuteSecond(long secondss) {
    BigDecimal bigDecimal = new BigDecimal(secondss);
    int seconds = Integer.valueOf(bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString());

    // Zero or negative input keeps this "00:00" default.
    String value = "00:00";
    if (seconds > 0 && seconds < 60) {
      value = new StringBuilder().
          append("00:").
          append(seconds >= 10 ? seconds : ("0" +
              seconds)).toString();
    } else if (seconds >= 60 && seconds < 3600) {
      // For 125 seconds: minute 2, remainder 5, giving "02:05".
      int minute = seconds / 60;
      value = new StringBuilder()
          .append(minute >= 10 ? minute : ("0" + minute))
          .append(":")
          .append(seconds % 60 >= 10 ? (seconds % 60) : ("0" + seconds % 60))
          .toString();
    } else if (seconds >= 3600) {
      // 小时
      int hour = seconds / 3600;
      // For 3725 seconds: hour 1, minute 2, second 5, giving "01:02:05"; hours are not capped at
      // two digits.
      int minute = (seconds % 3600) / 60;
      value = new StringBuilder()
          .append(hour >= 10 ? hour : ("0" + hour))
          .append(":")
          .append(minute >= 10 ? minute : ("0" + minute))
          .append(":")
          .append(seconds % 60 >= 10 ? (seconds % 60) : ("0" + seconds % 60))
          .toString();
    }
    return value;
  }
}
