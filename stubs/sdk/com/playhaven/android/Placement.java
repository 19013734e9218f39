// Stand-in for the PlayHaven (Upsight) SDK, which can't be had here: a preload completes later on the
// main looper, and fails before configure or for an empty placement tag.
package com.playhaven.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Placement {
    private String placementTag;
    private PlacementListener listener;
    private boolean loaded = false;

    public Placement(String placementTag) {
        this.placementTag = placementTag;
    }

    public String getPlacementTag() {
        return placementTag;
    }

    public void setListener(PlacementListener listener) {
        this.listener = listener;
    }

    public void preload(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = PlayHaven.configured && !placementTag.isEmpty();
            if (loaded) {
                listener.contentLoaded(this);
            } else {
                listener.contentFailed(this, new PlayHavenException("nothing to load for " + placementTag));
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isDisplayable() {
        return loaded;
    }
}
