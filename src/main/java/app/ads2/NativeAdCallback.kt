package app.ads2

/**
 * Told by NativeAdLoader when its native ad request ends. A screen passes one lambda that runs
 * whether the ad loaded or failed; onReplaced tells it that another screen's callback took over.
 */
fun interface NativeAdCallback {
    fun onAdEvent()

    fun onAdLoaded() = onAdEvent()

    fun onAdFailed() = onAdEvent()

    fun onReplaced() {}
}
