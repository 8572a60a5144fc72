// Stand-in for the Maps SDK's MapView: a plain (empty) FrameLayout holding one GoogleMap. As with the
// real view, the host forwards its lifecycle; getMapAsync hands the map over on the main looper once
// onCreate has run, and not after onDestroy.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private boolean created;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        handOver();
    }

    private void handOver() {
        if (!created || destroyed) return;
        for (OnMapReadyCallback callback : waiting) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!destroyed) callback.onMapReady(map);
            });
        }
        waiting.clear();
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        handOver();
    }

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() {
        destroyed = true;
        waiting.clear();
    }

    public void onSaveInstanceState(Bundle outState) {}

    public void onLowMemory() {}
}
