/*
 * Checks that deleting an account goes through only when the confirm box is ticked before OK is
 * pressed in the dialog. An unticked attempt leaves the account on the server. A ticked one
 * finishes the screen with RESULT_OK, removes the account and clears the stored token.
 */
package com.dortabex.novel.account

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivityDeleteAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Issue 11: delete account (from settings): confirm box, then the dialog's OK. */
class DeleteAccountTest : AppTest() {
    /**
     * Taps delete, presses the positive button of the newest AlertDialog, then idles the main
     * looper so posted work runs before the checks.
     */
    private fun ActivityDeleteAccount.confirmInDialog() {
        binding.deleteAccount.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun onlyAConfirmedDeleteRemovesTheAccount() {
        signUp()
        val uid = kv.decodeString("key_user_id")!!
        val activity = start(ActivityDeleteAccount::class.java)
        // With the box unticked, the dialog's OK only shows the confirm-check toast.
        activity.confirmInDialog()
        assertEquals(app.getString(R.string.delete_account_confirm_check), toast())
        assertNotNull(account(uid))
        activity.binding.confirm.isChecked = true
        activity.confirmInDialog()
        until { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertNull(account(uid))
        assertNull(kv.decodeString("key_user_token"))
    }
}
