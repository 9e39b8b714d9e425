/*
 * Shows one user's profile: a header with a background image, profile picture, name and VIP icon
 * above a ViewPager2 of tabs for that user, keyed by the id read from the "arg_0" extra.
 * handleExtras stores the id. setListeners passes it to the view model to request user info, and
 * initData passes it to the tab adapter, so handleExtras must run before either. initViews
 * attaches observers to the view model's user info and background URL. Editing opens
 * ActivityEditUserinfo through the registered launcher. Changing the background goes through a
 * permission check and the Matisse picker, and onActivityResult hands the picked paths to
 * updateBackground.
 */
package com.dortabex.novel.view.activity

import app.ui.adapter.UserTabAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.ActivityResultDispatcher
import app.binding.DispatchObserver
import app.binding.MultiScreenObserver
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zhihu.matisse.ui.MatisseActivity
import com.dortabex.novel.R
import com.dortabex.novel.base.ActivityBase
import com.dortabex.novel.viewmodel.VMAccount
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.UserCenterBinding
import engine.GlideEngine
import account.coroutines.doUserInfoCommand
import account.coroutines.updateBackground
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.SelectionSpec
import permissions.dispatcher.PermissionUtils
import app.util.AppUtil
import util.ViewUtils
import java.lang.ref.WeakReference

/**
 * User profile screen with a header and tabbed content.
 */
@AndroidEntryPoint
class ActivityUser : Hilt_ActivityUser() {
    /**
     * Only handleExtras assigns this, and because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userId: String
    lateinit var vb: UserCenterBinding
    /**
     * Reads and writes pass straight through to vb, so both names always refer to the same binding
     * object.
     */
    private var binding: UserCenterBinding get() = vb
        set(value) { vb = value }
    private val viewModel: VMAccount by viewModels()

    /**
     * This is registered as a field initializer, so registration happens before the activity is
     * started, as the Activity Result API requires. Results go to the ActivityResultDispatcher
     * rather than to onActivityResult.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultDispatcher(this, 2)
    )

    /**
     * Inflates the layout and binds its views; fails if a required view is missing.
     */
    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_user, null, false)
        // id is updated before each lookup, so when a lookup fails it names that view. For
        // example, if the toolbar is absent, id is R.id.toolbar and the exception message reports
        // its resource name.
        var id = R.id.backgroundImage
        val backgroundImage = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.backgroundImage)
        if (backgroundImage != null) {
            id = R.id.editUserInfo
            val editUserInfo = ViewBindings.findChildViewById<ImageButton>(view, R.id.editUserInfo)
            if (editUserInfo != null) {
                id = R.id.tabLayout
                val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
                if (tabLayout != null) {
                    id = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                    if (toolbar != null) {
                        id = R.id.userProfile
                        val userProfile = ViewBindings.findChildViewById<ImageView>(view, R.id.userProfile)
                        if (userProfile != null) {
                            id = R.id.username
                            val username = ViewBindings.findChildViewById<TextView>(view, R.id.username)
                            if (username != null) {
                                id = R.id.viewPager
                                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
                                if (viewPager != null) {
                                    id = R.id.vipIcon
                                    val vipIcon = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.vipIcon)
                                    if (vipIcon != null) {
                                        // The cast assumes the layout root is a ConstraintLayout,
                                        // and any other root throws ClassCastException.
                                        val root = view as ConstraintLayout
                                        binding = UserCenterBinding(
                                            root, backgroundImage, editUserInfo, tabLayout, toolbar,
                                            userProfile, username, viewPager, vipIcon
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setListeners() {
        viewModel.doUserInfoCommand(userId)
    }

    override fun initViews() {
        viewModel.userInfo.observe(this, MultiScreenObserver(this, 6))
        viewModel.backgroundUrl.observe(this, DispatchObserver(this, 10))
    }

    /**
     * Sets up the toolbar, the click listeners and the profile tabs.
     */
    override fun initData() {
        ViewUtils.setupToolbar(this, binding.toolbar, "")
        // Only editUserInfo is registered here, with this activity as the listener, so its taps
        // reach onClick.
        ViewUtils.setOnClickListeners(this, arrayOf<View>(binding.editUserInfo), this)
        //Setting ViewPager is to create TabLayout
        binding.viewPager.adapter = UserTabAdapter(userId, if (!isComicShown) "novel" else "", this)
        // attach() throws if the ViewPager2 has no adapter, so the adapter must be set first. The
        // tabs are labeled by UserTabAdapter's pages: followed books, then comments.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                tab.setText(if (position == 0) R.string.following else R.string.comment_detail)
            }).attach()
    }

    /**
     * Configures the Matisse picker for JPEG and PNG images and opens it with request code 1000.
     */
    private fun openImagePicker() {
        val activityRef = WeakReference<Activity>(this)
        // The fragment reference holds null, so the picker intent is started by the activity
        // itself.
        val fragmentRef = WeakReference<Fragment>(null)
        val mimeTypes = setOf(MimeType.JPEG, MimeType.PNG)
        val spec = SelectionSpec.getInstance()
        spec.themeId = R.style.Matisse_Dracula
        spec.countable = false
        // With at most one selectable item, the returned path list has at most one entry.
        spec.maxSelectable = 1
        spec.spanCount = 3
        spec.thumbnailScale = 0.5f
        spec.imageEngine = GlideEngine()
        spec.hasInited = true
        // Int.MAX_VALUE puts no practical cap on the original image size.
        spec.originalMaxSize = Int.MAX_VALUE
        spec.showPreview = true
        spec.mimeTypeSet = mimeTypes
        spec.mediaTypeExclusive = true
        spec.orientation = -1
        val activity = activityRef.get()
        if (activity != null) {
            val intent = Intent(activity, MatisseActivity::class.java)
            val fragment = fragmentRef.get()
            if (fragment != null) {
                fragment.startActivityForResult(intent, 1000)
            } else {
                activity.startActivityForResult(intent, 1000)
            }
        }
    }

    /**
     * Only the picker's request code 1000 is handled. A null intent, any other code, or a missing
     * or empty path list returns without touching the view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data ?: return
        if (requestCode != 1000) return
        val selectedUris = data.getStringArrayListExtra("extra_result_selection_path")
        if (selectedUris.isNullOrEmpty()) {
            return
        }
        viewModel.updateBackground(selectedUris)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.editUserInfo) {
            // The result of this launch is delivered to the ActivityResultDispatcher given at
            // registration, not to onActivityResult.
            activityResultLauncher.launch(Intent(this, ActivityEditUserinfo::class.java))
        } else if (v == binding.backgroundImage) {
            // The picker opens only when every permission in AppUtil.PERMISSIONS is held.
            // Otherwise the request is answered in onRequestPermissionsResult under code 3.
            if (PermissionUtils.hasSelfPermissions(this, *AppUtil.PERMISSIONS)) {
                openImagePicker()
            } else {
                ActivityCompat.requestPermissions(this, AppUtil.PERMISSIONS, 3)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 3 matches the request made in onClick. The picker opens only when verifyPermissions
        // accepts the grant results; otherwise nothing further happens.
        if (requestCode == 3) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openImagePicker()
            }
        }
    }

    override fun handleExtras(extras: Bundle?) {
        // A missing bundle or key leaves an empty id, which is still passed to doUserInfoCommand
        // and UserTabAdapter.
        userId = extras?.getString("arg_0") ?: ""
    }
}
