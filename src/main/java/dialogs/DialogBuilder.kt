package dialogs

import alert.AlertParams
import alert.SimpleAlertDialog
import android.content.Context

/**
 * Builds a SimpleAlertDialog from the params that the caller fills in.
 */
class DialogBuilder(private val context: Context) {
    val params = AlertParams()

    fun create(): SimpleAlertDialog = SimpleAlertDialog(context, params)
}
