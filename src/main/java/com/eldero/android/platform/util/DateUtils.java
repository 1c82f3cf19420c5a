/*
 * Time helpers that work on millisecond timestamps. They format dates in the device's default time
 * zone, turn a timestamp into a short relative label, and parse English-style date strings with a
 * numeric zone offset.
 */
package com.eldero.android.platform.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具（时间均为毫秒）
 */
public class DateUtils {

    /** 格式化为 年-月-日 时:分 */
    public static String formatDate(long time) {
        // A new formatter is built on each call. Locale.CHINA fixes the digits and layout no
        // matter what the device locale is.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /** 格式化为 年-月-日 时:分:秒，可按文本排序 */
    public static String formatDateTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /** 相对于现在的时间：刚刚、N分钟前、N小时前，超过一天显示日期 */
    public static String getRelativeTime(long time) {
        // A timestamp in the future gives a negative diff, which falls into the first branch and
        // is shown as 刚刚.
        long diff = System.currentTimeMillis() - time;
        if (diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000L) {
            // Integer division truncates. For example, a diff of 150000 ms gives 2, so the label
            // is 2分钟前.
            return diff / (60 * 1000L) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        // From exactly 24 hours onward, the absolute date from formatDate is shown instead.
        return formatDate(time);
    }

    /** 解析微博的英文时间，如 "Tue May 31 17:46:55 +0800 2011" */
    public static Long parseEnglishDate(String date) {
        try {
            // Locale.US is required so that English day and month names parse on devices that use
            // any other language.
            return new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // A failed parse returns null, so callers that unbox the Long must check it first.
            return null;
        }
    }
}
