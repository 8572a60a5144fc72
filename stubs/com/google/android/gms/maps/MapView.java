// Stand-in for the Maps SDK's MapView: a plain (empty) FrameLayout holding one GoogleMap, which
// getMapAsync hands over on the main looper.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map;

    public MapView(Context context) {
        this(context, new GoogleMap());
    }

    MapView(Context context, GoogleMap map) {
        super(context);
        this.map = map;
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new GoogleMap();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** Read by tests: the map of this view (its markers and camera). */
    public GoogleMap getMapForTest() {
        return map;
    }
}
