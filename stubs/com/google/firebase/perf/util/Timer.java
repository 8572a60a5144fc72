// Type-correct stand-in for Firebase Performance's Timer, named by ParcelCreator; only its constructor.
package com.google.firebase.perf.util;

public class Timer {
    public Timer(long epochMicros, long elapsedRealtimeMicros) {}
}
