package app.adevents

/** Holds a mediation adapter's listener for AdCallbackWrapper to forward full-screen events to. */
class InterstitialListenerHolder(@JvmField val listener: FullScreenAdListener)
