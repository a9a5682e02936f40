/*
 * Text helpers for presence checks, width estimation, width-limited truncation and phone-number
 * masking; each is a standalone static function with no shared state.
 */
package app.richtext

import android.text.TextUtils

object StringUtils {

    @JvmStatic
    fun hasText(cs: CharSequence?): Boolean {
        return cs != null && cs.toString().trim().isNotEmpty()
    }

    @JvmStatic
    fun isBlank(cs: CharSequence?): Boolean {
        return cs == null || cs.toString().trim().isEmpty()
    }

    @JvmStatic
    fun byteLength(target: String): Int {
        var byteValueLen = 0
        for (i in target.indices) {
            // Characters with code above 255 count as two units, so "aé中" measures 1 + 1 + 2 = 4.
            byteValueLen += if (target[i].toInt() > 255) 2 else 1
        }
        return byteValueLen
    }

    @JvmStatic
    fun truncate(originStr: String, maxShowLen: Int): String {
        if (TextUtils.isEmpty(originStr)) {
            return ""
        }
        var showLen = 0
        var lastPoint = 0//最后的位置
        for (index in originStr.indices) {
            val word: Char = originStr[index]
            if (word.toInt() < 128) {
                showLen += 1
            } else {
                showLen += 2
            }
            // 记录显示宽度到达上限时的位置
            if (maxShowLen == showLen || word.toInt() >= 128 && maxShowLen + 1 == showLen) {
                lastPoint = index
            }
        }
        return if (showLen > maxShowLen) {
            originStr.substring(0, lastPoint) + "..."
        } else originStr
    }

    @JvmStatic
    fun maskPhoneNumber(s: String?): String? {
        if (s == null || s.length != 11) {
            return s
        }
        // Keeps the first three and last four digits, so 12345678901 becomes 123****8901; text
        // that does not match the pattern comes back unchanged.
        return Regex("(\\d{3})\\d{4}(\\d{4})").replace(s, "$1****$2")
    }
}
