// Stand-in for the StartApp SDK, which can't be had here: keeps the ids that ads load with.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public final class StartAppSDK {
    private static String appId = "";

    public static void init(Context context, String developerId, String appId) {
        StartAppSDK.appId = appId;
        Log.i("StartApp", "init: " + developerId + "|" + appId);
    }

    public static String getAppId() {
        return appId;
    }

    /** Whether an ad can load: only after init with an app id. */
    public static boolean isInited() {
        return !appId.isEmpty();
    }
}
