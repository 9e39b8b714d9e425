/*
 * The registration screen inflates and binds its layout, including a waiting view wrapped in its
 * own binding. It sends clicks to onClick and checks the form before starting sign-up on
 * VMAccount. It follows the same order as sign-in: createContentView must run before initData and
 * onClick, because both read binding. Sign-up adds a username field with a required check and a
 * length limit taken from resources. The checks run in the order username, length, email,
 * password, agreement, and the first that fails posts its message to errorLiveData. Agreement,
 * text, error, result and loading updates come back through lifecycle-bound observers registered
 * in initViews.
 */
package com.dortabex.novel.view.activity

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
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
import app.databinding.SignUpBinding
import app.databinding.ViewWaitingBinding
import util.postString
import kotlinx.coroutines.launch
import app.binding.DispatchObserver
import app.binding.SignUpResultObserver
import app.binding.SignUpToastObserver
import util.ViewUtils
import account.coroutines.signUp

class ActivitySignUp : Hilt_ActivitySignUp() {

    /**
     * Assigned only in createContentView; reading it before that throws
     * UninitializedPropertyAccessException, so initData and onClick depend on createContentView
     * having run first.
     */
    lateinit var binding: SignUpBinding

    // Binds the views of activity_sign_up; a missing required view fails with its resource name.
    override fun createContentView(): View {
        // With no parent and attachToRoot false, inflate returns the layout root, which the
        // lookups below search and the binding wraps.
        val view = layoutInflater.inflate(R.layout.activity_sign_up, null, false)
        // Each lookup first records its id in missingId, so when one returns null control skips to
        // the throw with the id of the first absent view. For example, if every view up to
        // username is present but username is missing, the message names username.
        var missingId = R.id.back
        val back = ViewBindings.findChildViewById<ImageView>(view, R.id.back)
        if (back != null) {
            missingId = R.id.doSignUp
            val doSignUp = ViewBindings.findChildViewById<Button>(view, R.id.doSignUp)
            if (doSignUp != null) {
                missingId = R.id.email
                val email = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.email)
                if (email != null) {
                    missingId = R.id.guideline
                    // The guideline, signUpTitle and the three TextInputLayouts are only checked
                    // for presence; they are not passed into SignUpBinding.
                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) != null) {
                        missingId = R.id.password
                        val password = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.password)
                        if (password != null) {
                            missingId = R.id.signUpTitle
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.signUpTitle) != null) {
                                missingId = R.id.tilEmail
                                if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilEmail) != null) {
                                    missingId = R.id.tilPassword
                                    if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilPassword) != null) {
                                        missingId = R.id.tilUsername
                                        if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilUsername)
                                            != null
                                        ) {
                                            missingId = R.id.toSignIn
                                            val toSignIn = ViewBindings.findChildViewById<TextView>(view, R.id.toSignIn)
                                            if (toSignIn != null) {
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
                                                        missingId = R.id.username
                                                        val username = ViewBindings.findChildViewById<TextInputEditText>(
                                                            view,
                                                            R.id.username
                                                        )
                                                        if (username != null) {
                                                            missingId = R.id.viewWaiting
                                                            val viewWaiting =
                                                                ViewBindings.findChildViewById<View>(view, R.id.viewWaiting)
                                                            if (viewWaiting != null) {
                                                                // The waiting view's root must be a
                                                                // ConstraintLayout, or this cast throws
                                                                // ClassCastException. Wrapping it lets the loading
                                                                // state reach it through binding.
                                                                val waitingBinding =
                                                                    ViewWaitingBinding(viewWaiting as ConstraintLayout)
                                                                binding = SignUpBinding(
                                                                    view as ConstraintLayout,
                                                                    back,
                                                                    doSignUp,
                                                                    email,
                                                                    password,
                                                                    toSignIn,
                                                                    userAgreementPrivacyPolicy,
                                                                    userAgreementPrivacyPolicyCheckBox,
                                                                    username,
                                                                    waitingBinding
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
        }
        // getResourceName turns the recorded id into its full package:type/entry name for the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Created lazily and scoped to this activity, so the agreement flag and any running sign-up
     * outlive configuration changes.
     */
    private val viewModel: VMAccount by viewModels()

    override fun initViews() {
        // SignUpResultObserver serves both agreementChecked and signUpResult, and
        // SignUpToastObserver serves both textLiveData and loadingLiveData; the instances differ
        // only in their integer argument, so the pairings here decide which instance handles which
        // source.
        viewModel.agreementChecked.observe(this, SignUpResultObserver(this, 0))
        viewModel.textLiveData.observe(this, SignUpToastObserver(this, 0))
        viewModel.errorLiveData.observe(this, DispatchObserver(this, 9))
        viewModel.signUpResult.observe(this, SignUpResultObserver(this, 1))
        viewModel.loadingLiveData.observe(
            this,
            SignUpToastObserver(this, 1)
        )
    }

    override fun initData() {
        // Registers five views with ViewUtils for click handling. There is no forgotPassword
        // control on this screen.
        ViewUtils.setOnClickListeners(
            this, arrayOf<View?>(
                binding.back,
                binding.toSignIn,
                binding.userAgreementPrivacyPolicyCheckBox,
                binding.userAgreementPrivacyPolicy,
                binding.doSignUp
            )
            , this@ActivitySignUp
        )
    }

    override fun setListeners() {}

    override fun handleExtras(bundle: Bundle?) {}

    override fun onClick(view: View?) {
        // super.onClick runs for every click, before the branches below.
        super.onClick(view)
        when (view) {
            // toSignIn only finishes this screen, returning to whatever started it, and does not
            // launch a new sign-in screen.
            binding.back, binding.toSignIn -> {
                finish()
            }
            binding.userAgreementPrivacyPolicyCheckBox -> {
                // The agreement check box flips agreementChecked, which the doSignUp branch
                // requires before signing up.
                viewModel.toggleAgreement()
            }
            binding.userAgreementPrivacyPolicy -> {
                // Building a Bundle and adding it with putExtras gives ActivityWeb the policy
                // address under the same arg_0 key the sign-in screen uses.
                val bundle = Bundle()
                bundle.putString(
                    "arg_0",
                    "https://www.reader.example/policy.html"
                )
                val intent = Intent(
                    this@ActivitySignUp, ActivityWeb::class.java
                )
                intent.putExtras(bundle)
                startActivity(intent)
            }
            binding.doSignUp -> {
                val account = viewModel
                // All three fields are read at click time; any of them can be null, which the
                // checks below treat as missing.
                val username = binding.username.text
                val email = binding.email.text
                val password = binding.password.text
                // The checks stop at the first failure. The length limit is the integer resource
                // username_max_length, read through the application context, so VMAccount must
                // expose getApplication. The comparison is strict and uses the untrimmed length:
                // with a limit of 20, a 20-character name passes and a 21-character name fails.
                if (username.isNullOrBlank()) {
                    account.postString(R.string.error_username_null, account.errorLiveData)
                } else if (username.length
                    > account.getApplication<Application>().resources.getInteger(R.integer.username_max_length)
                ) {
                    account.postString(R.string.error_username_over_length, account.errorLiveData)
                } else if (email.isNullOrBlank()) {
                    account.postString(R.string.error_email_null, account.errorLiveData)
                } else if (password.isNullOrBlank()) {
                    account.postString(R.string.error_password_null, account.errorLiveData)
                } else if (account.agreementChecked.value != true) {
                    // A null agreement value fails this check just like false, so the box must
                    // have been toggled on first.
                    account.postString(
                        R.string.error_agree_user_agreement_privacy_policy,
                        account.errorLiveData
                    )
                } else {
                    // Launched in viewModelScope, so the sign-up request keeps running if the
                    // activity is recreated and is cancelled only when the view model is cleared.
                    account.viewModelScope.launch {
                        account.signUp(username, email, password)
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
