package com.hikvision.common.util;

import com.hikvision.common.logger.Logger;

/**
 * 格式化工具类
 */
public class FormatUtils {

    private final static Logger LOGGER = Logger.getLogger(FormatUtils.class);

    /**
     * 将字符串中间的部分字符用*隐藏
     * @param input 输入字符串
     * @param keep 需要隐藏掉的个数
     * @return 隐藏后的字符串
     */
    public static String asteriskHidden(String input, final int keep){
        return hidden(input, keep, '*');
    }

    /**
     * 用指定元素隐藏掉不需要的部分
     * @param input 输入字符串
     * @param keepLen 需要隐藏掉的个数
     * @param hideElement 隐藏元素
     * @return 隐藏后的字符串
     */
    public static String hidden(final String input, final int keepLen, final char hideElement){
        String output = input;
        // A null input, or keepLen below 1, returns the input unchanged.
        if(input != null && keepLen >= 1){
            char [] chars = input.toCharArray();
            //隐藏开始与结束位置
            int startIndex = 0, endIndex = 0;
            // The masked run is centred in the string, for example length 11 with keepLen 4 masks
            // indexes 3 to 6.
            if(chars.length - keepLen > 0){
                startIndex = (chars.length - keepLen)/2;
            }
            // When keepLen is at least the length, startIndex stays 0 and the whole string is
            // masked.
            endIndex = Math.min(startIndex + keepLen, chars.length);
            for(int index = startIndex; index < endIndex; index++){
                chars[index] = hideElement;
            }
            output = new String(chars);
        }
        return output;
    }

    /**
     * The value rounded up (away from zero) to one decimal, e.g. 12.31 gives 12.4.
     */
    public static double keepOneDecimalRoundUp(double value) {
        return new java.math.BigDecimal(String.valueOf(value)).setScale(1, java.math.RoundingMode.UP).doubleValue();
    }
}
