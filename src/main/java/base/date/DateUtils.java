package base.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * format/parse date
 */
@Deprecated
public class DateUtils {

  /**
   * format timestamp
   *
   * @param timestamp timestamp
   * @param pattern date format
   * @return timestamp string
   */
  public static String formatTimestamp(long timestamp, String pattern) {
    // Any formatting failure, such as a bad pattern, is logged, and the method then returns null.
    try {
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(timestamp);
      return formatDate(calendar.getTime(), pattern);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * 格式化时间
   *
   * @param time 需要格式化的时间
   * @param pattern format pattern
   * @return 时间字符串
   */
  public static String formatDate(Date time, String pattern) {
    // A new formatter is made on each call, since SimpleDateFormat is not thread-safe, and it uses
    // the default time zone and locale.
    return new SimpleDateFormat(pattern).format(time);
  }

  public static String formatNow(String pattern) {
    return formatDate(new Date(), pattern);
  }

  /**
   * When parsing fails, the error is logged and null is returned.
   */
  public static Date parseDate(String date, String pattern) {
    SimpleDateFormat sdf = new SimpleDateFormat(pattern);
    try {
      return sdf.parse(date);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * This parses the fixed "yyyy-MM-dd HH:mm:ss" pattern and returns null on failure.
   */
  public static Date parseDefaultDate(String date) {
    Date now = null;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    try {
      now = sdf.parse(date);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return now;
  }

  public static Date now() {
    Calendar c = Calendar.getInstance();
    return c.getTime();
  }

  /**
   * A null date gives an empty string rather than an exception.
   */
  public static String formatDateSafe(Date date, String pattern) {
    if (date != null) {
      return new SimpleDateFormat(pattern).format(date);
    } else {
      return "";
    }
  }

  /**
   * format integer to text with zero
   *
   * @param value int value ,such as 1,2,3,4
   * @return text ,such as 01,02,03,04
   */
  public static String padTwoDigits(int value) {
    // Only 0 to 9 get a leading zero; negatives and values of 10 and over print as they are, for
    // example 7 becomes "07" and -3 stays "-3".
    if (0 <= value && value < 10) {
      return "0" + value;
    } else {
      return String.valueOf(value);
    }
  }
}
