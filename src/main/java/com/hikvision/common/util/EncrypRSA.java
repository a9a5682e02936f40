/*
 * Generates, rebuilds and uses RSA keys for raw encryption and decryption. The constructor creates
 * a 1024-bit key pair that getPrivateKey() and getPublicKey() return. The String overloads instead
 * rebuild keys from Base64 X.509 (public) or PKCS#8 (private) encodings decoded by ConvertUtils.
 * Byte-level encrypt and decrypt build a new Cipher for RSA/None/NoPadding from the provider
 * registered as "BC" on every call. encryptData and decryptData wrap those calls with Base64 or
 * String conversion and turn checked exceptions into a log entry and an empty result.
 */
package com.hikvision.common.util;

import android.text.TextUtils;
import android.util.Log;

import com.hikvision.common.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class EncrypRSA {
    /**
     * Used only by encryptData(RSAPublicKey, String) to log the cipher bytes.
     */
    private final Logger LOGGER = Logger.getLogger(EncrypRSA.class);
    /**
     * With no padding, the input to one doFinal must fit within the key's modulus, at most 128
     * bytes for the 1024-bit keys generated here.
     */
    private String transformation = "RSA/None/NoPadding";
    private String algorithm = "RSA";
    //KeyPairGenerator类用于生成公钥和密钥对，基于RSA算法生成对象
    private KeyPairGenerator keyPairGen;
    //生成的密钥对
    private KeyPair keyPair;

    /**
     * The pair is generated once per instance and never replaced, so each new EncrypRSA holds a
     * different pair. Throws NoSuchAlgorithmException if no RSA generator is available.
     */
    public EncrypRSA() throws NoSuchAlgorithmException {
        this.keyPairGen = KeyPairGenerator.getInstance(this.algorithm);
        this.keyPairGen.initialize(1024);
        this.keyPair = keyPairGen.generateKeyPair();
    }

    public RSAPrivateKey getPrivateKey() {
        return (RSAPrivateKey) this.keyPair.getPrivate();
    }

    public RSAPublicKey getPublicKey() {
        return (RSAPublicKey) this.keyPair.getPublic();
    }

    /**
     * RSA public keys encode as X.509 and private keys as PKCS#8, the same forms
     * getPublicKey(String) and getPrivateKey(String) read back, so the Base64 text round-trips.
     */
    public static String getKeyString(Key key) {
        byte[] keyBytes = key.getEncoded();
        String s = ConvertUtils.toBase64Enc(keyBytes);
        return s;
    }

    /**
     * Rebuilds a public key from Base64 X.509 text. On NoSuchAlgorithmException or
     * InvalidKeySpecException it prints the stack trace and returns null. The encrypt and decrypt
     * methods treat a null key by returning null bytes.
     */
    public RSAPublicKey getPublicKey(String key) {
        RSAPublicKey publicKey = null;
        try {
            byte[] keyBytes = ConvertUtils.toBase64Dec(key);
            X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
            publicKey = (RSAPublicKey) keyFactory.generatePublic(pubKeySpec);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return publicKey;
    }

    /**
     * Rebuilds a private key from Base64 PKCS#8 text. The failure handling is the same as
     * getPublicKey(String): a null return on either caught exception.
     */
    public RSAPrivateKey getPrivateKey(String key) {
        RSAPrivateKey privateKey = null;
        try {
            byte[] keyBytes = ConvertUtils.toBase64Dec(key);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
            privateKey = (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return privateKey;
    }

  /*
   * 加密
   * @param publicKey  公钥
   * @param srcBytes   原文字节流
   * */

    public byte[] encrypt(RSAPublicKey publicKey, byte[] srcBytes)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException,
            BadPaddingException, NoSuchProviderException {
        // A null key returns null instead of throwing. The Cipher is built per call because a
        // Cipher holds mode and key state. NoSuchProviderException arises if "BC" is not
        // registered.
        byte[] dstBytes = null;
        if (publicKey != null) {

            //Cipher负责完
            //成加密或解密工作，基于RSA
            Cipher cipher = Cipher.getInstance(transformation, "BC");
            //通过Cipher的需要把key传给它
            //根据公钥，对Cipher对象进行初始化
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            dstBytes = cipher.doFinal(srcBytes);
        }
        return dstBytes;
    }

  /*
   * 加密
   * @param privateKey  私钥
   * @param srcBytes   原文字节流
   * */

    public byte[] encrypt(RSAPrivateKey privateKey, byte[] srcBytes)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException,
            BadPaddingException, NoSuchProviderException {
        // Applies the private-key operation; the output is recovered with decrypt(RSAPublicKey,
        // byte[]).
        byte[] dstBytes = null;
        if (privateKey != null) {

            //Cipher负责完
            //成加密或解密工作，基于RSA
            Cipher cipher = Cipher.getInstance(transformation, "BC");
            //通过Cipher的需要把key传给它
            //根据私钥，对Cipher对象进行初始化
            cipher.init(Cipher.ENCRYPT_MODE, privateKey);
            dstBytes = cipher.doFinal(srcBytes);
        }
        return dstBytes;
    }

    /*
     * 加密
     * @param publicKey  公钥
     * @param src   原文
     */
    public byte[] encrypt(RSAPublicKey publicKey, String src)
            throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, IllegalBlockSizeException,
            BadPaddingException, UnsupportedEncodingException, NoSuchProviderException {
        // Empty or null text returns null. getBytes uses the platform default charset, which must
        // match the charset toStringOfByte uses on the decrypting side.
        if (TextUtils.isEmpty(src)) {
            return null;
        } else {
            return encrypt(publicKey, src.getBytes());
        }
    }

    /*
     * 加密
     * @param privateKey  私钥
     * @param src   原文
     */
    public byte[] encrypt(RSAPrivateKey privateKey, String src)
            throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, IllegalBlockSizeException,
            BadPaddingException, UnsupportedEncodingException, NoSuchProviderException {
        if (TextUtils.isEmpty(src)) {
            return null;
        } else {
            return encrypt(privateKey, src.getBytes());
        }
    }

    /**
     * A null key returns null; the input must be one block produced by the matching public-key
     * encrypt.
     */
    public byte[] decrypt(RSAPrivateKey privateKey, byte[] srcBytes)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException,
            BadPaddingException, NoSuchProviderException {
        byte[] dstBytes = null;
        if (privateKey != null) {
            //Cipher负责完成加密或解密工作，基于RSA
            Cipher cipher = Cipher.getInstance(transformation, "BC");
            //根据私钥，对Cipher对象进行初始化
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            dstBytes = cipher.doFinal(srcBytes);
        }
        return dstBytes;
    }

    public byte[] decrypt(RSAPublicKey publicKey, byte[] srcBytes)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException,
            BadPaddingException, NoSuchProviderException {
        byte[] dstBytes = null;
        if (publicKey != null) {
            //Cipher负责完成加密或解密工作，基于RSA
            Cipher cipher = Cipher.getInstance(transformation, "BC");
            //根据公钥，对Cipher对象进行初始化
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            dstBytes = cipher.doFinal(srcBytes);
        }
        return dstBytes;
    }

    public byte[] decrypt(RSAPrivateKey privateKey, String src) throws InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException,
            BadPaddingException, UnsupportedEncodingException, NoSuchProviderException {
        if (TextUtils.isEmpty(src)) {
            return null;
        } else {
            // The string is expected to be Base64 cipher text, the form encryptData produces.
            return decrypt(privateKey, ConvertUtils.toBase64Dec(src));
        }
    }

    public byte[] decrypt(RSAPublicKey publicKey, String src) throws InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException,
            BadPaddingException, UnsupportedEncodingException, NoSuchProviderException {
        if (TextUtils.isEmpty(src)) {
            return null;
        } else {
            return decrypt(publicKey, ConvertUtils.toBase64Dec(src));
        }
    }

    public String toStringOfByte(byte[] bytes) {
        // Null becomes "" so failed or skipped decryptions yield an empty string; bytes are
        // decoded with the platform default charset.
        return bytes == null ? "" : new String(bytes);
    }

    /**
     * Plain text is turned into bytes, encrypted, then Base64-encoded. Any listed checked
     * exception is logged and "" returned, while a null src throws NullPointerException from
     * getBytes, which is not caught.
     */
    public String encryptData(RSAPublicKey publicKey, String src) {
        String result = "";
        try {
            byte[] srcbytes = src.getBytes();
            byte[] resultbytes = this.encrypt(publicKey, srcbytes);
            LOGGER.info("after encrypt>>" + Arrays.toString(resultbytes));
            result = ConvertUtils.toBase64Enc(resultbytes);
        } catch (InvalidKeyException e) {
            Log.e("encryptData", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("encryptData", e.toString());
        } catch (NoSuchPaddingException e) {
            Log.e("encryptData", e.toString());
        } catch (IllegalBlockSizeException e) {
            Log.e("encryptData", e.toString());
        } catch (BadPaddingException e) {
            Log.e("encryptData", e.toString());
        } catch (NoSuchProviderException e) {
            Log.e("encryptData", e.toString());
        }
        return result;
    }

    /**
     * Unlike the public-key variant, src is Base64-decoded before encryption, so the caller must
     * pass Base64 text; the output is Base64 as well.
     */
    public String encryptData(RSAPrivateKey privateKey, String src) {
        String result = "";
        try {
            byte[] srcbytes = ConvertUtils.toBase64Dec(src);
            byte[] resultbytes = this.encrypt(privateKey, srcbytes);
            result = ConvertUtils.toBase64Enc(resultbytes);
        } catch (InvalidKeyException e) {
            Log.e("encryptData", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("encryptData", e.toString());
        } catch (NoSuchPaddingException e) {
            Log.e("encryptData", e.toString());
        } catch (IllegalBlockSizeException e) {
            Log.e("encryptData", e.toString());
        } catch (BadPaddingException e) {
            Log.e("encryptData", e.toString());
        } catch (NoSuchProviderException e) {
            Log.e("encryptData", e.toString());
        }
        return result;
    }

    /**
     * Base64 cipher text is decrypted and turned into a String. The result is "" for empty input,
     * a null key, or a logged exception, and log entries use the encryptData tag here as well.
     */
    public String decryptData(RSAPrivateKey privateKey, String src) {
        String result = "";
        try {
            byte[] bytes = this.decrypt(privateKey, src);
            result = this.toStringOfByte(bytes);
        } catch (InvalidKeyException e) {
            Log.e("encryptData", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("encryptData", e.toString());
        } catch (NoSuchPaddingException e) {
            Log.e("encryptData", e.toString());
        } catch (IllegalBlockSizeException e) {
            Log.e("encryptData", e.toString());
        } catch (BadPaddingException e) {
            Log.e("encryptData", e.toString());
        } catch (UnsupportedEncodingException e) {
            Log.e("encryptData", e.toString());
        } catch (NoSuchProviderException e) {
            Log.e("encryptData", e.toString());
        }
        return result;
    }

    /**
     * Public-key counterpart for data encrypted with the private key, with the same empty-string
     * results on empty input, a null key or a logged exception.
     */
    public String decryptData(RSAPublicKey publicKey, String src) {
        String result = "";
        try {
            byte[] bytes = this.decrypt(publicKey, src);
            result = this.toStringOfByte(bytes);
        } catch (InvalidKeyException e) {
            Log.e("encryptData", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("encryptData", e.toString());
        } catch (NoSuchPaddingException e) {
            Log.e("encryptData", e.toString());
        } catch (IllegalBlockSizeException e) {
            Log.e("encryptData", e.toString());
        } catch (BadPaddingException e) {
            Log.e("encryptData", e.toString());
        } catch (UnsupportedEncodingException e) {
            Log.e("encryptData", e.toString());
        } catch (NoSuchProviderException e) {
            Log.e("encryptData", e.toString());
        }
        return result;
    }
}
