// Stand-in for the Maps SDK's OnMapReadyCallback: told the GoogleMap once it is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
