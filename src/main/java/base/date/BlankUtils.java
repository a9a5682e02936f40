/*
 * Null-or-whitespace checks on character sequences; trim() drops leading and trailing spaces and
 * control characters, so "  " counts as blank.
 */
package base.date;

public class BlankUtils {

    /** 字符序列是否为空白，为空白返回true */
    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().length() <= 0;
    }

    /** 字符序列是否有效,有效返回true */
    public static boolean isNotBlank(CharSequence s) {
        return s != null && s.toString().trim().length() > 0;
    }

}
