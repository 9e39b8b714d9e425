/*
 * Runs a feedback form where the user types text, attaches up to three JPEG or PNG images and
 * sends it from the toolbar menu. The extras arg_0 to arg_3 set category, subject, email and type,
 * which go unchanged to sendFeedback together with the text. Image slots come from
 * FeedbackImageAdapter, which calls back into requestStoragePermission; after permission, the
 * Matisse pick replaces the view model's imagePaths and pushes them through imagePathsLiveData to
 * the observer registered in initViews. Sending needs non-blank text no longer than the
 * comment_max_length resource.
 */
package com.dortabex.novel.view.activity

import app.ui.adapter.FeedbackImageAdapter
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.FeedbackImageClickListener
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.dortabex.novel.R
import com.dortabex.novel.viewmodel.VMAccount
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FeedbackBinding
import kotlinx.coroutines.launch
import app.binding.MultiScreenObserver
import app.binding.MultiPageObserver
import permissions.dispatcher.PermissionUtils
import app.util.AppUtil
import util.ViewUtils
import account.coroutines.sendFeedback

@AndroidEntryPoint
class ActivityFeedback : Hilt_ActivityFeedback(), FeedbackImageClickListener {
    lateinit var binding: FeedbackBinding
    @JvmField val imageAdapter = FeedbackImageAdapter(this)
    val viewModel: VMAccount by viewModels()
    var category: String = ""
    var subject: String = ""
    var email: String = ""
    var type: Int = DEFAULT_VALUE

    companion object {
        private const val REQUEST_CODE_CHOOSE = 1000
        const val DEFAULT_VALUE = 0
    }

    override fun createContentView(): View {
        binding = FeedbackBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun handleExtras(extras: Bundle?) {
        category = extras?.getString("arg_0") ?: ""
        subject = extras?.getString("arg_1") ?: ""
        email = extras?.getString("arg_2") ?: ""
        // getInt yields 0 for a missing key, so only a null bundle reaches the fallback, and both
        // cases end as 0.
        type = extras?.getInt("arg_3") ?: DEFAULT_VALUE
    }

    override fun initViews() {
        // Observers bound to this activity's lifecycle receive the picked paths and the view
        // model's text updates.
        getAccountViewModel().imagePathsLiveData.observe(this, MultiPageObserver(this, 3))
        getAccountViewModel().textLiveData.observe(this, MultiScreenObserver(this, 2))
    }

    override fun initData() {
        ViewUtils.setupToolbar(this, binding.toolbar, getString(R.string.feedback))
        binding.feedback.requestFocus()
        // The attached images scroll horizontally in a single row.
        binding.imageList.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding.imageList.adapter = imageAdapter

    }

    override fun setListeners() {
        imageAdapter.addImages(
            ViewUtils.createImageSlots(DEFAULT_VALUE)
        )

    }

    fun openImagePicker() {
        val extraMimeTypes = arrayOf(MimeType.JPEG, MimeType.PNG)

        // countable numbers the picks, and maxSelectable caps them at 3.
        Matisse.from(this)
            .choose(ViewUtils.toMimeSet(extraMimeTypes))
            .countable(true)
            .maxSelectable(3)
            .forResult(
                REQUEST_CODE_CHOOSE
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE) {
            if (data != null) {
                val account = getAccountViewModel()
                val paths: List<String> = Matisse.obtainPathResult(data)
                // Clearing before addAll makes a new pick replace the old one: picking 2 images
                // and then 1 leaves 1 path.
                account.imagePaths.clear()
                account.imagePaths.addAll(paths)
                // setValue dispatches even though the same list instance is passed again, so
                // observers see the new contents.
                account.imagePathsLiveData.value = account.imagePaths
            }
        }
    }


    override fun requestStoragePermission() {
        // Code 1 is matched in onRequestPermissionsResult and kept separate from the picker's
        // 1000.
        if (!PermissionUtils.hasSelfPermissions(this, *AppUtil.PERMISSIONS)) {
            // The request is made again after a denial, so the user is asked on every tap.
            ActivityCompat.requestPermissions(
                this,
                AppUtil.PERMISSIONS,
                1
            )
        } else {
            openImagePicker() // 已有权限，直接选择图片
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_send, menu)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.send) {
            val account = getAccountViewModel()
            val text = binding.feedback.text
            // If the limit resource were 500, a 501-character text would be dropped silently, and
            // so would blank text.
            if (!text.isNullOrBlank() && text.toString().length
                <= account.getApplication<Application>().resources.getInteger(R.integer.comment_max_length)
            ) {
                account.viewModelScope.launch {
                    // The Editable itself is passed, not a String copy.
                    account.sendFeedback(category, subject, email, text, type)
                }
            }
        }
        // The super result is returned whether or not a send was started.
        return super.onOptionsItemSelected(item)
    }


    fun getAccountViewModel(): VMAccount {
        return viewModel
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // A full grant continues straight to the picker the user asked for.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openImagePicker() // 权限通过，继续操作
            } else {
                AppUtil.PERMISSIONS.any { permission ->
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
                }
            }
        }
    }


}
