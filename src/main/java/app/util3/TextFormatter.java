/*
 * Static helpers that shorten counts, mask the middle of a string, and print one decimal place.
 */
package app.util3;

import java.text.DecimalFormat;
import java.util.Locale;

public class TextFormatter {

    /**
     * Example: 3.14 prints as "3.1"; because the integer part is #, 0.5 prints as ".5".
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("#.0");

    /**
     * 格式化统计数字
     */
    public static String toShortCount(int n) {
        if (n < 1000) {
            return String.valueOf(n);
        } else {
            // Example: 1500 gives "1.5k", and 2000 gives "2.0k", which becomes "2k" below.
            String s = String.format(Locale.getDefault(), "%.1fk", (float) n / 1000);
            if (s.endsWith(".0k")) {
                s = s.replace(".0k", "k");
            }
            return s;
        }
    }

    /**
     * 脱敏处理
     */
    public static String maskMiddle(String str, int count) {
        return maskMiddle(str, count, '*');
    }

    public static String maskMiddle(String str, int count, char ch) {
        if (str == null || count < 1) {
            return str;
        }
        char[] chars = str.toCharArray();
        int start = 0;
        // Masks count chars centred in the string: "abcdefgh" with 4 gives start 2 and "ab****gh";
        // a count equal to or above the length masks every char.
        int remove = chars.length - count;
        if (remove > 0) {
            start = remove / 2;
        }
        for (int i = start, len = Math.min(count + start, chars.length); i < len; i++) {
            chars[i] = ch;
        }
        return new String(chars);
    }

    public static String formatOneDecimal(double f){
        return decimalFormat.format(f);
    }

}
