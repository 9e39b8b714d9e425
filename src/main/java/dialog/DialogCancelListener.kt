/*
 * One shared instance serves every dialog; a null dialog makes the click do nothing.
 */
package dialog

import android.content.DialogInterface

/**
 * The negative button of the app's dialogs: closes the dialog and does nothing else.
 */
object DialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
