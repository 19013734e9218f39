// Stand-in for the PlayHaven (Upsight) SDK, which can't be had here: keeps whether it is configured.
package com.playhaven.android;

import android.content.Context;
import android.util.Log;

public final class PlayHaven {
    static boolean configured = false;

    public static void configure(Context context, String token, String secret)
            throws PlayHavenException {
        if (token.isEmpty() || secret.isEmpty()) {
            throw new PlayHavenException("no token or secret");
        }
        configured = true;
        Log.i("PlayHaven", "configured: " + token);
    }
}
