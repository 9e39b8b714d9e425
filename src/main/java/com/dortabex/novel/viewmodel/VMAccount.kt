/*
 * Account view model that exposes login state, profile fields and UI flags as LiveData, and keeps
 * the session in the default MMKV store. saveUserInfo writes the token and profile keys,
 * loadUserState reads them back into LiveData, and isLoggedIn chooses between stored values and
 * signed-out defaults by checking only the token. changePassword validates input on the caller's
 * thread, runs the request on Dispatchers.IO and reports through errorLiveData or textLiveData
 * from the base class.
 */
package com.dortabex.novel.viewmodel

import android.app.Application
import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.api.ApiResult
import com.tencent.mmkv.MMKV
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityMessage
import com.dortabex.novel.api.entity.EntityUserinfo
import com.dortabex.novel.api.entity.request.EntityChangePasswordRequest
import com.dortabex.novel.base.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.AccountRepository
import app.repository.ChangePasswordCall
import app.repository.MessagePagingSource
import util.postString
import util.md5Hex

open class VMAccount @JvmOverloads constructor(application: Application, val repository: AccountRepository = AccountRepository()) :
    BaseAndroidViewModel(application) {

    var confirmChecked = false

    var imagePaths = ArrayList<String>()

    val userId = MutableLiveData<String>()
    val userName = MutableLiveData<String>()
    val signInResult = MutableLiveData<Boolean>()
    val isVip = MutableLiveData<Boolean>()
    val profileUrl = MutableLiveData<String>()
    val backgroundUrl = MutableLiveData<String>()
    val signUpResult = MutableLiveData<Boolean>()
    val deleteResult = MutableLiveData<Boolean>()
    val imagePathsLiveData = MutableLiveData<List<String>>()
    val agreementChecked = MutableLiveData<Boolean>()
    val userInfo = MutableLiveData<EntityUserinfo>()
    val usernameEdited = MutableLiveData<Boolean>()

    /**
     * Read by the pagingSourceFactory each time a new MessagePagingSource is created, so a change
     * applies only after the current source is invalidated or the list is refreshed.
     */
    var messageType = "3,4,5,6"
    /**
     * cachedIn(viewModelScope) keeps loaded pages while the view model lives, so an observer that
     * subscribes again gets the same pages without a reload.
     */
    val messages: LiveData<PagingData<EntityMessage>> = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = { MessagePagingSource(messageType, repository) }
    ).liveData.cachedIn(viewModelScope)
    val darkMode = MutableLiveData<Boolean>()

    fun changePassword(
        oldPassword: Editable?,
        newPassword: Editable?,
        confirmPassword: Editable?
    ) {
        // Each empty or whitespace-only field stops with the same error_password_null message; the
        // checks run in order, so only the first blank field is reported.
        if (oldPassword.isNullOrBlank()) {
            postString(R.string.error_password_null, errorLiveData)
            return
        }
        if (newPassword.isNullOrBlank()) {
            postString(R.string.error_password_null, errorLiveData)
            return
        }
        if (confirmPassword.isNullOrBlank()) {
            postString(R.string.error_password_null, errorLiveData)
            return
        }
        // Compared as raw text before hashing; for example "abc1" against "abc2" posts
        // error_confirm_password and no request is sent.
        if (newPassword.toString() != confirmPassword.toString()) {
            postString(R.string.error_confirm_password, errorLiveData)
            return
        }
        viewModelScope.launch {
            val request =
                EntityChangePasswordRequest(md5Hex(oldPassword.toString()), md5Hex(newPassword.toString()))
            // On success the response carries a token that replaces the stored one, so isLoggedIn
            // stays true after the password changes.
            when (val result = withContext(Dispatchers.IO) { ChangePasswordCall(repository, request)() }) {
                is ApiResult.Success -> {
                    MMKV.defaultMMKV().encode("key_user_token", result.data.token)
                    postString(R.string.success, textLiveData)
                }

                is ApiResult.ApiError -> {
                    // An ApiError whose code is 200 is reported as error_old_password; any other
                    // code shows the server's error text. Results that are neither Success nor
                    // ApiError are ignored.
                    if (result.code == 200) {
                        postString(R.string.error_old_password, errorLiveData)
                    } else {
                        errorLiveData.value = result.error
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Reads the keys written by saveUserInfo; when signed out, userName gets the click_sign_in
     * string instead of a name.
     */
    fun loadUserState() {
        if (isLoggedIn()) {
            userId.value = MMKV.defaultMMKV().decodeString("key_user_id", "")
            userName.value = MMKV.defaultMMKV().decodeString("key_user_name", "")
            profileUrl.value = MMKV.defaultMMKV().decodeString("key_user_profile", "")
            // Only a stored value of exactly 1 counts as VIP; a missing key falls back to 0,
            // giving false.
            isVip.value = MMKV.defaultMMKV().decodeInt("key_user_vip", 0) == 1
        } else {
            userId.value = ""
            postString(R.string.click_sign_in, userName)
            profileUrl.value = ""
            isVip.value = false
        }
    }

    fun isLoggedIn(): Boolean {
        val userToken = MMKV.defaultMMKV().decodeString("key_user_token", "")
        return !userToken.isNullOrBlank()
    }

    fun toggleAgreement() {
        // A null or false value becomes true and true becomes false, so the first toggle checks
        // the box.
        agreementChecked.value = agreementChecked.value != true
    }

    companion object {
        fun saveUserInfo(account: VMAccount, userinfo: EntityUserinfo) {
            MMKV.defaultMMKV().encode("key_user_token", userinfo.token)
            MMKV.defaultMMKV().encode("key_user_id", userinfo.userId)
            MMKV.defaultMMKV().encode("key_user_name", userinfo.userName)
            // Appending "?t=" plus picTime makes the stored URL change whenever picTime does, e.g.
            // "a.png" with picTime 5 becomes "a.png?t=5".
            MMKV.defaultMMKV().encode("key_user_profile", userinfo.headPic + "?t=" + userinfo.picTime)
            // A null isVip is stored as 0, which loadUserState reads as not VIP.
            MMKV.defaultMMKV().encode("key_user_vip", userinfo.isVip ?: 0)
            // 保存登录类型
            MMKV.defaultMMKV().encode("key_user_sign_in_type", userinfo.type)
        }


    }
}
