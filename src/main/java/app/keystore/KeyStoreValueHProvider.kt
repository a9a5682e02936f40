/*
 * Each invoke asks KeyStoreUtils for value H from the application, throwing if that is null.
 */
package app.keystore

import com.dalsabex.cpp.KeyStoreUtils

/**
 * @describe　h值生成器
 *
 */
object KeyStoreValueHProvider : () -> String {
    override operator fun invoke(): String {
        return KeyStoreUtils.getKeyStoreValueH(KeyStoreUtils.getApplication()!!)
    }
}
