/*
 * Encrypts text with AES/CBC/PKCS5Padding and decrypts it again, using a 16-character key whose
 * bytes also serve as the IV. decryptData encrypts and Base64-encodes, returning null on any
 * failure. encryptData URL-decodes, Base64-decodes and decrypts, wrapping every failure in
 * SafetyException. Both go through AesCipher and the Base64 extensions, which share base64Flags.
 */
package com.dalsabex.baselib.security.aes

import android.net.Uri
import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object SafetyUtils {

    /**
     * DEFAULT is zero, so this is just NO_WRAP: output has no line breaks, and decoding uses the
     * same flag.
     */
    private var base64Flags = (Base64.NO_WRAP or Base64.DEFAULT)

    /**
     * 解密：URL 解码、Base64 解码后进行 AES 解密
     */
    @Throws(SafetyException::class)
    fun encryptData(encryptedData: String, aesKey: String): String? {
        // An invalid Base64 string, a key of the wrong length or bad padding all surface as
        // SafetyException; with a non-null key this never returns null.
        return try {
            val bytes = Uri.decode(encryptedData)
                .toByteArray()
            val decodeStr = bytes.base64Decode()
            val content = AesCipher.decrypt(decodeStr, aesKey)
            content
        } catch (e: Exception) {
            throw SafetyException(e)
        }
    }

    /**
     * 加密：AES 加密后进行 Base64 编码，失败时返回 null
     */
    @JvmStatic
    fun decryptData(unencryptedData: String, aesKey: String): String? {
        // A key that is not 16 characters makes encrypt return null, so base64Encode returns null
        // and the !! throws; that case and any SafetyException end in the catch, which returns
        // null.
        try {
            val cipher = AesCipher.encrypt(unencryptedData, aesKey)
            val encodeStr = cipher.base64Encode()
            val encryptedResult = String(encodeStr!!, Charset.forName("UTF-8"))
            return encryptedResult
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    class SafetyException(throwable: Throwable) :
        Exception("Occured errors while encry or decry datas." , throwable)

    private fun ByteArray?.base64Encode(): ByteArray? {
        if (this == null) return null
        return Base64.encode(this, base64Flags)
    }

    private fun ByteArray?.base64Decode(): ByteArray? {
        if (this == null) return null
        return Base64.decode(this, base64Flags)
    }

    private object AesCipher {

        @Throws(SafetyException::class)
        fun encrypt(sSrc: String, sKey: String?): ByteArray? {
            sKey ?: return null
            return try {
                // The check counts characters, so a 16-character ASCII key gives 16 bytes: an
                // AES-128 key and a valid 16-byte CBC IV.
                if (sKey.length != 16) {
                    null
                } else {
                    val skeySpec = SecretKeySpec(sKey.toByteArray(), "AES")
                    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                    cipher.init(Cipher.ENCRYPT_MODE, skeySpec , IvParameterSpec(sKey.toByteArray()))
                    cipher.doFinal(sSrc.toByteArray())
                }
            } catch (e: Exception) {
                throw SafetyException(e)
            }
        }

        @Throws(SafetyException::class)
        fun decrypt(sSrc: ByteArray? , sKey: String?): String? {
            sKey ?: return null
            var cipher = try {
                // A key of the wrong length leaves cipher null, so the !! below throws and is
                // rethrown as SafetyException.
                if (sKey.length != 16) {
                    null
                } else {
                    val raw =
                        sKey.toByteArray(charset = Charset.forName("UTF-8"))
                    val skeySpec = SecretKeySpec(raw , "AES")
                    val cipher =
                        Cipher.getInstance("AES/CBC/PKCS5Padding")
                    cipher.init(Cipher.DECRYPT_MODE , skeySpec , IvParameterSpec(sKey.toByteArray()))
                    cipher
                }
            } catch (e: Exception) {
                throw SafetyException(e)
            }

            return try {
                val bytes = cipher!!.doFinal(sSrc)
                // Kotlin's String(ByteArray) reads UTF-8, matching toByteArray in encrypt.
                String(bytes)
            } catch (e: Exception) {
                throw SafetyException(e)
            }
        }
    }
}
