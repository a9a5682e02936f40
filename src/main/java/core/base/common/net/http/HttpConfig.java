package core.base.common.net.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/** The TLS settings of the app's direct HTTP calls: the platform's socket factory and host name check. */
public final class HttpConfig {
    private HttpConfig() {
    }

    public static SSLSocketFactory getPrimaryOption() {
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    public static HostnameVerifier getSecondaryOption() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
