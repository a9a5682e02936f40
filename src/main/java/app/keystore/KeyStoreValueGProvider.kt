/*
 * Each invoke asks KeyStoreUtils for value G from the application, throwing if that is null.
 */
package app.keystore

import com.dalsabex.cpp.KeyStoreUtils

/**
 * @describe　g值生成器
 *
 */
object KeyStoreValueGProvider : () -> String {
    override operator fun invoke(): String {
        return KeyStoreUtils.getKeyStoreValueG(KeyStoreUtils.getApplication()!!)
    }
}
