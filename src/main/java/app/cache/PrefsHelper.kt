/*
 * Wraps SharedPreferences so that values are written as encrypted text and read back as plain
 * strings, then converted to the requested type. Every write goes through putEncrypted, which
 * prefixes the salt and runs the encrypt function, followed by either apply or commit. Every read
 * goes through getDecryptedString, which decrypts the stored text, checks for the salt prefix and
 * strips it. A null or blank file name selects the default preferences file. Reads are serialized
 * on the object, and a read that hits a non-string entry first rewrites every such entry in that
 * file as an encrypted string.
 */
package app.cache

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.context.AppContextHolder
import app.crypto.applyIfNotEmpty
import app.crypto2.getDecryptFunction
import app.crypto2.getEncryptFunction

object PrefsHelper {
    /**
     * Initialized on first use by invoking SaltProvider; the same prefix is added on write and
     * required on read, so values stored under a different prefix come back as their raw stored
     * text.
     */
    val salt by lazy(SaltProvider)

    private fun getSP(name: String? = null): SharedPreferences {
        val context = AppContextHolder.getContext()
        return if (name.isNullOrBlank()) {
            PreferenceManager.getDefaultSharedPreferences(context)
        } else {
            context.getSharedPreferences(name, Context.MODE_PRIVATE)
        }
    }


    /**
     * Gives null for blank input through applyIfNotEmpty and for any exception while decrypting;
     * getDecryptedString then answers with the raw stored text.
     */
    private fun decrypt(value: String): String? {
        return try {
            applyIfNotEmpty(value, getDecryptFunction())
        }catch (e:Exception){
            null
        }
    }

    /**
     * Uses commit, so the value has been written to disk when this returns.
     */
    fun putStringSync(key:String,value: String) {
        commitValue(null, key, value)
    }

    /**
     * Checks the raw key in the default file; nothing is decrypted.
     */
    fun contains(key: String): Boolean {
        val sp: SharedPreferences = getSP(null)
        return sp.contains(key)
    }

    /**
     * Removal goes through apply, so it reaches disk in the background.
     */
    fun remove(key: String) {
        val sp: SharedPreferences = getSP(null)
        val editor = sp.edit()
        editor.remove(key)
        editor.apply()
    }

    // Values are stored encrypted, prefixed with the salt
    private fun putEncrypted(editor: SharedPreferences.Editor, key: String, value: Any?) {
        // SharedPreferences treats putString with null as removing the key.
        if (value == null) {
            editor.putString(key, null)
        } else {
            val valueStr = value.toString()
            // Example: putInt("n", 42) encrypts salt + "42", and getDecryptedString later strips
            // the salt to give "42".
            val plainText = "$salt$valueStr"
            editor.putString(key, applyIfNotEmpty(plainText, getEncryptFunction()))
        }
    }

    fun putValue(name: String? = null, key: String, value: Any?) {
        val sp = getSP(name)
        val editor = sp.edit()
        putEncrypted(editor, key, value)
        // apply updates memory at once and disk in the background; commitValue is the synchronous
        // variant, and its result is ignored.
        editor.apply()
    }

    fun commitValue(name: String? = null, key: String, value: Any?) {
        val sp = getSP(name)
        val editor = sp.edit()
        putEncrypted(editor, key, value)
        editor.commit()
    }

    fun clear(name: String?) {
        val sp: SharedPreferences = getSP(name)
        val editor = sp.edit()
        // Drops every entry in the chosen file and commits synchronously.
        editor.clear()
        editor.commit()
    }

    fun putString(key: String, value: String?) {
        putValue(null, key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        val s = getDecryptedString(null, key)
        // toBoolean is true only for "true" in any letter case, so other non-empty text gives
        // false; a missing key arrives as "" and gives defaultValue.
        return if (!s.isNullOrEmpty()) s.toBoolean() else defaultValue
    }

    fun putBoolean(key: String, value: Boolean) {
        putValue(null, key, value)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return try {
            // A missing key yields "", whose toInt throws NumberFormatException and falls back to
            // defaultValue; a null read parses the default's own text instead.
            val s = getDecryptedString(null, key)
            (s ?: defaultValue.toString()).toInt()
        } catch (e: Exception) {
            defaultValue
        }
    }

    fun putInt(key: String, value: Int) {
        putValue(null, key, value)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return try {
            val s = getDecryptedString(null, key)
            (s ?: defaultValue.toString()).toLong()
        } catch (e: Exception) {
            defaultValue
        }
    }

    fun putLong(key: String, value: Long) {
        putValue(null, key, value)
    }

    private fun getDecryptedString(fileName: String? = null, key: String): String? {
        // Holds the object's lock across the read and any migration, so two reads never migrate
        // the same file at once.
        return synchronized(this) {
            val sp = getSP(fileName)
            val value = try {
                // A missing key gives "", which decrypt maps to null, so "" is returned unchanged.
                sp.getString(key, "")
            } catch (e1: Exception) {
                // getString throws ClassCastException when the stored value is not a String, such
                // as an Int or Boolean entry; that case migrates the file, and other failures give
                // null.
                if (e1 is ClassCastException) {
                    migrateAndGetString(sp, key)
                } else {
                    null
                }
            }
            val decrypted: String? = value?.let { decrypt(it) }
            // Values not carrying the salt prefix are returned as stored
            if (decrypted.isNullOrBlank()) {
                value
            } else if (decrypted.startsWith(salt)) {
                decrypted.removePrefix(salt)
            } else {
                value
            }
        }
    }

    // Re-stores every non-string entry as an encrypted string
    fun migrateAndGetString(sp: SharedPreferences, key: String): String? {
        val allEntries: Map<String, *> = sp.all
        for ((k, v) in allEntries) {
            if (v !is String) {
                val editor = sp.edit()
                // v.toString() turns an Int 5 into "5" and a string set into its bracketed list
                // text; each entry gets its own editor and apply.
                putEncrypted(editor, k, v.toString())
                editor.apply()
            }
        }
        // apply has already updated the in-memory map, so this returns the new encrypted string,
        // which the caller then decrypts.
        val newValue: String? = sp.getString(key, "")
        return newValue
    }

    fun getString(key: String): String = getStringOrEmpty(null, key)

    fun getStringOrEmpty(fileName: String? = null, key: String): String {
        // Only a failed read gives null here; missing keys already arrive as "".
        return getDecryptedString(fileName, key) ?: ""
    }



}
