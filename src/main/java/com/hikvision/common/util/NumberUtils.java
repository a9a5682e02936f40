/*
 * Converts between strings and numbers for display and for money arithmetic. Parsing falls back to
 * fixed defaults, DecimalFormat patterns produce grouped amounts, fixed decimals and percentages,
 * and regexes check a string's shape. Arithmetic builds each BigDecimal from String.valueOf of a
 * double, so sums and differences are computed in decimal. It then returns a double, a plain
 * string, or a string passed on to formatMoney or formatMoneyInt. Every method is static and keeps
 * no state between calls, and the BigDecimal constructors throw on null or non-numeric strings.
 */
package com.hikvision.common.util;

import util.text.StringUtils;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.regex.Pattern;

/**
 * 字符串转为数字的工具类
 */
public class NumberUtils {

    /**
     * Threshold for lessMinMoney; an amount equal to it still counts as below the minimum.
     */
    private static final double MIN_MONEY = 0.01;

    /**
     * Returns -1 for null or empty input or for text Double.valueOf rejects, so callers see the
     * same -1 for a failure and for a real -1.
     */
    public static double stringToDouble(String str) {
        double d = -1;
        if (!StringUtils.isEmpty(str)) {
            try {
                d = Double.valueOf(str);
            } catch (Exception e) {
            }
        }
        return d;
    }

    /**
     * Rounds to a whole number with comma grouping, half-even by DecimalFormat default: 1234567.5
     * gives "1,234,568".
     */
    public static String doubleToStr(double d) {
        String s ;
        // The zero check also catches -0.0, which equals 0 but which DecimalFormat would print as
        // "-0".
        if (d == 0) {
            s = "0";
        }else {
            DecimalFormat df = new DecimalFormat("###,##0");
            s = df.format(d);
        }
        return s;
    }

    /**
     * Like doubleToStr but without grouping: 1234567.8 gives "1234568".
     */
    public static String doubleToStr2(double d) {
        String ss;
        if (d == 0) {
            ss = "0";
        }else {
            DecimalFormat df = new DecimalFormat("0");
            ss = df.format(d);
        }
        return ss;
    }

    /**
     * Returns 0 for empty input or anything Integer.valueOf rejects, such as "12.5" or a value
     * beyond the int range.
     */
    public static int stringToInt(String str) {
        int i = 0;
        if (!StringUtils.isEmpty(str)) {
            try {
                i = Integer.valueOf(str);
            } catch (Exception e) {
            }
        }
        return i;
    }

    /**
     * Null or empty gives "0.00", text that is not a number comes back unchanged, and anything
     * else goes through formatMoney(double), so "1234.5" gives "1,234.50".
     */
    public static String formatMoney(String s) {
        if ((s == null) || (s.equals(""))) {
            s = "0.00";
        } else {
            try {
                // Trial parse: a NumberFormatException here returns the input as it is, before the
                // conversion below runs.
                formatMoney(Double.parseDouble(s));
            } catch (Exception e) {
                return s;
            }
            s = formatMoney(Double.parseDouble(s));
        }
        return s;
    }

    
    /**
     * Two decimals with comma grouping, rounded half-even: 1234.5 gives "1,234.50". Zero,
     * including -0.0, returns "0.00" at once.
     */
    public static String formatMoney(double num) {
        String s = null;
        if(num==0){
            s="0.00";
            return s;
        }
		DecimalFormat df = new DecimalFormat("###,##0.00");

		s = df.format(num);
		
		return s;
	}

    /**
     * Grouped whole number from a double, so the fraction is rounded away: 2.5 gives "2" under
     * half-even.
     */
    public static String formatMoneyInt(double num) {
        String s = null;
        if (num == 0) {
            s = "0";
            return s;
        }
        DecimalFormat df = new DecimalFormat("###,##0");

        s = df.format(num);

        return s;
    }

    /**
     * Whole number with grouping: 1234567 gives "1,234,567".
     */
    public static String formatMoney(int num) {
		String s = null;
		if(num==0){
			s="0";
			return s;
		}
		DecimalFormat df = new DecimalFormat("###,##0");

		s = df.format(num);

		return s;
	}

