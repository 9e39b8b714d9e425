package com.dortabex.novel.account

import account.coroutines.signIn
import androidx.lifecycle.viewModelScope
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivityChangePassword
import com.dortabex.novel.view.activity.ActivityForgotPassword
import com.dortabex.novel.viewmodel.VMAccount
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** Issue 11: forgot password (from sign-in) and change password (from settings). */
class PasswordTest : AppTest() {
    @Test
    fun forgotPasswordChecksTheEmailThenSendsTheReset() {
        val name = signUp()
        // Clearing MMKV drops the stored user before the screen opens.
        kv.clearAll()
        val activity = start(ActivityForgotPassword::class.java)
        // With no email, send shows a toast and the screen stays open.
        activity.findViewById<android.widget.Button>(R.id.send).performClick()
        assertEquals(app.getString(R.string.error_email_null), toast())
        assertFalse(activity.isFinishing)
        activity.findViewById<android.widget.EditText>(R.id.email).setText("$name@mail.example")
        activity.findViewById<android.widget.Button>(R.id.send).performClick()
        until { activity.isFinishing }
        assertEquals(app.getString(R.string.success_forgot_password), toast())
    }

    /**
     * Fills the old, new and confirm fields and taps commit without waiting; the caller reads the
     * toast or waits.
     */
    private fun ActivityChangePassword.change(old: String, new: String, confirm: String) {
        findViewById<android.widget.EditText>(R.id.oldPassword).setText(old)
        findViewById<android.widget.EditText>(R.id.newPassword).setText(new)
        findViewById<android.widget.EditText>(R.id.confirmNewPassword).setText(confirm)
        findViewById<android.widget.Button>(R.id.commit).performClick()
    }

    @Test
    fun changePasswordChecksThenStoresTheNewTokenAndTheNewPasswordSignsIn() {
        val name = signUp()
        val token = kv.decodeString("key_user_token")
        val activity = start(ActivityChangePassword::class.java)
        // An empty new password is rejected first, then a confirm that differs; both toasts appear
        // at once. A wrong old password is known only after the server answers, so its toast is
        // waited for.
        activity.change("secret1", "", "")
        assertEquals(app.getString(R.string.error_password_null), toast())
        activity.change("secret1", "secret2", "secret3")
        assertEquals(app.getString(R.string.error_confirm_password), toast())
        activity.change("wrong", "secret2", "secret2")
        until { toast() == app.getString(R.string.error_old_password) }
        activity.change("secret1", "secret2", "secret2")
        until { activity.isFinishing }
        // A successful change replaces the stored token with a different one.
        assertNotEquals(token, kv.decodeString("key_user_token"))
        val vm = VMAccount(app)
        // signIn runs in the view model's scope, and signInResult is awaited for true with
        // secret2.
        vm.viewModelScope.launch { vm.signIn(ed("$name@mail.example"), ed("secret2")) }
        assertEquals(true, vm.signInResult.await())
    }
}
