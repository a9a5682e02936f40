/*
 * Hashes strings, files, streams and byte arrays with MessageDigest and turns the digest into hex
 * text. File and stream input flows from hashFilePath to hashStream to hashBytes. hashBytes reuses
 * the single shared static digest and converts the result through toHex, toHexRange and byteToHex.
 * hashString instead builds its own digest and its own hex text.
 */
package app.digest;

import app.log.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {


    public static MessageDigest digest;

    static {
        try {
            // A failed lookup is only logged, and the field is left null.
            digest = MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException e) {
            Logger.logMessage(e.getMessage());
        }
    }

    public static String hashFilePath(String path) {
        try {
            // A missing file gives null here, while read errors inside hashStream give an empty
            // string, so callers see two different failure values.
            return hashStream(new FileInputStream(path));
        } catch (FileNotFoundException e) {
            Logger.logMessage(e.getMessage());
        }
        return null;
    }

    public static String hashString(String context) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("");
            // If no instance can be made, messageDigest stays null and the method returns an empty
            // string.
            messageDigest.update(context.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
        }
        StringBuffer hexString = new StringBuffer();
        if (messageDigest != null) {
            byte[] hash = messageDigest.digest();
            for (int i = 0, len = hash.length; i < len; i++) {
                hexString.append(String.format("", 0xFF & hash[i]));
            }
        }
        return hexString.toString();
    }


    public static String hashStream(FileInputStream inputStream) {
        try {
            BufferedInputStream is = new BufferedInputStream(inputStream);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole stream is copied into memory in 1024-byte chunks before hashing. Closing
            // the buffered wrapper also closes the stream that was passed in.
            byte buf[] = new byte[1024];
            int c = 0;
            while ((c = is.read(buf, 0, buf.length)) != -1) {
                out.write(buf, 0, c);
            }
            byte b[] = out.toByteArray();
            out.close();
            is.close();
            return hashBytes(b);
        } catch (Exception e) {
            Logger.logMessage(e.getMessage());
        }
        return "";
    }

    public static String hashBytes(byte b[]) {
        // reset clears anything left in the shared digest, so each call hashes only b.
        digest.reset();
        digest.update(b);

        byte b2[] = digest.digest();
        return toHex(b2);
    }


    public static final char HEX_DIGITS[] = 
            {};

    public static String toHex(byte b[]) {

        return toHexRange(b, 0, b.length);
    }

    public static String toHexRange(byte b[], int offset, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = offset; i < (offset + len); i++) {
            sb.append(byteToHex(b[i]));
        }
        return sb.toString();
    }

    public static String byteToHex(byte b) {
        // The high nibble comes first: the byte 0xA7 indexes 10 and then 7, giving two characters
        // per byte.
        return ("" + HEX_DIGITS[((b & 0xF0) >> 4)] + HEX_DIGITS[b & 0x0F]);
    }

}
