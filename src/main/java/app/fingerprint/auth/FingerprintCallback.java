package app.fingerprint.auth;

import androidx.annotation.NonNull;

import b.d.n_2;

public class FingerprintCallback extends n_2.a_2 {

    public final FingerprintAuthenticator authenticator;

    public FingerprintCallback(FingerprintAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    //指纹验证错误
    @Override
    public void a(int errorCode, @NonNull CharSequence errString) {
        super.a(errorCode, errString);
        // Every outcome reports bizCode -1 to the owner's AuthCallback, and the super call runs
        // before the app callback.
        FingerprintAuthenticator.getCallback(authenticator).onError(-1, errorCode, errString);
    }

    //指纹验证成功
    @Override
    public void a(@NonNull n_2.b_2 result) {
        super.a(result);
        // On success errString is null, and the result object is not passed on.
        FingerprintAuthenticator.getCallback(authenticator).onResult(-1, "success", null);
    }

    //指纹验证取消
    @Override
    public void a() {
        super.a();
        FingerprintAuthenticator.getCallback(authenticator).onCancel(-1);
    }
}
