package logging

import android.util.Log

/**
 * Logs a value the caller did not expect (for example a sensor type it never registered for) as a
 * warning: the message followed by the value.
 */
fun logUnexpected(value: Int, message: String, tag: String) {
    Log.w(tag, message + value)
}
