/*
 * Converts between date strings, millisecond timestamps, Date and Calendar objects, and builds
 * short relative labels for display. Every string parse goes through formatToDate(String, String),
 * which returns the current time when the text does not match the pattern. As a result,
 * getDatePart, getCalendar, the getSpecialDate/getSpecialTime pattern overloads and diff never get
 * a null Date from a bad string. The relative-label methods compare the parsed moment with
 * Calendar.getInstance() field by field, then use daysAgo (built on sameDay) to detect one or two
 * calendar days back. Otherwise they fall back to a two-digit-year date. Each formatter is created
 * inside the call that uses it, so no formatter state is kept between calls.
 */
package com.hikvision.common.util;

import util.text.StringUtils;
import com.hikvision.common.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * A single d prints days below 10 without a leading zero, so day 5 is written as 5 rather than
     * 05.
     */
    public static final String DATE_FORMAT_DATE_SINGLE_DIVIDE = "yyyy-MM-d";
    public static final String DATE_FORMAT_DATE_DIVIDE = "yyyy-MM-dd";
    public static final String DATE_FORMAT_DIVIDE = "yyyy-MM-dd HH:mm:ss";
    /**
     * In SimpleDateFormat any count of y other than two prints the full year when formatting, so
     * this pattern gives the same digits as yyyyMMdd for four-digit years.
     */
    public static final String DATE_FORMAT_DATE = "yyyMMdd";
    public static final String DATE_FORMAT_NUM = "yyyyMMddHHmmss";
    public static final String DATE_FORMAT_NUM_MILL = "yyyyMMddHHmmssSSS";

    private static final Logger LOGGER = Logger.getLogger(DateUtils.class);
    /**
     * Evaluates to 60000 milliseconds, the same value as DIVISOR_MINUTE; diffHour uses it as its
     * threshold.
     */
    public static final long DIVISOR_HOUR = 1000 * 60;
    /** 一分钟（毫秒） */
    public static final long DIVISOR_MINUTE = 1000 * 60;
    /**
     * 24-hour clock with no separator, e.g. 21:05 formats as 2105.
     */
    public static final String DATE_FORMAT_HOUR = "HHmm";

    /**
     * 按照制定格式将Date对象转成日期字符串信息
     *
     * @param date
     * @param format
     * @return
     */
    public static String getDateTime(Date date,String format) {
        // A new SimpleDateFormat is built on each call because instances keep mutable parsing
        // state; output uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * Re-formats a date string from one pattern to another. An empty input returns "", while an
     * unparseable one becomes the current time in newFormat because formatToDate substitutes new
     * Date(). Example: parsing with DATE_FORMAT_DIVIDE and formatting with DATE_FORMAT_HOUR turns
     * a value whose time is 21:05:30 into 2105.
     */
    public static String getDatePart(String dateTimeStr,String orignalFormat,String newFormat){
        String newDateStr = "";
        if (StringUtils.isEmpty(dateTimeStr)) {
            return newDateStr;
        }
        Date date = formatToDate(dateTimeStr,orignalFormat);
        newDateStr = getDateTime(date,newFormat);
        return newDateStr;
    }

    /**
     * 按照指定模式将日期字符串信息转化成Date对象，解析失败时返回当前时间
     *
     * @param dateStr
     * @param format
     * @return
     */
    public static Date formatToDate(String dateStr, String format) {
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
        // failing, and parse reads from the start of the string, ignoring trailing text.
        SimpleDateFormat sf = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = sf.parse(dateStr);
        } catch (Exception e) {
            LOGGER.error("日期转换", e);
            date = new Date();
        }
        return date;
    }

    /**
     * Returns a Calendar in the default time zone set to the parsed moment; parse failures yield a
     * Calendar set to the current time.
     */
    public static Calendar getCalendar(String dateStr, String format) {
        Date date = formatToDate(dateStr, format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Treats the string as epoch milliseconds, e.g. "1000" is one second after the epoch. Empty
     * input gives the current time, and non-numeric text throws NumberFormatException from
     * Long.valueOf, which is not caught here.
     */
    public static Date formatToDate(String timeStamp) {
        if (StringUtils.isEmpty(timeStamp)) {
            return new Date();
        } else {
            return new Date(Long.valueOf(timeStamp));
        }
    }

    /**
     * 截取日期字符串的前10位（yyyy-MM-dd）
     *
     * @param dateTime
     * @return
     */
    public static String getDateStr(String dateTime) {
        if (StringUtils.isNotEmpty(dateTime)) {
            // Keeps at most the first 10 characters, the yyyy-MM-dd part of DATE_FORMAT_DIVIDE
            // text; shorter strings come back whole, and null or empty input gives "".
            return dateTime.substring(0, Math.min(10, dateTime.length()));
        }
        return "";
    }

    /**
     * 获取当前时间字符串
     *
     * @return yyyyMMddHHmmss
     */
    public static String getCurrentDate() {
        // Same pattern as DATE_FORMAT_NUM.
        return DateUtils.getDateTime(new Date(), "yyyyMMddHHmmss");
    }

    /**
     * * 获取时间戳的yyyyMMddHHmmss格式
     *
     * @param timestamp (时间戳)
     * @return yyyyMMddHHmmss
     */
    public static String formatTimestamp(String timestamp) {
        // Empty input returns "", and non-numeric text throws NumberFormatException; the moment is
        // formatted in the default time zone.
        if (StringUtils.isEmpty(timestamp)) {
            return "";
        }
        Date date = new Date(Long.valueOf(timestamp));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(date);
    }

    public static String formatTimestamp(long timestamp) {
        // Zero is treated as "no value" and returns "", so the epoch itself cannot be formatted
        // here; negative values are still formatted.
        if (timestamp == 0) {
            return "";
        }
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(date);
    }

    /**
     * 按指定格式获取当前时间字符串
     *
     * @param format
     * @return
     */
    public static String getCurrentDate(String format) {
        return DateUtils.getDateTime(new Date(), format);
    }

    /**
     * 获取特定日期：今天显示时间，昨天显示为昨天，其它日期显示xx-xx-xx
     *
     * @param dateStr dateFormat
     * @return
     */
    public static String getSpecialDate(String dateStr, String dateFormat) {
        // Empty input returns "". The label depends on when the parsed moment falls. Today gives
        // H:mm with the hour unpadded and the minute padded by getFill, e.g. 9:05. One calendar
        // day back gives the yesterday label. Anything else, including future days, gives yy-M-d
        // without padding, e.g. 23-3-7. A string that fails to parse shows as the current time.
        if (StringUtils.isEmpty(dateStr)) {
            return "";
        }
        String specialDate = "";
        Calendar current = Calendar.getInstance();
        Date date = formatToDate(dateStr, dateFormat);
        Calendar other = Calendar.getInstance();
        other.setTime(date);
        // All three differences are zero only on the same calendar day; month indexes are
        // zero-based on both sides, so they cancel out.
        int m = current.get(Calendar.YEAR) - other.get(Calendar.YEAR);
        int n = current.get(Calendar.MONTH) - other.get(Calendar.MONTH);
        int day = current.get(Calendar.DATE) - other.get(Calendar.DATE);
        if (m == 0 && n == 0 && day == 0) {
            specialDate = other.get(Calendar.HOUR_OF_DAY) + ":"
                    + getFill(other.get(Calendar.MINUTE));
        } else if (daysAgo(current, date, 1)) {
            specialDate = "昨天";
        } else {
            // substring(2) drops the first two digits of the year, giving two digits for
            // four-digit years; MONTH is zero-based, hence the +1 below.
            String tYear = String.valueOf(other.get(Calendar.YEAR)).substring(2);
            specialDate = tYear + "-" + (other.get(Calendar.MONTH) + 1) + "-"
                    + other.get(Calendar.DATE);
        }
        return specialDate;
    }

    /**
     * 获取特定时间：今天显示为xx：xx，昨天显示为昨天 xx：xx，其它日期显示xx-xx-xx xx：xx 针对准确获取
     *
     * @param dateStr   日期字符串
     * @param dateForat
     * @return
     */
    public static String getSpecialTime(String dateStr, String dateForat) {
        // Same branching as getSpecialDate(String, String), with the time appended to the
        // yesterday and other-date labels. It also adds a label for exactly two calendar days
        // back. Today still gives only H:mm, e.g. 14:07.
        if (StringUtils.isEmpty(dateStr)) {
            return "";
        }
        String specialTime = "";
        Calendar current = Calendar.getInstance();
        Date date = formatToDate(dateStr, dateForat);
        Calendar other = Calendar.getInstance();
        other.setTime(date);
        int m = current.get(Calendar.YEAR) - other.get(Calendar.YEAR);
        int n = current.get(Calendar.MONTH) - other.get(Calendar.MONTH);
        int day = current.get(Calendar.DATE) - other.get(Calendar.DATE);
        if (m == 0 && n == 0 && day == 0) {
            specialTime = other.get(Calendar.HOUR_OF_DAY) + ":"
                    + getFill(other.get(Calendar.MINUTE));
        } else if (daysAgo(current, date, 1)) {
            specialTime = "昨天" + " " + other.get(Calendar.HOUR_OF_DAY) + ":"
                    + getFill(other.get(Calendar.MINUTE));
        } else if (daysAgo(current, date, 2)) {
            specialTime = "前天" + " " + other.get(Calendar.HOUR_OF_DAY) + ":"
                    + getFill(other.get(Calendar.MINUTE));
        } else {
            String tYear = String.valueOf(other.get(Calendar.YEAR)).substring(2);
            specialTime = tYear + "-" + (other.get(Calendar.MONTH) + 1) + "-"
                    + other.get(Calendar.DATE) + " " + +other.get(Calendar.HOUR_OF_DAY) + ":"
                    + getFill(other.get(Calendar.MINUTE));
        }
        return specialTime;
    }

    /**
     * 获取特定日期：今天显示时间，昨天显示为昨天，其它日期显示xx-xx-xx
     *
     * @param timeStamp 毫秒时间戳
     * @return
     */
    public static String getSpecialDate(String timeStamp) {
        // Millisecond-timestamp variant of getSpecialDate. It goes through formatToDate(String),
        // so non-numeric text throws NumberFormatException instead of falling back to the current
        // time.
        if (StringUtils.isEmpty(timeStamp)) {
            return "";
        }
        String specialDate = "";
        Calendar current = Calendar.getInstance();
        Date date = formatToDate(timeStamp);
        Calendar other = Calendar.getInstance();
        other.setTime(date);
        int m = current.get(Calendar.YEAR) - other.get(Calendar.YEAR);
        int n = current.get(Calendar.MONTH) - other.get(Calendar.MONTH);
        int day = current.get(Calendar.DATE) - other.get(Calendar.DATE);
        if (m == 0 && n == 0 && day == 0) {
            specialDate = other.get(Calendar.HOUR_OF_DAY) + ":"
                    + getFill(other.get(Calendar.MINUTE));
        } else if (daysAgo(current, date, 1)) {
            specialDate = "昨天";
        } else {
            String tYear = String.valueOf(other.get(Calendar.YEAR)).substring(2);
            specialDate = tYear + "-" + (other.get(Calendar.MONTH) + 1) + "-"
                    + other.get(Calendar.DATE);
        }
        return specialDate;
    }

    /**
     * 获取特定时间：今天显示为xx：xx，昨天显示为昨天 xx：xx，前天显示为前天 xx：xx，其它日期显示xx-xx-xx xx：xx
     *
     * @param timeStamp 毫秒时间戳
     * @return
     */
    public static String getSpecialTime(String timeStamp) {
        // Millisecond-timestamp variant of getSpecialTime, with the same labels and the same
        // NumberFormatException for non-numeric text.
        if (StringUtils.isEmpty(timeStamp)) {
            return "";
        }
        String specialTime = "";
        Calendar current = Calendar.getInstance();
        Date date = formatToDate(timeStamp);
        Calendar other = Calendar.getInstance();
        other.setTime(date);
        int m = current.get(Calendar.YEAR) - other.get(Calendar.YEAR);
        int n = current.get(Calendar.MONTH) - other.get(Calendar.MONTH);
        int day = current.get(Calendar.DATE) - other.get(Calendar.DATE);
        if (m == 0 && n == 0 && day == 0) {
            specialTime = other.get(Calendar.HOUR_OF_DAY) + ":"
                    + getFill(other.get(Calendar.MINUTE));
        } else if (daysAgo(current, date, 1)) {
            specialTime = "昨天" + " " + other.get(Calendar.HOUR_OF_DAY) + ":"
                    + getFill(other.get(Calendar.MINUTE));
        } else if (daysAgo(current, date, 2)) {
            specialTime = "前天" + " " + other.get(Calendar.HOUR_OF_DAY) + ":"
                    + getFill(other.get(Calendar.MINUTE));
        } else {
            String tYear = String.valueOf(other.get(Calendar.YEAR)).substring(2);
            specialTime = tYear + "-" + (other.get(Calendar.MONTH) + 1) + "-"
                    + other.get(Calendar.DATE) + " " + +other.get(Calendar.HOUR_OF_DAY) + ":"
                    + getFill(other.get(Calendar.MINUTE));
        }
        return specialTime;
    }

    /**
     * 个位数前补0
     *
     * @param no
     * @return
     */
    public static String getFill(int no) {
        // Pads only 0 to 9 to two digits: 5 becomes 05, while 12 and -3 are returned unchanged.
        return (no >= 0 && no < 10) ? "0" + no : String.valueOf(no);
    }

    private static boolean daysAgo(Calendar current, Date date, int days) {
        // Cloned so the caller's Calendar is not shifted. Subtracting days rolls across month and
        // year ends, and sameDay then compares only year, month and day, so the time of day does
        // not matter.
        Calendar c = (Calendar) current.clone();
        c.add(Calendar.DATE, -days);
        return sameDay(c.getTime(), date);
    }

    /**
     * 时间相差（毫秒数）
     *
     * @param timestamp1 （后）日期字符串
     * @param timestamp2 （先）日期字符串
     * @param dateFormat
     * @return (毫秒) 绝对值；任一参数为空时返回-1
     */
    public static long diff(String timestamp1, String timestamp2, String dateFormat) {
        // -1 signals an empty argument. A string that fails to parse is replaced by the current
        // time, so the result becomes its distance from now.
        if (StringUtils.isEmpty(timestamp1) || StringUtils.isEmpty(timestamp2)) {
            return -1;
        }
        Date date1 = formatToDate(timestamp1, dateFormat);

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Date date2 = formatToDate(timestamp2, dateFormat);

        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(date2);
        // The absolute value makes argument order irrelevant. Example: 10:00:00 and 10:01:30
        // parsed with HH:mm:ss give 90000.
        return Math.abs(date1.getTime() - date2.getTime());
    }

    /**
     * 时间相差【不少于】一分钟
     *
     * @param timestamp1 （后）日期字符串
     * @param timestamp2 （先）日期字符串
     * @param dateFormat
     * @return true or false
     */
    public static boolean diffMinute(String timestamp1, String timestamp2, String dateFormat) {
        // The -1 returned for empty input is below DIVISOR_MINUTE, so it yields false. Effectively
        // result >= 60000 decides: 59999 is false and 60000 is true.
        long result = DateUtils.diff(timestamp1, timestamp2, dateFormat);
        return result != 0
                && result >= DIVISOR_MINUTE &&
                result / DIVISOR_MINUTE >= 1;
    }

    /**
     * 时间相差【不少于】DIVISOR_HOUR毫秒
     *
     * @param timestamp1 （后）日期字符串
     * @param timestamp2 （先）日期字符串
     * @param dateFormat
     * @return true or false
     */
    public static boolean diffHour(String timestamp1, String timestamp2, String dateFormat) {
        // With DIVISOR_HOUR at 60000 ms, a 90000 ms gap returns true, as does any gap of one
        // minute or more.
        long result = DateUtils.diff(timestamp1, timestamp2, dateFormat);
        return result != 0
                && result >= DIVISOR_HOUR &&
                result / DIVISOR_HOUR >= 1;
    }

    /**
     * 是否是同一天
     *
     * @param d1
     * @param d2
     * @return
     */
    public static boolean sameDay(Date d1, Date d2) {
        // Either date null gives false. Dates are compared by year, month and day in the default
        // time zone, so 00:00 and 23:59 on the same day match.
        if (null != d1 && null != d2) {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(d1);
            int year1 = calendar1.get(Calendar.YEAR);
            int month1 = calendar1.get(Calendar.MONTH);
            int date1 = calendar1.get(Calendar.DATE);

            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(d2);
            int year2 = calendar2.get(Calendar.YEAR);
            int month2 = calendar2.get(Calendar.MONTH);
            int date2 = calendar2.get(Calendar.DATE);

            if (year1 == year2 && month1 == month2 && date1 == date2) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
