/*
 * Formats dates and turns timestamps into chat-style labels. millisToLifeString picks a label by
 * age: under an hour gives minutes ago, today or yesterday gives a day word with the time, earlier
 * this year gives month and day, and older gives the full date. It builds on millisToStringShort,
 * millisToStringDate and string2Millis, all working in the default time zone.
 */
package com.common.commonlibrary.utils;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
  /**
   * SimpleDateFormat is not thread-safe, so these shared instances must be used from one thread at
   * a time. dateFormater keeps one instance per thread instead.
   */
  public static final DateFormat STANDARD_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  public static final DateFormat FILE_NAME_FORMAT = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");

  private static final DateFormat SIMPLE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");


  private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
    @Override
    protected SimpleDateFormat initialValue() {
      return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
  };

  public static long oneHourMillis = 60 * 60 * 1000L;
  public static long oneDayMillis = 24 * oneHourMillis;
  /**
   * Counts 365 days, with no leap days.
   */
  public static long oneYearMillis = 365 * oneDayMillis;

  public static Calendar getCalendar() {
    return Calendar.getInstance();
  }

  public static Date getCurDate() {
    return getCalendar().getTime();
  }

  public static String curDateFormatStandard() {
    return STANDARD_FORMAT.format(getCurDate());
  }

  public static String millisToStringDate(long millis, String pattern) {
    SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
    return format.format(new Date(millis));
  }


  /**
   * Returns 0 when parsing fails, which callers cannot tell apart from the epoch.
   */
  public static long string2Millis(String str, String pattern) {
    SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
    long millis = 0;
    try {
      millis = format.parse(str).getTime();
    } catch (ParseException e) {
      Log.e("TAG", e.getMessage());
    }
    return millis;
  }

  /**
   * Gives the hours and minutes of a duration and drops the seconds. Example: 3,900,000 ms is 1 h
   * 5 min, giving 1小时5分钟, or 01小时05分钟 with addzero. With space, zero parts show as 0 or 00 with
   * their unit. Without space they are left out, so a duration under a minute returns an empty
   * string.
   */
  public static String millisToStringShort(long millis, boolean space, boolean addzero) {
    long temp = millis;
    long hper = 60 * 60 * 1000;
    long mper = 60 * 1000;
    String h = "";
    String m = "";

    if (space) {
      h = addzero ? "00小时" : "0小时";
      m = addzero ? "00分钟" : "0分钟";
    }

    if (temp / hper > 0) {
      h = addzero ? (temp / hper < 10 ? "0" + temp / hper : temp / hper + "") + "小时" : temp / hper + "小时";
    }

    temp = temp % hper;
    if (temp / mper > 0) {
      m = addzero ? (temp / mper < 10 ? "0" + temp / mper : temp / mper + "") + "分钟" : temp / mper + "分钟";
    }


    return h + m;
  }


  public static String millisToLifeString(long millis) {
    String curTimeStr;
    long currentTimeMillis = System.currentTimeMillis();
    String currentDateStr = millisToStringDate(currentTimeMillis, "yyyy-MM-dd");
    long currentDateMillis = string2Millis(currentDateStr, "yyyy-MM-dd");
    // This branch covers an age above 0 and at most one hour. An empty gap (under a minute)
    // becomes the within-a-minute label; any other gap gets the "ago" suffix. Exactly one hour
    // gives 1小时 plus that suffix.
    if (currentTimeMillis - millis <= oneHourMillis && currentTimeMillis - millis > 0) {
      String timeGap = millisToStringShort(currentTimeMillis - millis, false, false);
      if ("".equals(timeGap)) {
        timeGap = "1分钟内";
      } else {
        timeGap += "前";
      }
      return timeGap;
    } else {


      // currentDateMillis is local midnight today. The upper bound is inclusive, so the next
      // midnight also counts as today.
      if (millis >= currentDateMillis && millis <= (currentDateMillis + oneDayMillis)) {
        curTimeStr = "今天 " + millisToStringDate(millis, "HH:mm");
      } else {
        // A time after yesterday's midnight that is not today is shown as yesterday, with the
        // time.
        if (millis > (currentDateMillis - oneDayMillis)) {
          curTimeStr = "昨天 " + millisToStringDate(millis, "HH:mm");
        } else {
          // Parsing the year alone gives midnight on 1 January of this year, the cut-off for
          // leaving the year out.
          long curYearMillis = string2Millis(millisToStringDate(currentTimeMillis, "yyyy"), "yyyy");
          if (millis > curYearMillis) {
            curTimeStr = millisToStringDate(millis, "MM月dd日 HH:mm");
          } else {
            curTimeStr = millisToStringDate(millis, "yyyy年MM月dd日 HH:mm");
          }

        }
      }

      return curTimeStr;
    }

  }

}
