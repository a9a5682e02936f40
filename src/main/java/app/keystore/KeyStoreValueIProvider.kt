package app.keystore

import com.dalsabex.cpp.KeyStoreUtils

/**
 * @describe　i值生成器
 *
 */
object KeyStoreValueIProvider : () -> String {
    /**
     * Fails with a NullPointerException if the application has not been set in KeyStoreUtils yet.
     */
    override operator fun invoke(): String {
        return KeyStoreUtils.getKeyStoreValueI(KeyStoreUtils.getApplication()!!)
    }
}
