package com.dortabex.novel.home

import account.coroutines.signUp
import android.os.Looper
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivityMain
import com.dortabex.novel.view.activity.ActivitySettings
import com.dortabex.novel.view.activity.ActivitySignIn
import com.dortabex.novel.view.activity.ActivityUser
import com.dortabex.novel.view.fragment.FragmentHomeMe
import com.dortabex.novel.viewmodel.VMAccount
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Issue 7: the Me tab, signed out and signed in. */
class MeTest : AppTest() {
    private fun meTab(): Pair<ActivityMain, FragmentHomeMe> {
        MMKV.defaultMMKV().encode("key_show_comic", true)
        val activity = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        activity.vb.bottomNavigation.selectedItemId = R.id.fragmentHomeMe
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        return activity to host.childFragmentManager.fragments.first { it is FragmentHomeMe } as FragmentHomeMe
    }

    @Test
    fun signedOutTheUserRowAsksToSignIn() {
        val (activity, me) = meTab()
        assertEquals(app.getString(R.string.click_sign_in), me.vb.username.text.toString())
        me.vb.toUserPage.performClick()
        assertEquals(ActivitySignIn::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        me.vb.toVipPage.performClick()
        assertEquals(ActivitySignIn::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        me.vb.toolbar.menu.performIdentifierAction(R.id.settings, 0)
        assertEquals(ActivitySettings::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun signedInTheUserRowShowsTheNameAndOpensTheProfile() {
        val name = "m" + System.nanoTime()
        val vm = VMAccount(app)
        vm.viewModelScope.launch {
            vm.signUp(SpannableStringBuilder(name), SpannableStringBuilder("$name@mail.example"), SpannableStringBuilder("secret1"))
        }
        assertEquals(true, vm.signUpResult.await())
        val (activity, me) = meTab()
        assertEquals(name, me.vb.username.text.toString())
        me.vb.toUserPage.performClick()
        val user = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityUser::class.java.name, user.component!!.className)
        assertEquals(MMKV.defaultMMKV().decodeString("key_user_id"), user.getStringExtra("arg_0"))
    }

    @Test
    fun darkModeSwitchStoresAndAppliesTheChoice() {
        val (_, me) = meTab()
        me.vb.darkModeSwitch.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(MMKV.defaultMMKV().decodeBool("key_is_dark_mode"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
