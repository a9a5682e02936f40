/*
 * Encrypts a byte array with AES in CBC mode with PKCS5 padding and returns the ciphertext as
 * Base64 text. The key and IV are built inside encrypt, and the class needs API 26 because it uses
 * java.util.Base64.
 */
package app.crypto2;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密算法
 */
@RequiresApi(api = Build.VERSION_CODES.O)
public class AesCipher {

    /**
     * AES加密，结果以Base64编码返回
     */
    public static String encrypt(byte[] context) throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeyException, BadPaddingException, IllegalBlockSizeException,
            InvalidAlgorithmParameterException {
        //生成的秘钥和iv有加密算法的类型，以及秘钥字节或iv字节
        SecretKeySpec key = new SecretKeySpec("".getBytes(), "AES");
        Cipher cp = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec iv = new IvParameterSpec("".getBytes());
        cp.init(Cipher.ENCRYPT_MODE, key, iv);
        // Padding always adds at least one byte, so the output is the input rounded up to the next
        // 16-byte block: 20 bytes become 32, and 16 bytes also become 32.
        byte[] encrypted = cp.doFinal(context);
        String ret = Base64.getEncoder().encodeToString(encrypted);
        return ret;
    }
}
