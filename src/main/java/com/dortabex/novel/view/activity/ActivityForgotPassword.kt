/*
 * Runs the password-recovery screen: it inflates a layout, binds the email field, send button and
 * toolbar, and asks the view model to send a recovery request for the entered address. initViews
 * subscribes to the view model's text and error LiveData, and each error is shown as a short
 * toast. Tapping send either posts a string-resource error for an empty field or launches
 * forgotPassword in the view model's scope. createContentView must run before initData and
 * onClick, because both read the lateinit binding.
 */
package com.dortabex.novel.view.activity

import util.ViewUtils
import util.postString
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dortabex.novel.R
import com.dortabex.novel.viewmodel.VMAccount
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.EmailBinding
import kotlinx.coroutines.launch
import app.binding.DispatchObserver
import account.coroutines.forgotPassword
import android.widget.Toast

@AndroidEntryPoint
class ActivityForgotPassword : Hilt_ActivityForgotPassword() {

    private val viewModel by viewModels<VMAccount>()
    private lateinit var vb: EmailBinding

    override fun createContentView(): View {
        // Binds the layout's views; a missing view fails with its resource name
        val view = layoutInflater.inflate(R.layout.activity_forgot_password, null, false)
        // id always holds the view being looked up, so the exception after the nested checks names
        // the first missing view.
        var id = R.id.email
        val email = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.email)
        if (email != null) {
            id = R.id.send
            val send = ViewBindings.findChildViewById<Button>(view, R.id.send)
            if (send != null) {
                id = R.id.tilEmail
                // tilEmail only has to exist; it is not kept in the binding.
                if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilEmail) != null) {
                    id = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                    if (toolbar != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        vb = EmailBinding(view as ConstraintLayout, email, send, toolbar)
                        return vb.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        // Both observers follow this activity's lifecycle, so values arrive only while it is
        // started and stop after it is destroyed.
        viewModel.textLiveData.observe(this, DispatchObserver(this, 3))
        viewModel.errorLiveData.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }

    override fun initData() {
        ViewUtils.setupToolbar(this, vb.toolbar, getString(R.string.find_password))
        // Registers this activity as the send button's click listener, which routes taps to
        // onClick.
        ViewUtils.setOnClickListeners(this, arrayOf(vb.send), this)
    }

    override fun handleExtras(extras: Bundle?) {
    }

    override fun setListeners() {

    }

    override fun onClick(v: View?) {
        // The base class's handling runs before the send branch.
        super.onClick(v)
        when(v) {
            vb.send -> {
                val email = vb.email.text
                // Null, empty and whitespace-only input all count as missing: "  " posts
                // error_email_null and no request is made.
                if (email.isNullOrBlank()) {
                    viewModel.postString(R.string.error_email_null, viewModel.errorLiveData)
                } else {
                    // The request runs in viewModelScope, so it survives the activity being
                    // recreated and is cancelled only when the view model is cleared.
                    viewModel.viewModelScope.launch { viewModel.forgotPassword(email) }
                }
            }
            else -> {}
        }
    }
}
