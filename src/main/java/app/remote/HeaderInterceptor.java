/*
 * Rewrites every outgoing request. It adds device, version, language and timestamp headers, then
 * swaps the URL's scheme, host and port for values from stored preferences while keeping path and
 * query. If any step throws, the original request is sent unchanged.
 */
package app.remote;

import android.content.pm.PackageInfo;
import android.os.Build;

import com.evdeto.maoer.base.BaseApp;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

import config.Constants;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import app.storage.PrefsManager;

/**
 * 拦截器
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        //设置请求头
        Request request = chain.request();
        try {
            Objects.requireNonNull(request);
            Request.Builder requestBuilder  = request.newBuilder();
            requestBuilder.header("m2", AppInfo.deviceId());
            requestBuilder.header("device_id", AppInfo.deviceId());
            requestBuilder.header("Keep-Alive", "300");
            // The header value is whole seconds, e.g. 12345 ms becomes "12".
            requestBuilder.header("ts", "" + System.currentTimeMillis() / 1000);
            requestBuilder.header("Connection", "Keep-Alive");
            requestBuilder.header("Cache-Control", "no-cache");
            requestBuilder.header("app_name", "com.wudixs.godrdsuinvin");
            requestBuilder.header("phone_md", Build.MODEL);
            // Stays empty when the package lookup fails, so vc is then sent empty.
            String versionCode = "";
            try {
                PackageInfo info = BaseApp.app.getPackageManager().getPackageInfo(BaseApp.app.getPackageName(), 0);
                versionCode = "" + info.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            requestBuilder.header("vc", versionCode);
            requestBuilder.header("vn", AppInfo.appVersionName());
            requestBuilder.header("channel", "def_channel");
            requestBuilder.header("speaking", Constants.LANGUAGE);
            // Keeps the original method and body; only headers and the URL change.
            requestBuilder.method(request.method(),  request.body());
            //更改URL链接的主机
            HttpUrl hostUrl = null;
            HttpUrl requestUrl = request.url();
            Objects.requireNonNull(requestUrl);
            String urlString;
            URL url = null;
            //呼叫的真正链接
            try {
                url = new URL(requestUrl.toString());
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }
            urlString = url.toString();
            //当API21 及以上使用加密方式
            if(Build.VERSION.SDK_INT >= 21) {
                //判断是否使用加密方式
                if(PrefsManager.getInstance().preferences.getInt("REMOTE_HAS_HTTPS", 0) != 0) {
                    // The scheme is upgraded only on API 21 and above and only when
                    // REMOTE_HAS_HTTPS is nonzero; the default 0 keeps http.
                    urlString = urlString.replace("http://", "https://");
                }
            }
            //替换
            urlString = urlString.replace("api.books.example", PrefsManager.getInstance().preferences.getString("REMOTE_URL", "api.books.example"));
            // If parsing fails, hostUrl stays null. Its use below then throws into the outer
            // catch.
            try {
                hostUrl = HttpUrl.get(urlString);
            } catch (IllegalArgumentException ex) {
                hostUrl = null;
            }
            // Starts from the original URL so its path and query survive; hostUrl reports the
            // scheme's default port when none is given, so an upgrade to https moves the port to
            // 443.
            HttpUrl.Builder urlBuilder = requestUrl.newBuilder();
            urlBuilder.scheme(hostUrl.scheme());         //协议
            urlBuilder.host(hostUrl.host());         //主机
            urlBuilder.port(hostUrl.port());         //端口
            requestBuilder.url(urlBuilder.build());
            return  chain.proceed(requestBuilder.build());
        } catch (Exception ex) {
        }
        // Reached when anything in the try block throws, including the rewritten proceed; the
        // plain request is then sent.
        return chain.proceed(request);
    }
}
