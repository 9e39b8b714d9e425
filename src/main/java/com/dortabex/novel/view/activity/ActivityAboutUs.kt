/*
 * Shows an about screen whose views come from createContentView as an AboutBinding. initData uses
 * that binding to set the toolbar title, register this activity as click listener for two text
 * views, fill in the version line and hide the update entry. onClick reacts only to the policy
 * view by opening ActivityWeb. initData and onClick read the lateinit binding, so they throw if
 * they run before createContentView has assigned it.
 */
package com.dortabex.novel.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import util.ViewUtils
import app.databinding.AboutBinding
import com.google.android.material.appbar.MaterialToolbar
import com.dortabex.novel.R
import com.dortabex.novel.base.ActivityBase

class ActivityAboutUs : ActivityBase() {
    private lateinit var binding: AboutBinding

    // Inflates the layout and binds the required views, failing if one is missing.
    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_about_us, null, false)
        // id always holds the view being looked up, so when a lookup fails the exception below can
        // name the missing view.
        var id = R.id.appLogo
        // appLogo must exist, but it is not passed to AboutBinding, so only its presence is
        // checked.
        if (ViewBindings.findChildViewById<ImageFilterView>(view, R.id.appLogo) != null) {
            id = R.id.checkUpdate
            val checkUpdate = ViewBindings.findChildViewById<TextView>(view, R.id.checkUpdate)
            if (checkUpdate != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                if (toolbar != null) {
                    id = R.id.user_agreement_privacy_policy
                    val userAgreementPrivacyPolicy =
                        ViewBindings.findChildViewById<TextView>(view, R.id.user_agreement_privacy_policy)
                    if (userAgreementPrivacyPolicy != null) {
                        id = R.id.version
                        val version = ViewBindings.findChildViewById<TextView>(view, R.id.version)
                        if (version != null) {
                            // The root must be a ConstraintLayout; any other root type makes this
                            // cast throw ClassCastException.
                            binding = AboutBinding(
                                view as ConstraintLayout,
                                checkUpdate,
                                toolbar,
                                userAgreementPrivacyPolicy,
                                version
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if the toolbar is absent, id is
        // R.id.toolbar and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        ViewUtils.setupToolbar(this, binding.toolbar, getString(R.string.about_us))
        ViewUtils.setOnClickListeners(
            this,
            arrayOf<View>(binding.checkUpdate, binding.userAgreementPrivacyPolicy),
            this
        )
        // R.string.version is formatted with "2.3" as its argument.
        binding.version.text = getString(R.string.version, "2.3")
        binding.checkUpdate.visibility = View.GONE
    }

    override fun handleExtras(bundle: Bundle?) {}

    override fun initViews() {}

    override fun setListeners() {}

    override fun onClick(v: View?) {
        // The base handler runs first for every click, before this activity's own dispatch.
        super.onClick(v)
        when (v) {
            binding.checkUpdate -> {
                // Nothing to do; the button is hidden.
            }

            binding.userAgreementPrivacyPolicy -> {
                val bundle = Bundle().apply {
                    // The page address is passed as a String extra under the key "arg_0".
                    putString("arg_0", "https://www.reader-site.example/policy.html")
                }
                val intent = Intent(this, ActivityWeb::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }
}
