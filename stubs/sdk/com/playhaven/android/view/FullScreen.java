// Stand-in for the PlayHaven (Upsight) SDK, which can't be had here: the full-screen ad's Activity,
// which shows nothing; asking for it logs the placement shown.
package com.playhaven.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.playhaven.android.Placement;

public class FullScreen extends Activity {

    public static Intent createIntent(Context context, Placement placement) {
        Log.i("PlayHaven", "interstitial shown: " + placement.getPlacementTag());
        return new Intent(context, FullScreen.class);
    }
}
