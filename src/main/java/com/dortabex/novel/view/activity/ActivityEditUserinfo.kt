/*
 * Runs the profile screen of the signed-in user, which copies the user id to the clipboard, edits
 * the name in a bottom sheet, and picks and uploads a new avatar. The base class calls four hooks:
 * createContentView inflates the layout, initViews subscribes observers to the VMAccount LiveData,
 * initData sets up the toolbar and the row clicks, and setListeners asks the view model to load
 * the user state. The avatar path runs from a profile-row tap, through a permission request with
 * code 0 if needed, to a Matisse pick with code 1000, and then uploadAvatar runs in the view
 * model's scope. The sheet, its binding and the timer are fields so that onDestroy can release
 * them.
 */
package com.dortabex.novel.view.activity

import app.ui.adapter.ActionClickListener
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mmkv.MMKV
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.dortabex.novel.R
import com.dortabex.novel.viewmodel.VMAccount
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.UserInfoBinding
import app.databinding.UsernameEditBinding
import kotlinx.coroutines.launch
import app.binding.EditUserinfoObserver
import app.binding.EditUserinfoShowListener
import app.binding.EditUserinfoToastObserver
import app.binding.MultiPageObserver
import permissions.dispatcher.PermissionUtils
import app.util.AppUtil
import util.ViewUtils
import account.coroutines.uploadAvatar

@AndroidEntryPoint
class ActivityEditUserinfo : Hilt_ActivityEditUserinfo() {
    /**
     * Assigned only in createContentView, so reading it before that hook runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: UserInfoBinding
    /**
     * viewModels() creates the VMAccount lazily, scoped to this activity, so the same instance
     * survives configuration changes.
     */
    val viewModel: VMAccount by viewModels()
    /**
     * Replaced by a new binding on every tap of the username row.
     */
    var editUsernameBinding: UsernameEditBinding? = null
    var bottomSheet: BottomSheetDialog? = null
    var countDownTimer: CountDownTimer? = null


    companion object {
        /**
         * Doubles as the int passed to two observers and as the permission request code checked in
         * onRequestPermissionsResult.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun createContentView(): View {
        binding = UserInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun handleExtras(extras: Bundle?) {}

    override fun initViews() {
        // Observing with this activity as LifecycleOwner delivers updates only while it is started
        // and drops the observers on destroy.
        getAccountViewModel().userId.observe(this, EditUserinfoObserver(this, DEFAULT_VALUE))
        getAccountViewModel().userName.observe(this, EditUserinfoToastObserver(this, DEFAULT_VALUE))
        getAccountViewModel().profileUrl.observe(this, MultiPageObserver(this, 2))
        getAccountViewModel().usernameEdited.observe(this, EditUserinfoObserver(this, 1))
        getAccountViewModel().errorLiveData.observe(this, EditUserinfoToastObserver(this, 1))
    }

    override fun initData() {
        ViewUtils.setupToolbar(this, binding.toolbar, getString(R.string.my_profile))
        // This activity is the click listener for all three rows, and onClick tells them apart by
        // view identity.
        ViewUtils.setOnClickListeners(this, arrayOf<View>(binding.itemUserid, binding.itemUsername, binding.itemUserProfile), this)
    }

    override fun setListeners() {
        // Starts the load whose results arrive through the LiveData observed in initViews.
        getAccountViewModel().loadUserState()
    }

    /**
     * Only JPEG and PNG are offered, and no selection limit is set, so Matisse's default applies;
     * code 1000 is matched in onActivityResult.
     */
    fun openImagePicker() {
        val extraMimeTypes = arrayOf(MimeType.JPEG, MimeType.PNG)
        Matisse.from(this)
            .choose(ViewUtils.toMimeSet(extraMimeTypes))
            .forResult(1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not consulted; an upload starts only when the intent is non-null and
        // yields at least one path.
        if (requestCode == 1000) {
            if (data != null) {
                val account = getAccountViewModel()
                val paths = Matisse.obtainPathResult(data)
                if (!paths.isNullOrEmpty()) {
                    // The upload runs in viewModelScope, so it outlives an activity recreation and
                    // is cancelled when the view model is cleared.
                    account.viewModelScope.launch {
                        account.uploadAvatar(paths)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 0 pairs with the request in onClick; verifyPermissions needs every entry granted,
        // and on a denial nothing happens.
        if (requestCode == DEFAULT_VALUE) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openImagePicker()
            }
        }
    }

    override fun onDestroy() {
        // Stop the timer so it does not keep ticking after the activity is gone, and close the
        // username sheet so its window does not outlive the activity.
        countDownTimer?.cancel()
        bottomSheet?.dismiss()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.itemUserid) {
            val clipboard = getSystemService(ClipboardManager::class.java)
            // The id comes from the default MMKV store under "key_user_id", not from the view
            // model's userId.
            val clipData = ClipData(
                ClipDescription(getString(R.string.user_id), arrayOf("text/plain")),
                ClipData.Item(MMKV.defaultMMKV().decodeString("key_user_id"))
            )
            clipboard.setPrimaryClip(clipData)
            Toast.makeText(this, R.string.copy, Toast.LENGTH_SHORT).show()

        } else if (v == binding.itemUsername) {
            // Each tap builds a fresh binding and dialog, so onDestroy dismisses only the most
            // recent sheet.
            editUsernameBinding = UsernameEditBinding.inflate(layoutInflater)
            editUsernameBinding?.editUsername?.requestFocus()
            editUsernameBinding?.tilUsername?.setEndIconOnClickListener(
                ActionClickListener(this, 4)
            )
            bottomSheet = BottomSheetDialog(this)
            // Non-null here, because the binding was assigned a few lines above.
            bottomSheet?.setContentView(editUsernameBinding!!.root)
            bottomSheet?.setOnShowListener(EditUserinfoShowListener(this))
            bottomSheet?.show()
        } else if (v == binding.itemUserProfile) {
            // Without the permissions the method returns early, and the picker is opened later
            // from onRequestPermissionsResult.
            if (!PermissionUtils.hasSelfPermissions(this, *AppUtil.PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, AppUtil.PERMISSIONS, DEFAULT_VALUE)
                return
            }
            openImagePicker()
        }
    }

    fun getAccountViewModel(): VMAccount {
        return viewModel
    }

}
