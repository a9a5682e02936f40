/*
 * Static helpers that round money amounts to two decimals or render them as two-decimal text.
 */
package app.util3;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MoneyFormatter {
    /**
     * 格式化钱
     */
    public static String formatMoney(double money){
        if (money == 0.0)
            return "0.00";
        return new DecimalFormat("###,##0.00").format(money);
    }

    public static double roundToCents(double val) {
        // Going through Double.toString keeps the decimal the double prints as, so 2.675 rounds up
        // to 2.68 rather than to 2.67 from its binary expansion.
        return new BigDecimal(Double.toString(val)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static String formatYen(double yen) {
        return String.format("¥%.2f", yen);
    }

    public static String formatTwoDecimals(double money) {
        if (money == 0.0)
            return "0.00";

        return new DecimalFormat("#0.00").format(money);
    }
}
