/*
 * Delegates each hostname check to the platform's default HttpsURLConnection verifier, looked up
 * on every call; INSTANCE is the shared copy RetrofitFactory's client uses.
 */
package app.remote;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 使用系统默认规则校验主机名
 */
public final class SystemHostnameVerifier implements HostnameVerifier {
   public static final SystemHostnameVerifier INSTANCE = new SystemHostnameVerifier();

   @Override
   public final boolean verify(String host, SSLSession session) {
      return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
   }
}
