// Stand-in for the StartApp SDK, which can't be had here: no ad network is reached.
package com.startapp.android.publish;

public abstract class Ad {
}
