// Stand-in for the PlayHaven (Upsight) SDK, which can't be had here: no ad network is reached.
package com.playhaven.android;

public class PlayHavenException extends Exception {
    public PlayHavenException(String message) {
        super(message);
    }
}
