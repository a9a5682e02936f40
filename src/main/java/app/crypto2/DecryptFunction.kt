/*
 * Read-path step for PrefsHelper: calls SafetyUtils on the input with KeyStoreUtils.getKey().
 */
package app.crypto2

import com.dalsabex.baselib.security.aes.SafetyUtils
import com.dalsabex.cpp.KeyStoreUtils

object DecryptFunction : (String)->String? {
    override fun invoke(input: String): String? =
        SafetyUtils.encryptData(input, KeyStoreUtils.getKey())
}
