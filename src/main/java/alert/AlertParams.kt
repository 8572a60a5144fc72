package alert

import android.view.View

/**
 * What a DialogBuilder collects before create(): whether back and outside taps may dismiss the
 * dialog, and the content view.
 */
class AlertParams {
    var cancelable: Boolean = true
    var view: View? = null
}
