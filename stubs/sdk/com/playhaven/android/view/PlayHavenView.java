// Stand-in for the PlayHaven (Upsight) SDK, which can't be had here: no ad network is reached.
package com.playhaven.android.view;

public class PlayHavenView {
    public enum DismissType {
    }
}
