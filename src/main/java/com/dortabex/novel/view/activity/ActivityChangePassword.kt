/*
 * Lets the user change their password. createContentView binds three password fields, a commit
 * button and a toolbar. Both a click on commit and an Enter key release pass the current text of
 * the old, new and confirmation fields to VMAccount.changePassword. setListeners subscribes this
 * activity to the view model's textLiveData and errorLiveData. The binding is lateinit, so onClick
 * and dispatchKeyEvent throw if they run before createContentView has assigned it.
 */
package com.dortabex.novel.view.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import util.ViewUtils
import app.databinding.ChangePasswordBinding
import app.binding.DispatchObserver
import app.binding.MultiScreenObserver
import com.dortabex.novel.R
import com.dortabex.novel.viewmodel.VMAccount

/**
修改密码
 */
class ActivityChangePassword : Hilt_ActivityChangePassword() {

    private lateinit var binding: ChangePasswordBinding
    /**
     * viewModels() creates the VMAccount lazily on first access and scopes it to this activity, so
     * it survives configuration changes.
     */
    private val viewModel by viewModels<VMAccount>()

    // Inflates the layout and binds the required views, failing if one is missing.
    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_change_password, null, false)
        // id always names the view being looked up, so a failed lookup can report which view is
        // missing.
        var id = R.id.commit
        val commit = ViewBindings.findChildViewById<Button>(view, R.id.commit)
        if (commit != null) {
            id = R.id.confirmNewPassword
            val confirmNewPassword =
                ViewBindings.findChildViewById<TextInputEditText>(view, R.id.confirmNewPassword)
            if (confirmNewPassword != null) {
                id = R.id.newPassword
                val newPassword = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.newPassword)
                if (newPassword != null) {
                    id = R.id.oldPassword
                    val oldPassword = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.oldPassword)
                    if (oldPassword != null) {
                        id = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                        if (toolbar != null) {
                            // The root must be a LinearLayout; any other root type makes this cast
                            // throw ClassCastException.
                            binding = ChangePasswordBinding(
                                view as LinearLayout,
                                commit,
                                confirmNewPassword,
                                newPassword,
                                oldPassword,
                                toolbar
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun handleExtras(bundle: Bundle?) {}

    override fun initViews() {}

    override fun initData() {
        ViewUtils.setupToolbar(this, binding.toolbar, getString(R.string.change_password))
        ViewUtils.setOnClickListeners(this, arrayOf<View>(binding.commit), this)
    }

    override fun setListeners() {
        // Both observers are tied to this activity's lifecycle, so updates arrive only while it is
        // at least started and stop when it is destroyed.
        viewModel.textLiveData.observe(this, MultiScreenObserver(this, 0))
        viewModel.errorLiveData.observe(this, DispatchObserver(this, 0))
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            // The fields' text objects are passed as they are, with no trimming or empty check
            // here.
            binding.commit -> viewModel.changePassword(
                binding.oldPassword.text,
                binding.newPassword.text,
                binding.confirmNewPassword.text
            )
        }
    }

    /**
     * Sees every key event before normal dispatch, whichever view has focus. An Enter press's
     * ACTION_DOWN falls through to super, and only its ACTION_UP submits, so one press submits
     * once.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return when {
            event != null && event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_ENTER -> {
                viewModel.changePassword(
                    binding.oldPassword.text,
                    binding.newPassword.text,
                    binding.confirmNewPassword.text
                )
                // Returning true consumes the release, so no view also handles that Enter.
                true
            }

            else -> super.dispatchKeyEvent(event)
        }
    }
}
