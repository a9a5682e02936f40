/*
 * Holds keys and secrets that a native library returns on demand. The library loads when the
 * object is first used. Each lazy property calls its native function once, with the stored
 * Application, the first time it is read. setApplication must therefore run before any value is
 * read, or application!! throws.
 */
package com.dalsabex.cpp

import android.app.Application
import android.content.Context

object KeyStoreUtils {

    const val encodedValue = "BjNzhiZDctOGMxOS"
    private var application: Application? = null

    // 各值在首次读取时通过 native 库获取
    private val RSA_PUBLIC_URL: String by lazy { rsaPubFromJNI(application!!) }
    private val RSA_PRIVATE_URL: String by lazy { rsaPriFromJNI(application!!) }
    private val AES_KEY: String by lazy { aesKeyFromJNI(application!!) }
    private val AES_SALT: String by lazy { aesSaltFromJNI(application!!) }
    private val SQLITE_KEY: String by lazy { sqliteKeyFromJNI(application!!) }
    /**
     * The lazy delegate is synchronized by default, so concurrent first reads still make one
     * native call per value.
     */
    val APP_SECRET: String by lazy { appSecretFromJNI(application!!) }
    val API_PRODUCE_KEY: String by lazy { apiKeyProduceFromJNI(application!!) }
    val API_TEST_KEY: String by lazy { apiKeyTestFromJNI(application!!) }
    private val UGC_KEY: String by lazy { ugcKeyFromJNI(application!!) }

    fun getKey(): String = AES_KEY

    /**
     * Values already read stay cached, so setting a different application later does not change
     * them.
     */
    fun setApplication(application: Application){
        this.application = application
    }

    init {
        System.loadLibrary("native-lib")
    }

    private external fun sqliteKeyFromJNI(context: Context): String
    private external fun appSecretFromJNI(context: Context): String
    private external fun apiKeyProduceFromJNI(context: Context): String
    private external fun apiKeyTestFromJNI(context: Context): String
    private external fun aesKeyFromJNI(context: Context): String
    private external fun aesSaltFromJNI(context: Context): String
    private external fun rsaPubFromJNI(context: Context): String
    private external fun rsaPriFromJNI(context: Context): String
    private external fun ugcKeyFromJNI(context: Context): String
}