    /**
     * Same pattern and zero handling as formatMoneyInt, so it gives the same results.
     */
    public static String formatMoneyNoPoint(double num) {
        String s = null;
        if(num==0){
            s="0";
            return s;
        }
		DecimalFormat df = new DecimalFormat("###,##0");

		s = df.format(num);

		return s;
	}

    /**
     * No grouping and no decimals: 1234.6 gives "1235".
     */
    public static String formatMoneyNoPoint2(double num) {
        String s = null;
        if (num == 0) {
            s = "0";
            return s;
        }
        DecimalFormat df = new DecimalFormat("#0");

        s = df.format(num);

        return s;
    }

    /**
     * One decimal and no grouping: 1234.56 gives "1234.6". Unlike the other methods with a decimal
     * pattern, zero returns "0" here rather than "0.0".
     */
    public static String formatMoneyNoPoint3(double num) {
        String s = null;
        if (num == 0) {
            s = "0";
            return s;
        }
        DecimalFormat df = new DecimalFormat("#0.0");

        s = df.format(num);

        return s;
    }

    /**
     * Grouped whole number for a long: 9876543210 gives "9,876,543,210".
     */
    public static String formatLong(long num) {
        String s = null;
        if (num == 0) {
            s = "0";
            return s;
        }
        DecimalFormat df = new DecimalFormat("###,##0");

        s = df.format(num);

        return s;
    }

