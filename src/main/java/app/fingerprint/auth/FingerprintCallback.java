/*
 * Adapts BiometricPrompt events to the AuthCallback of the authenticator it was built with, always
 * passing -1 as bizCode. Errors forward their code and message. Success sends "success" with a
 * null message. A rejected attempt is reported through onCancel while the prompt stays open, so
 * onCancel can arrive several times in one authenticate call.
 */
package app.fingerprint.auth;

import androidx.annotation.NonNull;

import androidx.biometric.BiometricPrompt;

public class FingerprintCallback extends BiometricPrompt.AuthenticationCallback {

    public final FingerprintAuthenticator authenticator;

    public FingerprintCallback(FingerprintAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    //指纹验证错误
    @Override
    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        // User cancellation and the negative button also arrive here as error codes.
        FingerprintAuthenticator.getCallback(authenticator).onError(-1, errorCode, errString);
    }

    //指纹验证成功
    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        FingerprintAuthenticator.getCallback(authenticator).onResult(-1, "success", null);
    }

    //指纹验证取消
    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        FingerprintAuthenticator.getCallback(authenticator).onCancel(-1);
    }
}
