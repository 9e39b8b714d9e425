/*
 * Builds the account tab: it inflates the layout, checks that each required child view is present,
 * and wraps the views in HomeMeBinding, which the other methods reach through vb. The account data
 * shown comes from the VMAccount shared with the host activity; initData attaches observers to its
 * LiveData, and bindListeners asks it to load the user state. Taps go to onClick, which starts
 * other activities. The profile and VIP entries first check the login state and open
 * ActivitySignIn when the user is not logged in. The dark-mode switch keeps its value in the
 * default MMKV store and also writes it to viewModel.darkMode.
 */
package com.dortabex.novel.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import ui.BaseFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.tencent.mmkv.MMKV
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivityAboutUs
import com.dortabex.novel.view.activity.ActivityFeedback
import com.dortabex.novel.view.activity.ActivityGetCoin
import com.dortabex.novel.view.activity.ActivityIAP
import com.dortabex.novel.view.activity.ActivityMessage
import com.dortabex.novel.view.activity.ActivitySignIn
import com.dortabex.novel.view.activity.ActivityUser
import com.dortabex.novel.viewmodel.VMAccount
import app.databinding.HomeMeBinding
import share.AdPlayCallback
import app.binding.ActivityResultDispatcher
import app.binding.DispatchObserver
import app.binding.MultiScreenObserver
import app.binding.MultiPageObserver
import menu.SettingsMenuListener
import util.ViewUtils