    /**
     * True for any amount at or below MIN_MONEY, including zero and negative amounts.
     */
    public static boolean lessMinMoney(double moneyStr) {
        if (moneyStr <= MIN_MONEY) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Inclusive check: an amount equal to max already counts as greater.
     */
    public static boolean greaterMaxMoney(double moneyStr,double max) {

        if (moneyStr >= max) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Same pattern as formatMoneyInt, but with no zero branch.
     */
    public static String formatMoney2(double money) {
        DecimalFormat df = new DecimalFormat("###,##0");
        return df.format(money);
    }

    /**
     * Two decimals with no grouping, rounded half-even: 3.14159 gives "3.14" and 1234.5 gives
     * "1234.50".
     */
    public static String roundDouble(double num){
        String s = "0.00";
        if(num==0){
            return s;
        }
        DecimalFormat df = new DecimalFormat("#0.00");

        s = df.format(num);

        return s;
    }

    /**
     * Matches a positive decimal whose first digit is nonzero and which has at least one fraction
     * digit: "12.5" passes, while "0.5", ".5" and "12." fail. Pattern.matcher throws on null input
     * here and in the checks below.
     */
    public static boolean isDecimal(String d) {
        Pattern pattern = Pattern.compile("^[1-9]\\d*\\.\\d+$");
        return pattern.matcher(d).matches();
    }

    /**
     * Positive integer without leading zeros: "10" passes, while "0" and "010" fail.
     */
    public static boolean isInt(String i) {
        Pattern pattern = Pattern.compile("^[1-9]\\d*$");
        return pattern.matcher(i).matches();
    }

    /**
     * Any non-empty run of the digits 0-9, leading zeros allowed: "0" and "007" pass, and ""
     * fails.
     */
    public static boolean isDigit(String i) {
        Pattern pattern = Pattern.compile("^\\d+$");
        return pattern.matcher(i).matches();
    }

    /**
     * Positive integer, optionally followed by a point and only zeros: "12" and "12.00" pass,
     * while "12.50" and "12." fail.
     */
    public static boolean isIntPoint(String i){
        Pattern pattern = Pattern.compile("^[1-9]{1}\\d*(\\.[0]{1,})?$");
        return pattern.matcher(i).matches();
    }

    /**
     * A single zero, a point and at least one digit: "0.25" and "0.0" pass, and "1.25" fails.
     */
    public static boolean isZeroDecimal(String z){
        Pattern pattern = Pattern.compile("^0\\.\\d+$");
        return pattern.matcher(z).matches();
    }

    /**
     * The percent pattern multiplies by 100 and keeps one decimal: 0.1234 gives "12.3%".
     */
    public static String formatRatio(double ratio){
        DecimalFormat df = new DecimalFormat("#0.0%");
        return df.format(ratio);
    }

    /**
     * Two decimals: 0.1234 gives "12.34%". calPercentage uses this method.
     */
    public static String formatRatio2(double ratio){
        DecimalFormat df = new DecimalFormat("#0.00%");
        return df.format(ratio);
    }

    /**
     * Exact product of two decimal strings, then formatMoney(String): "1234.5" times "2" gives
     * "2,469.00".
     */
    public static String multiplyAmount(String num1, String num2) {
        BigDecimal decimal1 = new BigDecimal(num1);
        BigDecimal decimal2 = new BigDecimal(num2);
        BigDecimal val = decimal1.multiply(decimal2);
        return formatMoney(val.toString());
    }

    /**
     * Exact difference, formatted the same way: "10.3" minus "0.1" gives "10.20".
     */
    public static String subtractAmount(String num1, String num2) {
        BigDecimal decimal1 = new BigDecimal(num1);
        BigDecimal decimal2 = new BigDecimal(num2);
        BigDecimal val = decimal1.subtract(decimal2);
        return formatMoney(val.toString());
    }

    public static double subtractAmountDouble(double num1, double num2) {
        // String.valueOf gives the shortest decimal form, as in addAmount, so 0.1 is exactly 0.1
        // here.
        BigDecimal decimal1 = new BigDecimal(String.valueOf(num1));
        BigDecimal decimal2 = new BigDecimal(String.valueOf(num2));
        BigDecimal val = decimal1.subtract(decimal2);
        return val.doubleValue();
    }

    /**
     * Subtracts exactly, then drops the fraction through formatMoneyInt: 1500.7 minus 0.2 is
     * 1500.5, shown as "1,500" under half-even.
     */
    public static String subtractAmountInt(double num1, double num2) {
        BigDecimal decimal1 = new BigDecimal(String.valueOf(num1));
        BigDecimal decimal2 = new BigDecimal(String.valueOf(num2));
        BigDecimal val = decimal1.subtract(decimal2);
        return formatMoneyInt(val.doubleValue());
    }

    /**
     * The string operand is parsed as written; only the double goes through String.valueOf.
     */
    public static double subtractAmountDouble(String num1, double num2) {
        BigDecimal decimal1 = new BigDecimal(num1);
        BigDecimal decimal2 = new BigDecimal(String.valueOf(num2));
        BigDecimal val = decimal1.subtract(decimal2);
        return  val.doubleValue();
    }

    /**
     * 0.1 plus 0.2 gives 0.3 here, where plain double addition gives 0.30000000000000004.
     */
    public static double addAmount(double num1, double num2) {
        BigDecimal decimal1 = new BigDecimal(String.valueOf(num1));
        BigDecimal decimal2 = new BigDecimal(String.valueOf(num2));
        BigDecimal val = decimal1.add(decimal2);
        return  val.doubleValue();
    }

    /**
     * String.valueOf on a String returns that string, so num2 is parsed as written.
     */
    public static double addAmount(double num1, String num2) {
        BigDecimal decimal1 = new BigDecimal(String.valueOf(num1));
        BigDecimal decimal2 = new BigDecimal(String.valueOf(num2));
        BigDecimal val = decimal1.add(decimal2);
        return  val.doubleValue();
    }

    /**
     * Unlike subtractAmount(String, String), the difference is shown without decimals, through
     * formatMoneyInt.
     */
    public static String subtractAmount(String num1, double num2) {
        BigDecimal decimal1 = new BigDecimal(num1);
        BigDecimal decimal2 = new BigDecimal(String.valueOf(num2));
        BigDecimal val = decimal1.subtract(decimal2);
        return formatMoneyInt(val.doubleValue());
    }

    /**
     * new BigDecimal(int) is exact, so num1 needs no string step.
     */
    public static double subtractAmount(int num1, double num2) {
        BigDecimal decimal1 = new BigDecimal(num1);
        BigDecimal decimal2 = new BigDecimal(String.valueOf(num2));
        BigDecimal val = decimal1.subtract(decimal2);
        return val.doubleValue();
    }

    public static double subtractAmount(double num1, int num2) {
        BigDecimal decimal1 = new BigDecimal(String.valueOf(num1));
        BigDecimal decimal2 = new BigDecimal(String.valueOf(num2));
        BigDecimal val = decimal1.subtract(decimal2);
        return val.doubleValue();
    }

    /**
     * Product formatted by formatMoney(String): 3 times 19.99 gives "59.97".
     */
    public static String multiplyAmount(int num1, double num2) {
        BigDecimal decimal1 = new BigDecimal(String.valueOf(num1));
        BigDecimal decimal2 = new BigDecimal(String.valueOf(num2));
        BigDecimal val = decimal1.multiply(decimal2);
        return formatMoney(val.toString());
    }

    public static String multiplyAmount(String num1, double num2) {
        BigDecimal decimal1 = new BigDecimal(num1);
        BigDecimal decimal2 = new BigDecimal(String.valueOf(num2));
        BigDecimal val = decimal1.multiply(decimal2);
        return formatMoney(val.toString());
    }
    /**
     * Exact product returned as a double, with no rounding step.
     */
    public static double multiplyAmountDouble(String num1, double num2) {
        BigDecimal decimal1 = new BigDecimal(num1);
        BigDecimal decimal2 = new BigDecimal(String.valueOf(num2));
        BigDecimal val = decimal1.multiply(decimal2);
        return val.doubleValue();
    }

    /**
     * Rounds the product to scale decimals with one of BigDecimal's int rounding modes: "2.345"
     * times 1.0 at scale 2 with mode 4 (half-up) gives "2.35". A mode that forbids rounding throws
     * when rounding is needed.
     */
    public static String multiplyAmountDouble(String num1, double num2, int scale, int roundingMode) {
        BigDecimal decimal1 = new BigDecimal(num1);
        BigDecimal decimal2 = new BigDecimal(String.valueOf(num2));
        BigDecimal val = decimal1.multiply(decimal2).setScale(scale, roundingMode);
        return val.toString();
    }

    /**
     * Quotient to two places, rounded half-up: "10" over "3" gives "3.33". A zero divisor throws
     * ArithmeticException.
     */
    public static String division(String num1, String num2) {
        BigDecimal decimal1 = new BigDecimal(num1);
        BigDecimal decimal2 = new BigDecimal(num2);
        BigDecimal val = decimal1.divide(decimal2,2, BigDecimal.ROUND_HALF_UP);
        return val.toString();
    }

    /**
     * Same steps with a scale the caller chooses: "2" over "3" at scale 4 gives "0.6667".
     */
    public static String division(String num1, String num2,int scale) {
        BigDecimal decimal1 = new BigDecimal(num1);
        BigDecimal decimal2 = new BigDecimal(num2);
        BigDecimal val = decimal1.divide(decimal2,scale,BigDecimal.ROUND_HALF_UP);
        return val.toString();
    }

    /**
     * Same as division(String, String) but returned as a double, so trailing zeros are lost: "1"
     * over "4" gives 0.25.
     */
    public static double divisionDouble(String num1, String num2) {
        BigDecimal decimal1 = new BigDecimal(num1);
        BigDecimal decimal2 = new BigDecimal(num2);
        BigDecimal val = decimal1.divide(decimal2,2, BigDecimal.ROUND_HALF_UP);
        return val.doubleValue();
    }

    public static double divisionDouble(String num1, String num2,int scale) {
        BigDecimal decimal1 = new BigDecimal(num1);
        BigDecimal decimal2 = new BigDecimal(num2);
        BigDecimal val = decimal1.divide(decimal2,scale,BigDecimal.ROUND_HALF_UP);
        return val.doubleValue();
    }

    public static double divisionDouble(double num1, int num2,int scale) {
        BigDecimal decimal1 = new BigDecimal(String.valueOf(num1));
        BigDecimal decimal2 = new BigDecimal(String.valueOf(num2));
        BigDecimal val = decimal1.divide(decimal2,scale,BigDecimal.ROUND_HALF_UP);
        return val.doubleValue();
    }

    /**
     * Half-down rounding: 0.25 over 2 at scale 2 is 0.125, which gives 0.12 here and 0.13 from
     * divisionDouble.
     */
    public static double divisionDoubleDown(double num1, int num2,int scale) {
        BigDecimal decimal1 = new BigDecimal(String.valueOf(num1));
        BigDecimal decimal2 = new BigDecimal(String.valueOf(num2));
        BigDecimal val = decimal1.divide(decimal2,scale,BigDecimal.ROUND_HALF_DOWN);
        return val.doubleValue();
    }

    /**
     * Rounds to two places first, then intValue drops the fraction: 7 over 2 gives 3, and 2999
     * over 1000 rounds 2.999 to 3.00 and gives 3, where int division gives 2.
     */
    public static int division(int num1, int num2) {
        BigDecimal decimal1 = new BigDecimal(String.valueOf(num1));
        BigDecimal decimal2 = new BigDecimal(String.valueOf(num2));
        BigDecimal val = decimal1.divide(decimal2,2, BigDecimal.ROUND_HALF_UP);
        return val.intValue();
    }

    /**
     * Numeric three-way comparison that ignores scale: "1.0" against "1.00" gives 0.
     */
    public static int compareAmount(String val1, String val2) {
        int i = 0;
        BigDecimal bd1 = new BigDecimal(val1);
        BigDecimal bd2 = new BigDecimal(val2);
        if (bd1.compareTo(bd2) < 0) {
            i = -1;	//bd1<bd2
        } else if (bd1.compareTo(bd2) == 0) {
            i = 0;	//bd1==bd2
        } else if (bd1.compareTo(bd2) > 0) {
            i = 1;	//bd1>bd2
        }
        return i;
    }

    /**
     * 计算现价
     *
     * @param ratio
     * @param base
     * @return
     */
    public static double calPrice(double price, double ratio,int base) {
        // Guards the division below: a base of zero returns 0 instead of throwing.
        if (base == 0) {
            return 0;
        }
        BigDecimal bigBase = new BigDecimal(base);
        BigDecimal bigRatio = new BigDecimal(String.valueOf(ratio));
        BigDecimal bigPrice = new BigDecimal(String.valueOf(price));
        // price times ratio, divided by base to one decimal; rounding mode 4 is half-up. For
        // 12.34, 80 and 100 the quotient is 9.872, so the result is 9.9.
        BigDecimal result = bigPrice.multiply(bigRatio).divide(bigBase, 1, 4);
        return result.doubleValue();
    }

    /**
     * 计算最高价和昨收的中间价
     *
     * @param maxPrice
     * @param closePrice
     * @return
     */
    public static double calMaxMiddle(double maxPrice, String closePrice) {
        BigDecimal bigMaxPrice = new BigDecimal(String.valueOf(maxPrice));
        BigDecimal bigClosePrice = new BigDecimal(closePrice);
        BigDecimal bigDivisor = new BigDecimal("2");
        // Halves the gap to one decimal, rounding half-up, then adds the close back: 11.1 and
        // "10.0" give 0.55, then 0.6, then 10.6. The final setScale(1) has no rounding mode, so a
        // close with more than one decimal throws ArithmeticException.
        BigDecimal result = bigMaxPrice.subtract(bigClosePrice)
                .divide(bigDivisor, 1, 4).add(bigClosePrice).setScale(1);
        return result.doubleValue();

    }

    /**
     * 计算最低价和昨收的中间价
     *
     * @param minPrice
     * @param closePrice
     * @return
     */
    public static double calMinMiddle(double minPrice, String closePrice) {
        BigDecimal bigMinPrice = new BigDecimal(String.valueOf(minPrice));
        BigDecimal bigClosePrice = new BigDecimal(closePrice);
        BigDecimal bigDivisor = new BigDecimal("2");
        // Same steps below the close: 9.0 and "10.0" give -1.0 / 2 = -0.5, so the result is 9.5.
        BigDecimal result = bigMinPrice.subtract(bigClosePrice)
                .divide(bigDivisor, 1, 4).add(bigClosePrice).setScale(1);
        return result.doubleValue();

    }

    /**
     * 计算涨停和跌停的差值/每格
     *
     * @param max
     * @param min
     * @param per
     * @return
     */
    public static double calMaxMinAvg(double max, double min, int per) {
        BigDecimal bigMax = new BigDecimal(String.valueOf(max));
        BigDecimal bigMin = new BigDecimal(String.valueOf(min));
        BigDecimal bigPer = new BigDecimal(String.valueOf(per));
        // Width of each step to one decimal, rounding half-up: 11.0, 9.0 and 10 give 0.2. A per of
        // 0 throws ArithmeticException.
        BigDecimal result = bigMax.subtract(bigMin).divide(bigPer, 1, 4);
        return result.doubleValue();

    }

    /**
     * 减
     * @param max
     * @param per
     * @param multi
     * @return
     */
    public static String subtractPerMulit(double max, double per, int multi){
        // max minus per times multi: 11.0, 0.2 and 3 give 11.0 - 0.6 = "10.4".
        BigDecimal bigMax = new BigDecimal(String.valueOf(max));
        BigDecimal bigPer = new BigDecimal(String.valueOf(per));
        BigDecimal bigMulti = new BigDecimal(String.valueOf(multi));
        // setScale(1) has no rounding mode, so a product with more than one decimal, such as 0.25
        // times 3, throws ArithmeticException.
        BigDecimal bigPerMulit = bigPer.multiply(bigMulti).setScale(1);
        BigDecimal result = bigMax.subtract(bigPerMulit).setScale(1);//保留一位小数
        return result.toString();
    }

    /**
     * 加
     * @param min
     * @param per
     * @param multi
     * @return
     */
    public static String addPerMulit(double min, double per, int multi){
        BigDecimal bigMin = new BigDecimal(String.valueOf(min));
        BigDecimal bigPer = new BigDecimal(String.valueOf(per));
        BigDecimal bigMulti = new BigDecimal(String.valueOf(multi));
        // Adds instead of subtracting, with the same one-decimal rule: 9.0, 0.2 and 3 give "9.6".
        BigDecimal bigPerMulit = bigPer.multiply(bigMulti).setScale(1);
        BigDecimal result = bigMin.add(bigPerMulit).setScale(1);//保留一位小数
        return result.toString();
    }

    /**
     * Plain number in the default locale with no grouping; NumberFormat.getInstance keeps at most
     * three fraction digits, so 1.23456 gives "1.235" in an English locale.
     */
    public static String convertDouble(double src) {
        NumberFormat nf  = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        return nf.format(src);
    }

    /**
     * 计算比例:(currPrice-closePrice)/closePrice转为百分比形式
     * @param currPrice
     * @param closePrice
     * @return
     */
    public static String calPercentage(double currPrice, double closePrice) {
        BigDecimal big1 = new BigDecimal(String.valueOf(currPrice));
        BigDecimal big2 = new BigDecimal(String.valueOf(closePrice));
        BigDecimal bigSub = big1.subtract(big2);
        // Divides the absolute difference, to four places rounded half-up, so the sign is added
        // below: 10.5 against 10 gives 0.05, shown as "+5.00%". A close of 0 throws
        // ArithmeticException.
        BigDecimal result = bigSub.abs().divide(big2, 4, 4).setScale(4);
        // No change at all counts as positive and gets "+".
        if (bigSub.doubleValue() < 0) {
            return "-" + NumberUtils.formatRatio2(result.doubleValue());
        }else {
            return "+" + NumberUtils.formatRatio2(result.doubleValue());
        }
    }

    /**
     * 比较两个double值是否相等
     */
    public static boolean doubleEqual(double first, double second){
        // Absolute tolerance: values within 1e-8 of each other are equal, whatever their size.
        final double eps=1e-8;
        if (Math.abs(first-second) < eps){
            return true;
        }
        return false;
    }
}
