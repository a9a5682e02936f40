/*
 * Hands PrefsHelper its encrypt and decrypt steps as plain function values.
 */
package app.crypto2

val ENCRYPT: (String)->String? = EncryptFunction
val DECRYPT: (String)->String? = DecryptFunction
fun getDecryptFunction(): (String)->String? = DECRYPT

fun getEncryptFunction(): (String)->String? = ENCRYPT