class FragmentHomeMe : BaseFragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * Set in createContentView; any method that reads it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vb: HomeMeBinding
    /**
     * activityViewModels gives the same VMAccount instance to every fragment of the host activity.
     */
    val viewModel: VMAccount by activityViewModels()
    /**
     * registerForActivityResult has to be called while the fragment is being created, which is why
     * the three launchers are field initializers and not set up on click; each passes its result
     * to its own ActivityResultDispatcher built with the same arguments.
     */
    private val loginLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultDispatcher(this, 3),
        )
    private val userLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultDispatcher(this, 3),
        )
    private val iapLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultDispatcher(this, 3),
        )

    override fun parseArguments(savedInstanceState: Bundle?) {

    }

    override fun createContentView(
        inflater: LayoutInflater
    ): View {
        // The parent is null and attachToRoot is false because the fragment framework attaches the
        // returned view itself.
        val view = inflater.inflate(R.layout.fragment_home_me, null, false)

        // Reports the first required child view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup falls through to missingView when the ID is absent, so a layout that lacks a
        // view fails here with the resource name instead of failing later on a null view.
        val aboutUs = ViewBindings.findChildViewById<TextView>(view, R.id.aboutUs) ?: missingView(R.id.aboutUs)
        val coins = ViewBindings.findChildViewById<TextView>(view, R.id.coins) ?: missingView(R.id.coins)
        ViewBindings.findChildViewById<TextView>(view, R.id.darkMode) ?: missingView(R.id.darkMode)
        val darkModeSwitch = ViewBindings.findChildViewById<SwitchMaterial>(view, R.id.darkModeSwitch)
            ?: missingView(R.id.darkModeSwitch)
        val feedback = ViewBindings.findChildViewById<TextView>(view, R.id.feedback) ?: missingView(R.id.feedback)
        val inviteFriends = ViewBindings.findChildViewById<TextView>(view, R.id.inviteFriends)
            ?: missingView(R.id.inviteFriends)
        val message = ViewBindings.findChildViewById<TextView>(view, R.id.message) ?: missingView(R.id.message)
        val toUserPage = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.toUserPage)
            ?: missingView(R.id.toUserPage)
        val toVipPage = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.toVipPage)
            ?: missingView(R.id.toVipPage)
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar) ?: missingView(R.id.toolbar)
        val userProfile = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.userProfile)
            ?: missingView(R.id.userProfile)
        val username = ViewBindings.findChildViewById<TextView>(view, R.id.username) ?: missingView(R.id.username)
        val vipIcon = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.vipIcon) ?: missingView(R.id.vipIcon)

        // The cast requires the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        val root = view as ConstraintLayout
        // The binding takes its views by position, so they must be passed in the order of the
        // HomeMeBinding constructor parameters.
        vb = HomeMeBinding(
            root, aboutUs, coins, darkModeSwitch, feedback, inviteFriends, message,
            toUserPage, toVipPage, toolbar, userProfile, username, vipIcon
        )
        return root
    }

    override fun initData() {
        // The observers are scoped to viewLifecycleOwner, so they are removed when the view is
        // destroyed and do not pile up when the view is recreated.
        viewModel.profileUrl.observe(viewLifecycleOwner, MultiPageObserver(this, 6))
        viewModel.userName.observe(viewLifecycleOwner, MultiScreenObserver(this, 9))
        viewModel.isVip.observe(viewLifecycleOwner, DispatchObserver(this, 12))
    }

    override fun initView() {


        vb.toolbar.inflateMenu(R.menu.menu_settings)
        vb.toolbar.setOnMenuItemClickListener(SettingsMenuListener(this, 14))

        // The switch is restored before its listener is attached below, so setting the saved value
        // does not call onCheckedChanged and write the same value back. MMKV returns false for a
        // missing key, so dark mode starts off.
        vb.darkModeSwitch.isChecked = MMKV.defaultMMKV().decodeBool("key_is_dark_mode")

        // Taps on these seven views go to onClick, where they are told apart by instance.
        ViewUtils.setOnClickListeners(
            this,
            arrayOf(vb.toUserPage, vb.toVipPage, vb.message,
            vb.coins, vb.inviteFriends, vb.feedback, vb.aboutUs), this
        )
        vb.darkModeSwitch.setOnCheckedChangeListener(this)

    }

    override fun bindListeners() {
        viewModel.loadUserState()
    }

    // <editor-fold desc="Listeners" area">

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only the dark-mode switch is handled, even if this listener is attached to other
        // buttons.
        if (buttonView == vb.darkModeSwitch) {
            // The value is saved before the LiveData is updated, so initView restores the new
            // choice the next time the view is built.
            MMKV.defaultMMKV().encode("key_is_dark_mode", isChecked)
            viewModel.darkMode.value = isChecked
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            vb.toUserPage -> {
                if (viewModel.isLoggedIn()) {
                    // A missing ID falls back to "", so a logged-in user with no stored ID opens
                    // ActivityUser with an empty "arg_0".
                    val userId = MMKV.defaultMMKV().getString("key_user_id", "").orEmpty()
                    val bundle = Bundle()
                    bundle.putString("arg_0", userId)
                    val intent = Intent(context, ActivityUser::class.java)
                    intent.putExtras(bundle)
                    userLauncher.launch(intent)

                } else {
                    loginLauncher.launch(Intent(context, ActivitySignIn::class.java))
                }
            }

            vb.toVipPage -> {
                if (viewModel.isLoggedIn()) {
                    val intent = Intent(context, ActivityIAP::class.java)
                    iapLauncher.launch(intent)
                } else {
                    loginLauncher.launch(Intent(context, ActivitySignIn::class.java))
                }
            }

            vb.message -> {
                // Message, coins, feedback and about-us open without a login check or a result
                // launcher; when the fragment is detached, context is null and the tap does
                // nothing.
                context?.startActivity(Intent(context, ActivityMessage::class.java))
            }

            vb.coins -> {
                context?.startActivity(Intent(context, ActivityGetCoin::class.java))
            }

            vb.inviteFriends -> {
                // A new helper is built on each tap; any share key that is missing from MMKV is
                // passed as an empty string.
                val shareHelper = AdPlayCallback()
                shareHelper.share(
                    context,
                    MMKV.defaultMMKV().decodeString("key_app_share_title") ?: "",
                    MMKV.defaultMMKV().decodeString("key_app_share_intro") ?: "",
                    MMKV.defaultMMKV().decodeString("key_app_share_url") ?: "",
                )
            }

            vb.feedback -> {
                // Feedback opened from here always gets empty strings for "arg_0" to "arg_2" and 0
                // for "arg_3".
                val bundle = Bundle()
                bundle.putString("arg_0", "")
                bundle.putString("arg_1", "")
                bundle.putString("arg_2", "")
                bundle.putInt("arg_3", 0)
                val intent = Intent(context, ActivityFeedback::class.java)
                intent.putExtras(bundle)
                context?.startActivity(intent)
            }

            vb.aboutUs -> {
                context?.startActivity(Intent(context, ActivityAboutUs::class.java))
            }
        }
    }

    // </editor-fold>
}
