/*
 * Exposes KeyStoreUtils.getKeyStoreValueE as a callable; throws if getApplication() returns null.
 */
package app.keystore

import com.dalsabex.cpp.KeyStoreUtils

object KeyStoreValueEProvider : () -> String {
    override operator fun invoke(): String {
        return KeyStoreUtils.getKeyStoreValueE(KeyStoreUtils.getApplication()!!)
    }
}
