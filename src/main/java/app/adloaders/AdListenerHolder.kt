package app.adloaders

import app.adevents.FullScreenAdListener

/** Holds a mediation adapter's listener for AdCallbackWrapper to forward full-screen events to. */
class AdListenerHolder(@JvmField val listener: FullScreenAdListener)
