/*
 * Tests the sign-in screen's input checks, the agreement box, a failed and a good sign-in, and the
 * links it opens. A good sign-in finishes with RESULT_OK and leaves the user name and a token in
 * MMKV. Returning from sign-up with OK also finishes the screen; a cancel does not.
 */
package com.dortabex.novel.account

import android.app.Activity
import android.content.Intent
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivityForgotPassword
import com.dortabex.novel.view.activity.ActivitySignIn
import com.dortabex.novel.view.activity.ActivitySignUp
import com.dortabex.novel.view.activity.ActivityWeb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Issue 11: sign in, started for a result from the Me tab. */
class SignInTest : AppTest() {
    /**
     * Sets both fields and taps sign in without waiting.
     */
    private fun ActivitySignIn.signIn(email: String, password: String) {
        binding.email.setText(email)
        binding.password.setText(password)
        binding.doSignIn.performClick()
    }

    @Test
    fun checksThenSignInStoresTheUserAndReturnsOk() {
        val name = signUp()
        kv.clearAll()
        val activity = start(ActivitySignIn::class.java)
        // The checks run empty email, then empty password, then unticked agreement, and each shows
        // its own toast at once.
        activity.signIn("", "secret1")
        assertEquals(app.getString(R.string.error_email_null), toast())
        activity.signIn("$name@mail.example", "")
        assertEquals(app.getString(R.string.error_password_null), toast())
        activity.signIn("$name@mail.example", "secret1")
        assertEquals(app.getString(R.string.error_agree_user_agreement_privacy_policy), toast())
        val box = activity.binding.userAgreementPrivacyPolicyCheckBox
        // Ticking the box swaps its drawable to the checked icon, and later attempts pass the
        // agreement check.
        box.performClick()
        assertEquals(R.drawable.ic_check_box_checked, shadowOf(box.drawable).createdFromResId)
        // A wrong password is rejected only after the server answers, so its toast is waited for;
        // the screen stays open.
        activity.signIn("$name@mail.example", "wrong")
        until { toast() == app.getString(R.string.error_sign_in) }
        assertFalse(activity.isFinishing)
        activity.signIn("$name@mail.example", "secret1")
        until { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(name, kv.decodeString("key_user_name"))
        assertTrue(!kv.decodeString("key_user_token").isNullOrBlank())
    }

    @Test
    fun linksToSignUpForgotPasswordAndThePolicy() {
        // No signUp here, since only navigation is checked.
        val activity = start(ActivitySignIn::class.java)
        activity.binding.forgotPassword.performClick()
        assertEquals(ActivityForgotPassword::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.binding.userAgreementPrivacyPolicy.performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityWeb::class.java.name, web.component!!.className)
        // The policy opens in ActivityWeb with an https address in arg_0.
        assertTrue(web.getStringExtra("arg_0")!!.startsWith("https://"))
        activity.binding.toSignUp.performClick()
        // Sign-up is started for a result, so results are fed back with receiveResult on the same
        // intent.
        val signUp = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ActivitySignUp::class.java.name, signUp.intent.component!!.className)
        shadowOf(activity).receiveResult(signUp.intent, Activity.RESULT_CANCELED, Intent())
        assertFalse(activity.isFinishing)
        // An OK result finishes sign-in; the cancelled one before it did not.
        shadowOf(activity).receiveResult(signUp.intent, Activity.RESULT_OK, Intent())
        assertTrue(activity.isFinishing)
    }
}
