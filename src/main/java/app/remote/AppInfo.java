/*
 * Builds device and app identity strings from platform settings and the package manager, returning
 * an empty string on the failures it handles instead of throwing.
 */
package app.remote;

import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.evdeto.maoer.base.BaseApp;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * 合并封装程序信息的封装
 */
public class AppInfo {
    /**
     * 获取唯一识别码
     * @return 设备号字符串
     */
    public static String deviceId() {
        UUID deviceId = null;
        try {
            // Hashes the ANDROID_ID bytes into a name-based UUID, so the same ID always maps to
            // the same identifier.
            deviceId = UUID.nameUUIDFromBytes(
                    Settings.Secure.getString(BaseApp.app.getContentResolver(), Settings.Secure.ANDROID_ID).getBytes("utf8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String strId = deviceId == null ? "" : deviceId.toString();
        // ANDROID_ID is read again here; when it equals this fixed value the result is blanked
        // even if a UUID was made.
        if("9774d56d682e549c".equalsIgnoreCase(Settings.Secure.getString(BaseApp.app.getContentResolver(), Settings.Secure.ANDROID_ID))) {
            strId = "";
        }
        return strId;
    }
    /**
     * 获取程序版本名称号
     * @return 版本名称号
     */
    public static String appVersionName() {
        // Stays empty when the package lookup throws.
        String strRet = "";
        try {
            PackageInfo info = BaseApp.app.getPackageManager().getPackageInfo(BaseApp.app.getPackageName(), 0);
            strRet = info.versionName;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return strRet;
    }
}
