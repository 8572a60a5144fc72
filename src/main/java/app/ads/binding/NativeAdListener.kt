package app.ads.binding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * Watches the native ad's media view: an image the SDK adds is fitted to the view's bounds and
 * cropped to fill it.
 */
class NativeAdListener : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child is ImageView) {
            child.adjustViewBounds = true
            child.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {}
}
