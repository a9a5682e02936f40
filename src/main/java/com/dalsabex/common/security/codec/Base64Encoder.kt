package com.dalsabex.common.security.codec

import android.util.Base64

object Base64Encoder {

    /**
     * Encodes the bytes as one line of standard Base64, with no line breaks.
     */
    @JvmStatic
    fun encode(data: ByteArray): String {
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    @JvmStatic
    fun decode(data: String): ByteArray {
        return Base64.decode(data, Base64.DEFAULT)
    }
}
