// Stand-in for AndroidX Biometric (androidx.biometric, served only by Google's Maven repository):
// the prompt of a device with no usable biometric hardware; each authenticate() reports
// ERROR_HW_UNAVAILABLE through the callback on the given executor.
package androidx.biometric;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

public class BiometricPrompt {
    public static final int ERROR_HW_UNAVAILABLE = 1;

    private final Executor executor;
    private final AuthenticationCallback callback;

    public BiometricPrompt(@NonNull FragmentActivity activity, @NonNull Executor executor,
                           @NonNull AuthenticationCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public void authenticate(@NonNull PromptInfo info) {
        executor.execute(() -> callback.onAuthenticationError(ERROR_HW_UNAVAILABLE, "Hardware unavailable"));
    }

    public void cancelAuthentication() {
    }

    public static class AuthenticationResult {
    }

    public abstract static class AuthenticationCallback {
        public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        }

        public void onAuthenticationSucceeded(@NonNull AuthenticationResult result) {
        }

        public void onAuthenticationFailed() {
        }
    }

    public static class PromptInfo {
        private final CharSequence title;
        private final CharSequence description;
        private final CharSequence negativeButtonText;
        private final boolean confirmationRequired;

        PromptInfo(Builder builder) {
            title = builder.title;
            description = builder.description;
            negativeButtonText = builder.negativeButtonText;
            confirmationRequired = builder.confirmationRequired;
        }

        public CharSequence getTitle() {
            return title;
        }

        public CharSequence getDescription() {
            return description;
        }

        public CharSequence getNegativeButtonText() {
            return negativeButtonText;
        }

        public boolean isConfirmationRequired() {
            return confirmationRequired;
        }

        public static class Builder {
            private CharSequence title;
            private CharSequence description;
            private CharSequence negativeButtonText;
            private boolean confirmationRequired = true;

            public Builder setTitle(@NonNull CharSequence title) {
                this.title = title;
                return this;
            }

            public Builder setDescription(CharSequence description) {
                this.description = description;
                return this;
            }

            public Builder setNegativeButtonText(@NonNull CharSequence text) {
                this.negativeButtonText = text;
                return this;
            }

            public Builder setConfirmationRequired(boolean required) {
                this.confirmationRequired = required;
                return this;
            }

            public PromptInfo build() {
                return new PromptInfo(this);
            }
        }
    }
}
