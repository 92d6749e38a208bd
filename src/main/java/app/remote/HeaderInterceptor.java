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
    /**
     * Rewrites every request with client values and the stored host. On any failure the original
     * request is sent unchanged.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        //设置请求头
        Request request = chain.request();
        try {
            Objects.requireNonNull(request);
            Request.Builder logRequest  = request.newBuilder();
            logRequest.header("m2", AppInfo.deviceId());
            logRequest.header("device_id", AppInfo.deviceId());
            logRequest.header("Keep-Alive", "300");
            // Whole seconds: integer division drops the milliseconds, e.g. 12345678 ms gives
            // "12345".
            logRequest.header("ts", "" + System.currentTimeMillis() / 1000);
            logRequest.header("Connection", "Keep-Alive");
            logRequest.header("Cache-Control", "no-cache");
            logRequest.header("app_name", "com.wudixs.godrdsuinvin");
            logRequest.header("phone_md", Build.MODEL);
            // Stays empty when the package lookup fails, so the vc value is then blank.
            String versionCode = "";
            try {
                PackageInfo info = BaseApp.app.getPackageManager().getPackageInfo(BaseApp.app.getPackageName(), 0);
                versionCode = "" + info.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            logRequest.header("vc", versionCode);
            logRequest.header("vn", AppInfo.appVersionName());
            logRequest.header("channel", "def_channel");
            logRequest.header("speaking", Constants.LANGUAGE);
            logRequest.method(request.method(),  request.body());
            //更改URL链接的主机
            HttpUrl v_urlHttps = null;
            HttpUrl v_urlReq = request.url();
            Objects.requireNonNull(v_urlReq);
            String v_strHttps;
            URL v_url = null;
            //呼叫的真正链接
            try {
                v_url = new URL(v_urlReq.toString());
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }
            v_strHttps = v_url.toString();
            //当API21 及以上使用加密方式
            if(Build.VERSION.SDK_INT >= 21) {
                //判断是否使用加密方式
                if(PrefsManager.getInstance().preferences.getInt("REMOTE_HAS_HTTPS", 0) != 0) {
                    v_strHttps = v_strHttps.replace("http://", "https://");
                }
            }
            //替换
            v_strHttps = v_strHttps.replace("api.books.example", PrefsManager.getInstance().preferences.getString("REMOTE_URL", "api.books.example"));
            // If parsing fails, v_urlHttps stays null. Its use below then throws into the outer
            // catch.
            try {
                v_urlHttps = HttpUrl.get(v_strHttps);
            } catch (IllegalArgumentException ex) {
                v_urlHttps = null;
            }
            // Starts from the original URL, so the path and query are kept.
            HttpUrl.Builder reqUrl = v_urlReq.newBuilder();
            reqUrl.scheme(v_urlHttps.scheme());         //协议
            reqUrl.host(v_urlHttps.host());         //主机
            reqUrl.port(v_urlHttps.port());         //端口
            logRequest.url(reqUrl.build());
            return  chain.proceed(logRequest.build());
        } catch (Exception ex) {
        }
        // Reached only after an exception above. The request then goes out without any of the
        // added values.
        return chain.proceed(request);
    }
}
