/*
 * Exposes KeyStoreUtils.getKeyStoreValueF as a callable; throws if getApplication() returns null.
 */
package app.keystore

import com.dalsabex.cpp.KeyStoreUtils

object KeyStoreValueFProvider : () -> String {
    override operator fun invoke(): String {
        return KeyStoreUtils.getKeyStoreValueF(KeyStoreUtils.getApplication()!!)
    }
}
