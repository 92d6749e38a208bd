/*
 * Builds Retrofit instances that return RxJava 2 Observables and parse JSON with Gson. A fresh
 * Retrofit is made per call, but all share one OkHttpClient, created lazily under a class lock on
 * first use and kept in sharedClient. That client carries the timeouts, TLS settings,
 * HTTP/1.1-only protocol and HeaderInterceptor, so changes here affect every request.
 */
package app.remote;

import java.net.Proxy;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.internal.Util;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit网络请求的整合
 */
public class RetrofitFactory {
    /**
     * Null until the first successful createRetrofit; if building throws it stays null and the
     * next call tries again.
     */
    public static OkHttpClient sharedClient;

    public Retrofit createRetrofit(String baseUrl){
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).
                addConverterFactory(GsonConverterFactory.create());

        // The lock makes concurrent first calls build only one client.
        synchronized (RetrofitFactory.class) {
            if (sharedClient == null) {

                List<ConnectionSpec> spec = new ArrayList<>();
                spec.add(ConnectionSpec.MODERN_TLS);
                spec.add(ConnectionSpec.COMPATIBLE_TLS);
                // CLEARTEXT is listed so plain http URLs are still allowed next to TLS.
                spec.add(ConnectionSpec.CLEARTEXT);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.proxy(Proxy.NO_PROXY);
                // checkDuration turns 15 seconds into 15000, which is why the unit passed is
                // MILLISECONDS.
                builder.connectTimeout(Util.checkDuration("timeout", 15L, TimeUnit.SECONDS), TimeUnit.MILLISECONDS);
                builder.writeTimeout(Util.checkDuration("timeout", 15L, TimeUnit.SECONDS), TimeUnit.MILLISECONDS);
                builder.readTimeout(Util.checkDuration("timeout", 15L, TimeUnit.SECONDS), TimeUnit.MILLISECONDS);
                builder.retryOnConnectionFailure(true);
                SSLSocketFactory sslFactory;
                X509TrustManager trustManager;
                try {
                    SSLContext sc = SSLContext.getInstance("SSL");
                    TrustManager[] trustManagers = new TrustManager[1];
                    trustManagers[0] = null;
                    try {
                        trustManagers[0] = new SystemTrustManager();
                    } catch (Exception exTrust) {

                    }
                    sc.init(null, trustManagers, new SecureRandom());
                    sslFactory = sc.getSocketFactory();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                trustManager = null;
                try {
                    trustManager = new SystemTrustManager();
                } catch (Exception exTrust) {

                }
                Objects.requireNonNull(sslFactory, "sslSocketFactory == null");
                // If the platform has no default X509 trust manager, the constructor above threw
                // and trustManager is null, so this throws and no client is built.
                Objects.requireNonNull(trustManager, "trustManager == null");
                builder.sslSocketFactory(sslFactory, trustManager);
                builder.hostnameVerifier(SystemHostnameVerifier.INSTANCE);
                builder.followRedirects(true);
                builder.followSslRedirects(true);
                builder.connectionSpecs(Util.immutableList(spec));
                // Only HTTP/1.1 is offered, so HTTP/2 is never negotiated.
                builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
                // Added as an application interceptor, so it runs once per call, before redirects
                // and retries.
                builder.addInterceptor(new HeaderInterceptor());
                sharedClient = builder.build();
            }
        }
        retrofitBuilder.client(sharedClient);
        //创建出来
        return retrofitBuilder.build();
    }
}
