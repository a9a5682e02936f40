// Stand-in for the app's native key library (native-lib, an Android .so that the JVM cannot load):
// Robolectric runs the app's KeyStoreUtils with its System.loadLibrary call as a no-op and answers
// its native AES key call from here: a random 16-character key made on first use for this install
// and kept in the app's private preferences, so what the app encrypts it can read back.
package harness;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.security.SecureRandom;

@Implements(className = "com.dalsabex.cpp.KeyStoreUtils", isInAndroidSdk = false)
public class ShadowKeyStoreUtils {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    @Implementation
    protected String aesKeyFromJNI(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("native_key_store", Context.MODE_PRIVATE);
        String key = prefs.getString("aes_key", null);
        if (key == null) {
            SecureRandom random = new SecureRandom();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 16; i++) builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
            key = builder.toString();
            prefs.edit().putString("aes_key", key).commit();
        }
        return key;
    }
}
