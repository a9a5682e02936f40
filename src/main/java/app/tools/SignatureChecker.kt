/*
 * Computes an uppercase, colon-separated SHA-1 hex fingerprint of the app's first signing
 * certificate and compares it with a stored fingerprint. The current fingerprint is computed once,
 * when the object is first initialized, from the certificate bytes in PackageInfo.
 * isSignatureMatching only compares the cached strings.
 */
package app.tools

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import com.hikvision.security.support.main.HikApplication
import com.orhanobut.logger.Logger
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateEncodingException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

object SignatureChecker {

    private const val TAG = "SignCheck"

    // Expected SHA1 fingerprint of the signing certificate
    private var expectedSignature: String =
        "19:A1:FD:04:90:CA:4C:B4:09:1C:C1:3F:6E:0F:15:1F:37:9E:04:86"

    /**
     * Property initializers and init blocks run in declaration order, so this value is already
     * computed when the init block logs it.
     */
    private var currentSignature: String = computeSignatureSha1()

    init {
        Logger.d("current api sha :" + currentSignature)
    }

    private fun bytesToHex(bytes: ByteArray): String {
        val hexChars = StringBuilder(bytes.size * 2)
        for (i in bytes.indices) {
            val hexPair = Integer.toHexString(bytes[i].toInt())
            val len = hexPair.length
            // Integer.toHexString sign-extends negative bytes, so only the last two characters are
            // kept. For example, byte -1 gives ffffffff, which is cut to FF, and byte 10 gives a,
            // which is padded to 0A.
            val paddedPair = if (len == 1) "0$hexPair" else if (len > 2) hexPair.substring(len - 2, len) else hexPair
            hexChars.append(paddedPair.uppercase())
            if (i < bytes.size - 1) hexChars.append(':')
        }
        return hexChars.toString()
    }

    private fun computeSignatureSha1(): String {
        var sha1Hash = ""
        val context = HikApplication.getAppContext()
        val packageManager = context.packageManager
        val packageName = context.packageName
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Only the first entry of the signatures array is fingerprinted.
        val signature = packageInfo!!.signatures[0]
        val certBytes = signature.toByteArray()
        val input: InputStream = ByteArrayInputStream(certBytes)
        var certFactory: CertificateFactory? = null
        try {
            certFactory = CertificateFactory.getInstance("X509")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var certificate: X509Certificate? = null
        try {
            certificate = certFactory!!.generateCertificate(input) as X509Certificate
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val md = MessageDigest.getInstance("SHA1")
            // The digest is taken over certificate.encoded. The 20-byte SHA-1 output becomes 20
            // hex pairs joined by 19 colons, the same shape as expectedSignature.
            val publicKey = md.digest(certificate!!.encoded)
            val hashStr = bytesToHex(publicKey)
            if (!TextUtils.isEmpty(hashStr)) sha1Hash = hashStr
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: CertificateEncodingException) {
            e.printStackTrace()
        }
        return sha1Hash
    }

    /**
     * Checks whether the current app signature matches the expected certificate.
     * @return true if signatures match, false if potentially tampered
     */
    fun isSignatureMatching(): Boolean {
        // Both strings lose leading and trailing characters at or below a space before an exact,
        // case-sensitive comparison.
        currentSignature = currentSignature.trim { it <= ' ' }
        expectedSignature = expectedSignature.trim { it <= ' ' }
        return TextUtils.equals(currentSignature, expectedSignature)
    }
}
