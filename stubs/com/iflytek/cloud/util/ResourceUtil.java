/*
 * Stand-in for the iFlytek speech SDK, which cannot be had here: a device stand-in that plays no
 * sound. It walks the given text at a pace set by the "speed" parameter and reports begin,
 * progress and completion on the main thread.
 */
package com.iflytek.cloud.util;

import android.content.Context;

/** Names the engine's resource files. */
public class ResourceUtil {

    public enum RESOURCE_TYPE { path }

    public static String generateResourcePath(Context context, RESOURCE_TYPE type, String path) {
        return path;
    }
}
