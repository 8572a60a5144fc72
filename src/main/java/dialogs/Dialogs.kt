package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.listeners2.DismissClickListener

/**
 * A message dialog (for example "internet required") whose OK button dismisses it. The caller
 * shows it.
 */
fun Context.dialog(message: String): AlertDialog =
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, DismissClickListener())
        .create()
