package alert

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog

/**
 * A dialog that shows the view of its AlertParams and honours their cancelable flag. It takes the
 * screen's width, less the inset of the dialog theme's window background.
 */
class SimpleAlertDialog(context: Context, params: AlertParams) : AppCompatDialog(context) {
    init {
        setCancelable(params.cancelable)
        setCanceledOnTouchOutside(params.cancelable)
        params.view?.let { setContentView(it) }
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
