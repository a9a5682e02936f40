/*
 * Builds file names from a prefix, a base name and an extension. The base comes from the current
 * time, a path's hashCode or an MD5 digest of a path. All generators except generateTimestamp go
 * through generateName. It joins the parts as prefix_base.extension and drops empty parts.
 */
package com.hikvision.common.util;

import util.text.StringUtils;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 可以根据不同方式生成相应文件名
 */
public class FileNameGenerator {

    
    /** 文本文件后缀 */
    public static final String EXTENSION_TEXT = "txt";
    
    /**哈希算法*/
    private static final String HASH_ALGORITHM = "MD5";
    
    /**基数，不超过 Character.MAX_RADIX(36)*/
    private static final int RADIX = 36;
    
    /**
     * 根据当前系统时间生成文件名
     * @param prefix    文件前缀  （可为空）
     * @param extension 文件后缀  （可为空）
     * @return
     */
    public static String generateTimeStamp(String prefix, String extension){

        // Epoch milliseconds in decimal, so two calls within the same millisecond give the same
        // name.
        String timestamp = String.valueOf(System.currentTimeMillis());

        return generateName(prefix, timestamp, extension);
    }

	/**
	 * 根据当前系统日期生成文件名 到毫秒
	 * @param prefix    文件前缀  （可为空）
	 * @param extension 文件后缀  （可为空）
	 * @return
	 */
	public static String generateDateTime(String prefix, String extension){

		// DATE_FORMAT_NUM_MILL yields 17 digits of local time down to milliseconds.
		String dateTime = DateUtils.getCurrentDate(DateUtils.DATE_FORMAT_NUM_MILL);

		return generateName(prefix, dateTime, extension);
	}

    /** 前缀与文件名以下划线连接，后缀以点连接（如果有） */
    public static String generateName(String prefix, String baseName, String extension){
        
        // With ("log", "123", "txt") the result is log_123.txt. The extension is added only when
        // the base is non-empty, so an empty base gives "prefix_" or "".
        StringBuffer buffer = new StringBuffer();
        
        if(StringUtils.isNotEmpty(prefix)){
            buffer.append(prefix);
            buffer.append("_");
        }
        
        if(StringUtils.isNotEmpty(baseName)){
            buffer.append(baseName);
            if(StringUtils.isNotEmpty(extension)){
                buffer.append(".");
                buffer.append(extension);
            }
           
        }
        
        return buffer.toString();
    }

    /**
     * 根据路径的哈希值生成文件名
     */
    public static String generateHashCode(String filepath, String extension) {
        // hashCode may be negative, giving names such as -123.txt; the empty prefix adds no
        // underscore, and a null path throws NullPointerException.
        return generateName("", String.valueOf(filepath.hashCode()), extension);
    }

    /**
     * 根据路径的Md5生成文件名
     */
    public static String generateMd5(String filepath ,String extension) {
        byte[] md5 = getMD5(filepath.getBytes());
        // BigInteger reads the 16 digest bytes as signed, so abs keeps the value non-negative; in
        // base 36 a 128-bit value needs at most 25 digits.
        return generateName("", new BigInteger(md5).abs().toString(RADIX), extension);
    }

    /**
     * 以当前毫秒时间戳生成文件名
     * @param extension
     * @return
     */
    public static String generateTimestamp(String extension) {
        // Bypasses generateName: an empty extension leaves a trailing dot, and a null one is
        // written as the text null after the dot.
        return String.format("%s.%s", System.currentTimeMillis(), extension);
    }

    /**
     * MD5计算
     * @param data
     * @return
     */
    private static byte[] getMD5(byte[] data) {
        byte[] hash = null;
        try {
            // A new MessageDigest is taken per call. If MD5 is unavailable the stack trace is
            // printed and null is returned.
            MessageDigest digest = MessageDigest.getInstance(HASH_ALGORITHM);
            digest.update(data);
            hash = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hash; 
   }
}
