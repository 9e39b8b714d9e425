/*
 * Tests the sign-up screen: the length and agreement checks, a name that is already taken, and a
 * good sign-up that returns RESULT_OK with the name stored in MMKV.
 */
package com.dortabex.novel.account

import android.app.Activity
import android.view.View
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivitySignUp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Issue 11: sign up, started for a result from sign-in. */
class SignUpTest : AppTest() {
    /**
     * Every attempt uses password secret1; only the name and email vary.
     */
    private fun ActivitySignUp.signUp(name: String, email: String) {
        binding.username.setText(name)
        binding.email.setText(email)
        binding.password.setText("secret1")
        binding.doSignUp.performClick()
    }

    @Test
    fun checksThenTheNewUserIsStoredAndOkReturned() {
        // An existing user supplies a name that is taken, and MMKV is then cleared so the screen
        // starts with no stored user.
        val taken = signUp()
        kv.clearAll()
        val activity = start(ActivitySignUp::class.java)
        // nanoTime modulo 10^8 gives a short fresh name, e.g. "n12345678".
        val name = "n" + System.nanoTime() % 100000000
        // A name one character over username_max_length fails first, even before the agreement is
        // ticked.
        activity.signUp("x".repeat(app.resources.getInteger(R.integer.username_max_length) + 1), "$name@mail.example")
        assertEquals(app.getString(R.string.error_username_over_length), toast())
        activity.signUp(name, "$name@mail.example")
        assertEquals(app.getString(R.string.error_agree_user_agreement_privacy_policy), toast())
        activity.binding.userAgreementPrivacyPolicyCheckBox.performClick()
        // A taken name is rejected only by the server, so its toast is waited for.
        activity.signUp(taken, "$name@mail.example")
        until { toast() == app.getString(R.string.error_check_username) }
        activity.signUp(name, "$name@mail.example")
        until { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(name, kv.decodeString("key_user_name"))
        // After success the loading overlay is hidden again.
        assertEquals(View.GONE, activity.binding.loading.root.visibility)
    }
}
