/*
 * Shows a biometric prompt over a FragmentActivity and forwards the outcome to an AuthCallback.
 * authenticate creates a new BiometricPrompt on the main executor with a FingerprintCallback. That
 * callback reads this object's callback through getCallback, and the prompt is then shown with the
 * info from buildPromptInfo.
 */
package app.fingerprint.auth;

import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import androidx.biometric.BiometricPrompt;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.concurrent.Executor;

import javax.crypto.KeyGenerator;

public class FingerprintAuthenticator {

    public FragmentActivity activity;
    public AuthCallback callback;
    public BiometricPrompt biometricPrompt;
    public KeyStore keyStore;
    public KeyGenerator keyGenerator;

    /**
     * Keystore failures are only printed. If KeyStore.getInstance throws, both keyStore and
     * keyGenerator stay null; if only the generator lookup throws, keyGenerator alone stays null.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public FingerprintAuthenticator(FragmentActivity activity, AuthCallback callback) {
        this.activity = activity;
        this.callback = callback;

        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirmation is required after a passive biometric match. The negative button text must be
     * set because the builder is given no device-credential option.
     */
    public final BiometricPrompt.PromptInfo buildPromptInfo() {
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.setTitle("验证指纹");
        builder.setDescription("请将手指放在指纹传感器上");
        builder.setConfirmationRequired(true);
        builder.setNegativeButtonText("取消");
        return builder.build();
    }

    public void authenticate() {
        // Results are delivered on the main thread through this executor, so AuthCallback
        // implementations can update views.
        Executor executor = ContextCompat.getMainExecutor(activity);
        FingerprintCallback callback = new FingerprintCallback(this);
        // Every call builds a new prompt and overwrites biometricPrompt.
        biometricPrompt = new BiometricPrompt(activity, executor, callback);
        biometricPrompt.authenticate(buildPromptInfo());
    }

    /**
     * Static accessor that FingerprintCallback uses to reach the stored callback.
     */
    public static AuthCallback getCallback(FingerprintAuthenticator authenticator) {
        return authenticator.callback;
    }

    /**
     * FingerprintCallback passes -1 as bizCode in all three methods.
     */
    public interface AuthCallback {
        void onError(int bizCode, int errorCode, CharSequence errString);

        void onResult(int bizCode, String status, String errString);

        void onCancel(int bizCode);
    }
}
