/*
 * Write-path step for PrefsHelper: calls SafetyUtils on the input with KeyStoreUtils.getKey().
 */
package app.crypto2

import com.dalsabex.baselib.security.aes.SafetyUtils
import com.dalsabex.cpp.KeyStoreUtils

object EncryptFunction : (String)->String? {
    override fun invoke(input: String): String? =
        SafetyUtils.decryptData(input, KeyStoreUtils.getKey())
}
