package analytics

import android.util.Log

/** Event log of the app: keeps every logged event name in order (and writes it to logcat). */
object Analytics {
    @JvmStatic
    val events: MutableList<String> = mutableListOf()

    @JvmStatic
    fun logEvent(name: String) {
        synchronized(events) { events.add(name) }
        Log.d("Analytics", name)
    }
}
