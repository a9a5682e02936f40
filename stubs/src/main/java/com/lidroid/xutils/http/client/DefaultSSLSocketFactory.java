// Stand-in for xUtils 2 (com.lidroid.xutils, not served by Maven Central): https sockets from the platform's TLS, with certificate and host name checks.
package com.lidroid.xutils.http.client;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.SchemeLayeredSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class DefaultSSLSocketFactory implements SchemeLayeredSocketFactory {

    private static final DefaultSSLSocketFactory INSTANCE = new DefaultSSLSocketFactory();

    public static DefaultSSLSocketFactory getSocketFactory() {
        return INSTANCE;
    }

    private SSLSocketFactory platform() {
        return (SSLSocketFactory) SSLSocketFactory.getDefault();
    }

    @Override
    public Socket createSocket(HttpParams params) throws IOException {
        return new Socket();
    }

    @Override
    public Socket connectSocket(Socket socket, InetSocketAddress remoteAddress, InetSocketAddress localAddress,
                                HttpParams params) throws IOException {
        Socket sock = socket != null ? socket : new Socket();
        if (localAddress != null) {
            sock.bind(localAddress);
        }
        try {
            sock.connect(remoteAddress, HttpConnectionParams.getConnectionTimeout(params));
        } catch (SocketTimeoutException e) {
            throw new ConnectTimeoutException("Connect to " + remoteAddress + " timed out");
        }
        sock.setSoTimeout(HttpConnectionParams.getSoTimeout(params));
        if (sock instanceof SSLSocket) {
            return sock;
        }
        return createLayeredSocket(sock, remoteAddress.getHostString(), remoteAddress.getPort(), params);
    }

    @Override
    public Socket createLayeredSocket(Socket socket, String target, int port, HttpParams params) throws IOException {
        SSLSocket sslSocket = (SSLSocket) platform().createSocket(socket, target, port, true);
        sslSocket.startHandshake();
        if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(target, sslSocket.getSession())) {
            sslSocket.close();
            throw new SSLPeerUnverifiedException("Host name '" + target + "' does not match the certificate");
        }
        return sslSocket;
    }

    @Override
    public boolean isSecure(Socket sock) {
        return sock instanceof SSLSocket;
    }
}
