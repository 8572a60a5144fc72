package alert

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/**
 * A dialog that shows the view of its AlertParams and honours their cancelable flag.
 */
class SimpleAlertDialog(context: Context, params: AlertParams) : AppCompatDialog(context) {
    init {
        setCancelable(params.cancelable)
        setCanceledOnTouchOutside(params.cancelable)
        params.view?.let { setContentView(it) }
    }
}
