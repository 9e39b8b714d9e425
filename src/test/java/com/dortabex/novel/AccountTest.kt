package com.dortabex.novel

import account.coroutines.signIn
import account.coroutines.signUp
import android.text.SpannableStringBuilder
import androidx.lifecycle.viewModelScope
import com.dortabex.novel.viewmodel.VMAccount
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/** Sign-up and sign-in through the app's own jobs, as ActivitySignUp and ActivitySignIn run them. */
class AccountTest : AppTest() {
    private lateinit var name: String
    private val email get() = "$name@mail.example"
    private lateinit var vm: VMAccount

    @Before
    fun signUpThenForget() {
        name = signUp()
        MMKV.defaultMMKV().clearAll()
        vm = VMAccount(app)
    }

    private fun ed(s: String) = SpannableStringBuilder(s)

    @Test
    fun signInStoresTheUser() {
        vm.viewModelScope.launch { vm.signIn(ed(email), ed("secret1")) }
        assertEquals(true, vm.signInResult.await())
        val kv = MMKV.defaultMMKV()
        assertNotNull(kv.decodeString("key_user_token"))
        assertNotNull(kv.decodeString("key_user_id"))
        assertEquals(name, kv.decodeString("key_user_name"))
        assertEquals(app.getString(R.string.welcome), vm.textLiveData.value)
    }

    @Test
    fun wrongPasswordPostsErrorAndStoresNoToken() {
        vm.viewModelScope.launch { vm.signIn(ed(email), ed("wrong")) }
        assertEquals(app.getString(R.string.error_sign_in), vm.errorLiveData.await())
        assertNull(vm.signInResult.value)
        assertNull(MMKV.defaultMMKV().decodeString("key_user_token"))
    }
}
