// Stand-in for the Umeng game analytics SDK, which can't be had here: logs each event instead of
// sending it.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public final class UMGameAgent {

    public static void onEvent(Context context, String eventId, int value) {
        Log.i("UMGameAgent", "event " + eventId + " = " + value);
    }
}
