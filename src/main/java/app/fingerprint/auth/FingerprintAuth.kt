/*
 * Answers fingerprint readiness questions through one compat fingerprint manager, created from the
 * locator's application when the instance is built.
 */
package app.fingerprint.auth

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import service.locator.ServiceLocator

class FingerprintAuth {
    private val fingerprintManager = FingerprintManagerCompat.from(ServiceLocator.getApplication()!!)


    fun hasEnrolledFingerprints(): Boolean {
        return fingerprintManager.hasEnrolledFingerprints()
    }

    fun isFingerprintAvailable(): Boolean {
        // Short-circuits: with no hardware, enrollment is never queried.
        return isHardwareDetected() && hasEnrolledFingerprints()
    }

    fun isHardwareDetected(): Boolean {
        return fingerprintManager.isHardwareDetected()
    }
}
