/*
 * Converts between epoch milliseconds and text: wall-clock date strings in the default time zone,
 * relative "ago" phrases, and padded day, hour, minute and second breakdowns of durations. The
 * full "yyyy-MM-dd HH:mm:ss" pattern is held once per thread by getThreadLocalFormat and shared by
 * parseDateTime and formatDateTime, while the other methods build a fresh format on each call. All
 * formatting goes through format2, and failed parsing returns -1 instead of throwing.
 */
package app.datetime;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.orhanobut.logger.Logger;

/**
 * 关于DateTime工具类
 */
public class DateUtils {

    /**
     * Each thread lazily gets its own SimpleDateFormat, because one instance keeps mutable state
     * while parsing or formatting and cannot be shared across threads at the same time.
     */
    public final static ThreadLocal<SimpleDateFormat> sDateFormatHolder = new ThreadLocal<>();

    public static SimpleDateFormat getThreadLocalFormat() {
        SimpleDateFormat format = sDateFormatHolder.get();
        // The format is created on a thread's first call and then reused, so a caller that changes
        // its pattern or time zone changes it for every later use on that thread.
        if (null == format) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            sDateFormatHolder.set(format);
        }
        return format;
    }

    public static long parseDateTime(String date) {
        // Returns epoch milliseconds for text in the full date-time pattern, or -1 when it does
        // not parse.
        return parseWithFormat(date, getThreadLocalFormat());
    }

    public static String[] splitDuration(long durationSeconds) {
        // Negative input is clamped to zero, giving four "00" fields.
        if (durationSeconds < 0) {
            durationSeconds = 0;
        }
        String[] numbers = new String[4];
        // Worked example: 90061 seconds gives day 90061 / 86400 = 1, hour 3661 / 3600 = 1, minute
        // 61 / 60 = 1 and second 1, so the result is ["01","01","01","01"].
        long day = durationSeconds / (60 * 60 * 24);
        long hour = (durationSeconds % (60 * 60 * 24)) / (60 * 60);
        long minute = (durationSeconds % (60 * 60)) / 60;
        long second = durationSeconds % 60;
        // Each field is zero-padded to at least two digits, and days are not capped, so 100 days
        // yields "100".
        if (day < 10) {
            numbers[0] = "0" + day;
        } else {
            numbers[0] = String.valueOf(day);
        }
        if (hour < 10) {
            numbers[1] = "0" + hour;
        } else {
            numbers[1] = String.valueOf(hour);
        }
        if (minute < 10) {
            numbers[2] = "0" + minute;
        } else {
            numbers[2] = String.valueOf(minute);
        }
        if (second < 10) {
            numbers[3] = "0" + second;
        } else {
            numbers[3] = String.valueOf(second);
        }
        return numbers;
    }

    /**
     * 获取指定时间戳对应的日期
     */
    public static String formatDay(long ms) {
        // A new pattern format is built on each call, so the day is taken in the device's default
        // time zone.
        return format2(ms, new SimpleDateFormat("yyyy-MM-dd"));
    }

    /**
     * 格式化时间段（天 时 分 秒）
     */
    public static String formatDuration(long duration) {
        // The duration is in milliseconds, and these labels line up index by index with
        // duration_unit below.
        String[] morethenone = new String[]{"天", "小时", "分", "秒"};
        if (duration == 0) {
            return "0" + morethenone[3];
        }
        StringBuilder sb = new StringBuilder();
        // A negative value gets a leading minus sign and is then broken down as its absolute
        // value.
        if (duration < 0) {
            sb.append("-");
            duration = -duration;
        }
        // dur only records the remainder before each unit for the log line at the end and does not
        // affect the result.
        StringBuilder dur = new StringBuilder();
        int[] duration_unit = new int[]{(1000 * 60 * 60 * 24), (1000 * 60 * 60), (1000 * 60), (1000)};
        // The breakdown is greedy: each unit takes as many whole multiples as fit, and units that
        // do not fit are left out. For example, 3600500 ms gives one hour, skips minutes, and at
        // the last unit has 500 left, which is under 1000, so the result ends with zero seconds.
        for (int i = 0; i < duration_unit.length; i++) {
            dur.append(duration).append(" : ");
            // On the last unit, a remainder below one second appends an explicit zero-seconds
            // part, so a 500 ms input still gets a seconds label.
            if (i == duration_unit.length - 1) {
                if (duration < 1000) {
                    sb.append(0).append(morethenone[i]);
                }
            }
            if (duration >= duration_unit[i]) {
                long time = duration / duration_unit[i];
                duration = duration - (time * duration_unit[i]);
                sb.append(time).append(morethenone[i]);
            }
        }
        Logger.t("kestrel").d(dur.toString());
        return sb.toString();
    }

    public static String formatDateTime(long ms) {
        // Uses the same per-thread format as parseDateTime, so this output parses back with it to
        // the second, and the milliseconds are dropped.
        return format2(ms, getThreadLocalFormat());
    }

    /**
     * 格式化相对时间，返回相对时间距离现在的时长。如
     * <p/>
     * <pre>
     * 1秒前
     * 3分钟前
     * 5小时前
     * </pre>
     * <p/>
     * 当时间为未来时间(大于系统时间ms)时，返回%tc格式的完整时间
     * 早于昨天时，格式为format的时间 默认yyyy-MM-dd HH:mm
     */
    public static String formatRelativeTime(long ms, DateFormat format) {
        // Results are bucketed by how far ms lies before now: under 1 s, under 1 min in whole
        // seconds, under 1 h in whole minutes, and beyond that in hours only if ms falls on or
        // after local midnight today.
        long now = System.currentTimeMillis();
        long diff = now - ms;
        // A future timestamp, where diff is negative, is printed in the full %tc date-time form.
        if (diff < 0) {
            return String.format("%tc", ms);
        }

        if (diff < 1000L) {
            return "刚刚";
        } else if (diff < 60000L) {
            // Integer division truncates, so a diff of 59999 ms prints 59 seconds.
            return String.format(Locale.getDefault(), "%d秒前", diff / 1000L);
        } else if (diff < 3600000L) {
            return String.format(Locale.getDefault(), "%d分钟前", diff / 60000L);
        } else {
            long today = startOfToday();
            // A moment several hours ago reads in hours only while it is still today; otherwise it
            // falls to the yesterday check.
            if (ms >= today) {
                return String.format(Locale.getDefault(), "%d小时前", diff / 3600000L);
            } else if (ms >= today - 86400000L) {
                return "1天前";
            } else {
                // Older times use the caller's format, or a minute-precision default pattern when
                // format is null.
                if (null == format) {
                    return format2(ms, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
                } else {
                    return format2(ms, format);
                }
            }
        }
    }

    /**
     * 指定格式化类
     */
    public static String format2(long ms, @NonNull DateFormat format) {
        // The result depends entirely on the given format's pattern, locale and time zone.
        Date date = new Date(ms);
        return format.format(date);
    }

    public static long parseWithFormat(String str, @NonNull DateFormat format) {
        try {
            // DateFormat.parse matches from the start of the text and ignores anything after the
            // match; text that cannot be matched raises ParseException.
            Date date = format.parse(str);
            return date.getTime();
        } catch (ParseException e) {
            Logger.d(e.getMessage());
        }
        // -1 is the failure signal, even though it is also the instant one millisecond before the
        // epoch.
        return -1;
    }

    public static Long parseDate(String date) {
        // Stays -1 unless parsing succeeds; the date-only pattern yields local midnight of the
        // parsed day.
        Long valueOf = -1L;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = format.parse(date);
            valueOf = date1.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return valueOf;
    }

    public static long startOfToday() {
        // Clearing hour, minute, second and millisecond on the current default-zone calendar gives
        // today's local midnight, which formatRelativeTime uses as its today and yesterday
        // boundary.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    // -----------------------------------------------------------------
    //  星座功能
    // -----------------------------------------------------------------

    /**
     * 12星座名称
     */
    public final static String[] ZODIAC_SIGNS = new String[]{
            "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "魔羯座"
    };

    /**
     * 12生肖名称
     */
    public final static String[] ZODIAC_ANIMALS = new String[]{
            "猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊"
    };

    /**
     * 各星座开始时间
     */
    public final static int[] ZODIAC_DAYS = new int[]{
            20, 19, 21, 21, 21, 22, 23, 23, 23, 24, 23, 22
    };

    /**
     * 格式化时分秒
     * 10:10:10
     *
     * @param duration 持续的秒数
     */
    public static String formatHms(long duration) {
        // The duration is in seconds, and hours are not wrapped into days, so 90061 gives
        // "25:01:01".
        String s = String.valueOf(duration % 60);
        String m = String.valueOf(duration / 60 % 60);
        String h = String.valueOf(duration / 3600);
        // Padding adds a single zero only to one-digit parts.
        if (s.length() < 2) {
            s = "0" + s;
        }
        if (m.length() < 2) {
            m = "0" + m;
        }
        if (h.length() < 2) {
            h = "0" + h;
        }
        return String.format(Locale.getDefault(), "%s:%s:%s", h, m, s);
    }

    /**
     * 格式化时分秒,如果是0小时不显示
     * 10:10:10
     *
     * @param duration 持续的秒数
     */
    public static String formatElapsed(long duration) {
        String s = String.valueOf(duration % 60);
        String m = String.valueOf(duration / 60 % 60);
        String h = String.valueOf(duration / 3600);
        if (s.length() < 2) {
            s = "0" + s;
        }
        if (m.length() < 2) {
            m = "0" + m;
        }
        // The hour part is dropped when it is zero: 61 gives "01:01", while 3661 gives "01:01:01".
        if ("0".equals(h)) {
            return String.format(Locale.getDefault(), "%s:%s", m, s);
        }
        if (h.length() < 2) {
            h = "0" + h;
        }
        return String.format(Locale.getDefault(), "%s:%s:%s", h, m, s);
    }

    /**
     * 根据时间戳和格式返回日期字符串
     *
     * @param milliT 毫秒
     * @param format 格式
     */
    public static String formatWithPattern(long milliT, String format) {
        // A new format is built from the caller's pattern on each call, and an invalid pattern
        // makes the SimpleDateFormat constructor throw IllegalArgumentException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(new Date(milliT));
    }
}
