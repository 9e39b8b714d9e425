/*
 * The sign-in screen inflates and binds its layout, sends clicks on its controls to onClick, and
 * checks input before starting sign-in on the VMAccount view model. createContentView must run
 * before initData and onClick, because both read binding. onClick either moves to another screen
 * (back, sign-up, password reset, policy page) or checks email, password and the agreement flag,
 * in that order. The first check that fails posts its message to errorLiveData. Errors, the
 * agreement state and the sign-in result come back through LiveData observers registered in
 * initViews. Sign-up is launched for a result, so a RESULT_OK return closes this screen too.
 */
package com.dortabex.novel.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dortabex.novel.R
import com.dortabex.novel.viewmodel.VMAccount
import app.databinding.SignInBinding
import util.postString
import kotlinx.coroutines.launch
import app.binding.DispatchObserver
import app.binding.MultiScreenObserver
import app.binding.MultiPageObserver
import util.ViewUtils
import account.coroutines.signIn

class ActivitySignIn : Hilt_ActivitySignIn(),
    CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned only in createContentView; reading it before that throws
     * UninitializedPropertyAccessException, so initData and onClick depend on createContentView
     * having run first.
     */
    lateinit var binding: SignInBinding

    // Binds the views of activity_sign_in; a missing required view fails with its resource name.
    override fun createContentView(): View {
        // Inflated with no parent and attachToRoot false, so the call returns the layout root
        // itself, and every lookup below searches under that root.
        val view = layoutInflater.inflate(R.layout.activity_sign_in, null, false)
        // missingId is set just before each lookup. When a lookup returns null, every enclosing if
        // is skipped and control reaches the throw with missingId naming the first absent view.
        // For example, if back and doSignIn are found but email is not, the error names the email
        // id.
        var missingId = R.id.back
        val back = ViewBindings.findChildViewById<ImageView>(view, R.id.back)
        if (back != null) {
            missingId = R.id.doSignIn
            val doSignIn = ViewBindings.findChildViewById<Button>(view, R.id.doSignIn)
            if (doSignIn != null) {
                missingId = R.id.email
                val email = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.email)
                if (email != null) {
                    missingId = R.id.forgotPassword
                    val forgotPassword = ViewBindings.findChildViewById<TextView>(view, R.id.forgotPassword)
                    if (forgotPassword != null) {
                        missingId = R.id.guideline
                        // The guideline, signInTitle, tilEmail, tilPassword and viewWaiting are
                        // only checked for presence, so a layout without them fails here; none of
                        // them is passed into SignInBinding.
                        if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) != null) {
                            missingId = R.id.password
                            val password = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.password)
                            if (password != null) {
                                missingId = R.id.signInTitle
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.signInTitle) != null) {
                                    missingId = R.id.tilEmail
                                    if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilEmail) != null) {
                                        missingId = R.id.tilPassword
                                        if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilPassword)
                                            != null
                                        ) {
                                            missingId = R.id.toSignUp
                                            val toSignUp = ViewBindings.findChildViewById<TextView>(view, R.id.toSignUp)
                                            if (toSignUp != null) {
                                                missingId = R.id.user_agreement_privacy_policy
                                                val userAgreementPrivacyPolicy =
                                                    ViewBindings.findChildViewById<TextView>(
                                                        view,
                                                        R.id.user_agreement_privacy_policy
                                                    )
                                                if (userAgreementPrivacyPolicy != null) {
                                                    missingId = R.id.user_agreement_privacy_policy_check_box
                                                    val userAgreementPrivacyPolicyCheckBox =
                                                        ViewBindings.findChildViewById<ImageView>(
                                                            view,
                                                            R.id.user_agreement_privacy_policy_check_box
                                                        )
                                                    if (userAgreementPrivacyPolicyCheckBox != null) {
                                                        missingId = R.id.viewWaiting
                                                        val viewWaiting =
                                                            ViewBindings.findChildViewById<View>(view, R.id.viewWaiting)
                                                        if (viewWaiting != null) {
                                                            // The cast requires the layout root to be a
                                                            // ConstraintLayout; any other root type throws
                                                            // ClassCastException here instead of the
                                                            // missing-view error.
                                                            binding = SignInBinding(
                                                                view as ConstraintLayout,
                                                                back,
                                                                doSignIn,
                                                                email,
                                                                forgotPassword,
                                                                password,
                                                                toSignUp,
                                                                userAgreementPrivacyPolicy,
                                                                userAgreementPrivacyPolicyCheckBox
                                                            )
                                                            return binding.root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // exact view id that was absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Created lazily on first access and scoped to this activity, so the same VMAccount, with its
     * agreement flag, survives configuration changes.
     */
    private val viewModel: VMAccount by viewModels()

    override fun initViews() {
        // Each observer is bound to this activity's lifecycle. It gets values only while the
        // activity is at least started and is removed when the activity is destroyed.
        viewModel.errorLiveData.observe(this, DispatchObserver(this, 8))
        viewModel.agreementChecked.observe(this, MultiPageObserver(this, 5))
        viewModel.signInResult.observe(
            this,
            MultiScreenObserver(this, 5)
        )
    }

    override fun initData() {
        // Hands six views and this activity to ViewUtils for click registration. A view left out
        // of this array will not reach its branch in onClick, even though the branch exists.
        ViewUtils.setOnClickListeners(
            this, arrayOf<View?>(
                binding.back,
                binding.toSignUp,
                binding.userAgreementPrivacyPolicyCheckBox,
                binding.userAgreementPrivacyPolicy,
                binding.forgotPassword,
                binding.doSignIn
            )
            , this@ActivitySignIn
        )
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. If the launched screen ends with RESULT_OK this screen
     * finishes too; any other result leaves it open.
     */
    private val activityResultLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                finish()
            }
        }

    override fun onClick(view: View?) {
        // Branches match the clicked view against the bound views, so a view with no branch is
        // ignored.
        when (view) {
            binding.back -> {
                finish()
            }
            binding.toSignUp -> {
                activityResultLauncher.launch(
                    Intent(
                        this@ActivitySignIn,
                        ActivitySignUp::class.java
                    )
                )
            }
            binding.userAgreementPrivacyPolicyCheckBox -> {
                // The agreement check box flips agreementChecked, which is the flag the doSignIn
                // branch requires before signing in.
                viewModel.toggleAgreement()
            }
            binding.userAgreementPrivacyPolicy -> {
                // The policy page address goes to ActivityWeb under the extra key arg_0.
                startActivity(Intent(this, ActivityWeb::class.java).putExtra("arg_0", "https://www.reader.example/policy.html"))
            }
            binding.forgotPassword -> {
                startActivity(Intent(this, ActivityForgotPassword::class.java))
            }
            binding.doSignIn -> {
                val account = viewModel
                // text can be null, and isNullOrBlank rejects null, empty and whitespace-only
                // input, so a field holding only spaces counts as missing.
                val email = binding.email.text
                val password = binding.password.text
                // The checks stop at the first failure, so if both fields are empty only the email
                // message is posted.
                if (email.isNullOrBlank()) {
                    account.postString(R.string.error_email_null, account.errorLiveData)
                } else if (password.isNullOrBlank()) {
                    account.postString(R.string.error_password_null, account.errorLiveData)
                } else if (account.agreementChecked.value != true) {
                    account.postString(
                        R.string.error_agree_user_agreement_privacy_policy,
                        account.errorLiveData
                    )
                } else {
                    // Runs in the view model's scope, so recreating the activity does not cancel
                    // the request; clearing the view model does.
                    account.viewModelScope.launch {
                        account.signIn(email, password)
                    }
                }
            }
        }
    }

    override fun setListeners() {}

    override fun handleExtras(bundle: Bundle?) {
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView) {
            binding.userAgreementPrivacyPolicy -> {
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
