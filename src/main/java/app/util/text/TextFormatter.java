/*
 * Builds display strings for reward progress: completion and total-progress percentages, money
 * amounts, a day/hour/minute/second countdown, and SpannableStrings that colour a number inside
 * fixed text. The methods are static and keep no state. The percentage methods print a fixed 0.0%
 * when the target is 0 instead of dividing.
 */
package app.util.text;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * 文本格式化工具
 */
public class TextFormatter {

    /**
     * 格式化完成度文本数据
     * @param money   目标值
     * @param completed   完成的值
     */
    public static String formatCompletionRate(double money, double completed) {
        // With money 1000 and completed 250 this gives 完成度：25.0%, 已支付¥250.00; the zero check
        // avoids a double division by 0, which would print Infinity or NaN.
        return ((0d != money)
                ? (String.format(Locale.getDefault(), "完成度：%.1f%%, ", completed / money * 100) + String.format(Locale.getDefault(), "已支付" + "¥%.2f", completed))
                : ("完成度：" + "0.0%, " + String.format(Locale.getDefault(), "已支付" + "¥%.2f", completed)));
    }

    /**
     * 格式化“再支付”文本数据
     */
    public static String formatCompleteNextLevel(double completedAmount) {
        return String.format("再支付：¥%.2f, 可获奖励", completedAmount);
    }

    /**
     * 格式化倒计时文本数据
     * @param backDetlTime 剩余秒数
     */
    public static String formatCountdown(Long backDetlTime) {

        // Seconds per day, hour, minute and second, used from largest to smallest to take off each
        // unit in turn.
        int[] timeArray = new int[]{24 * 60 * 60, 60 * 60, 60, 1};

        /* 计算天、时、分、秒 */
        int days = 0, hours = 0, minutes = 0, seconds = 0;
        // The argument is unboxed here, so null throws NullPointerException, and zero or negative
        // input skips every branch and prints all zeros. For example, 90061 seconds is 1 day
        // (86400), leaving 3661, which is 1 hour, 1 minute and 1 second.
        if (backDetlTime >= timeArray[0]) {
            days = (int) (backDetlTime / timeArray[0]);
            backDetlTime = backDetlTime - timeArray[0] * (backDetlTime / timeArray[0]);
        }
        if (backDetlTime >= timeArray[1]) {
            hours = (int) (backDetlTime / timeArray[1]);
            backDetlTime = backDetlTime - hours * timeArray[1];
        }
        if (backDetlTime >= timeArray[2]) {
            minutes = (int) (backDetlTime / timeArray[2]);
            backDetlTime = backDetlTime - minutes * timeArray[2];
        }
        if (backDetlTime >= timeArray[3]) {
            seconds = (int) (backDetlTime / timeArray[3]);
        }

        return formatDuration(days + "", hours + "", minutes + "", seconds + "");
    }

    /**
     * 格式化倒计时数据
     */
    public static String formatDuration(String day, String hour, String minute, String second) {
        return String.format("%1$s天%2$s小时%3$s分%4$s秒", day, hour, minute, second);
    }

    /**
     * 格式化总体完成的金额
     */
    public static String formatTotalProgress(double money, double value) {
        // With money 500 and value 125 this gives 总体完成¥125.00,  25.0%.
        return ((0d != money)
                ? (String.format(Locale.getDefault(), "总体完成¥%.2f,  ", value) + String.format(Locale.getDefault(), "%.1f%%", value * 100 / money))
                : (String.format(Locale.getDefault(), "总体完成¥%.2f,  ", value) + "0.0%"));
    }

    /**
     * 格式化钱的显示模式
     */
    public static String formatMoney(double value) {
        return String.format("¥%.2f", value);
    }

    /**
     * 格式化完成目标 “完成目标 0/2” 这种格式的数据
     */
    public static SpannableString buildGoalText(int target, int max, boolean highlight) {

        StringBuffer sb = new StringBuffer();
        sb.append("完成目标 ");
        sb.append(target);
        sb.append("/");
        sb.append(max);

        SpannableString str = new SpannableString(sb.toString());
        if (highlight) {
            // The span runs from index 4, the space after 完成目标, up to the slash, so for target 1
            // and max 2 it colours " 1" in 完成目标 1/2.
            str.setSpan(new ForegroundColorSpan(Color.parseColor("#151515")), "完成目标".length(),
                    sb.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return str;
    }

    /**
     * 为指定位置数据设置高亮文字 例如 “新增收入100元” 设置 100 高亮
     */
    public static SpannableString buildHighlightedText(String prefix, int money, String suffix) {

        StringBuffer sb = new StringBuffer();
        sb.append(prefix);
        sb.append(money);
        sb.append(suffix);

        SpannableString str = new SpannableString(sb.toString());
        // For prefix 新增收入, money 100 and suffix 元, the span covers indices 4 to 7, the digits 100;
        // its end is the first place the suffix occurs in the whole text.
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#f02c38")), prefix.length(),
                sb.indexOf(suffix), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return str;
    }
}
