/*
 * Tests the Me tab of ActivityMain signed out, signed in, and with the dark mode switch. meTab
 * turns comics on, builds the activity through a controller kept in a field, selects the Me item
 * and idles the looper. Only then does it look up the FragmentHomeMe child of the NavHostFragment.
 * Each click's intent is read from the shadow right after the click, so the assertions follow the
 * click order.
 */
package com.dortabex.novel.home

import account.coroutines.signUp
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivityAboutUs
import com.dortabex.novel.view.activity.ActivityFeedback
import com.dortabex.novel.view.activity.ActivityGetCoin
import com.dortabex.novel.view.activity.ActivityMain
import com.dortabex.novel.view.activity.ActivityMessage
import com.dortabex.novel.view.activity.ActivitySettings
import com.dortabex.novel.view.activity.ActivitySignIn
import com.dortabex.novel.view.activity.ActivityUser
import com.dortabex.novel.view.fragment.FragmentHomeMe
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Issue 7: the Me tab, signed out and signed in. */
class MeTest : AppTest() {
    private lateinit var controller: ActivityController<ActivityMain>

    private fun meTab(): Pair<ActivityMain, FragmentHomeMe> {
        MMKV.defaultMMKV().encode("key_show_comic", true)
        controller = Robolectric.buildActivity(ActivityMain::class.java).setup()
        val activity = controller.get()
        activity.vb.bottomNavigation.selectedItemId = R.id.fragmentHomeMe
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        return activity to host.childFragmentManager.fragments.first { it is FragmentHomeMe } as FragmentHomeMe
    }

    @Test
    fun signedOutTheUserRowAsksToSignIn() {
        val (activity, me) = meTab()
        // Signed out, the name row shows click_sign_in, and both the user row and the VIP row lead
        // to ActivitySignIn.
        assertEquals(app.getString(R.string.click_sign_in), me.vb.username.text.toString())
        me.vb.toUserPage.performClick()
        assertEquals(ActivitySignIn::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        me.vb.toVipPage.performClick()
        assertEquals(ActivitySignIn::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Settings is a toolbar menu item, so it is fired through performIdentifierAction.
        me.vb.toolbar.menu.performIdentifierAction(R.id.settings, 0)
        assertEquals(ActivitySettings::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        me.vb.message.performClick()
        assertEquals(ActivityMessage::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        me.vb.coins.performClick()
        assertEquals(ActivityGetCoin::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        me.vb.aboutUs.performClick()
        assertEquals(ActivityAboutUs::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        me.vb.feedback.performClick()
        val feedback = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityFeedback::class.java.name, feedback.component!!.className)
        // The feedback screen gets 0 as arg_3, the same value FeedbackTest passes when it starts
        // the screen the way the Me tab does.
        assertEquals(0, feedback.getIntExtra("arg_3", -1))
    }

    @Test
    fun signedInTheUserRowShowsTheNameAndOpensTheProfile() {
        // signUp returns the name that the user row must show.
        val name = signUp()
        val (activity, me) = meTab()
        assertEquals(name, me.vb.username.text.toString())
        me.vb.toUserPage.performClick()
        val user = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityUser::class.java.name, user.component!!.className)
        // The profile opens with the stored user id as arg_0.
        assertEquals(MMKV.defaultMMKV().decodeString("key_user_id"), user.getStringExtra("arg_0"))
    }

    @Test
    fun darkModeSwitchStoresAndAppliesTheChoice() {
        // a night-mode change recreates every live activity: earlier tests' ones are let go first
        System.gc()
        val (_, me) = meTab()
        me.vb.darkModeSwitch.isChecked = true
        // One switch change stores key_is_dark_mode, sets darkMode in the view model and sets
        // AppCompat's default night mode to MODE_NIGHT_YES.
        assertTrue(MMKV.defaultMMKV().decodeBool("key_is_dark_mode"))
        assertEquals(true, me.viewModel.darkMode.value)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Robolectric never gives a recreated activity the night configuration, so AppCompat would
        // recreate it again and again: the mode goes back before the looper runs the recreation.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
