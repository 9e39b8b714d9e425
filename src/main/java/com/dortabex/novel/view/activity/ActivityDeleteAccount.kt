/*
 * Deletes the user's account only after a confirmation checkbox change and a dialog confirmation.
 * initViews attaches observers to the view model's text, error and delete-result LiveData, and
 * initData sets up the toolbar, the checkbox listener and the delete button. The delete button
 * opens an AlertDialog whose positive button goes to DialogClickHandler. The dialog is kept in a
 * field so that onDestroy can dismiss it.
 */
package com.dortabex.novel.view.activity

import util.ViewUtils
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.checkbox.MaterialCheckBox
import com.dortabex.novel.R
import com.dortabex.novel.viewmodel.VMAccount
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DeleteAccountBinding
import app.binding.DeleteAccountCheckListener
import app.binding.DialogClickHandler
import app.binding.DispatchObserver
import app.binding.MultiScreenObserver
import app.binding.MultiPageObserver
import dialog.DialogCancelListener

@AndroidEntryPoint
class ActivityDeleteAccount : Hilt_ActivityDeleteAccount() {

    lateinit var binding: DeleteAccountBinding

    val viewModel: VMAccount by viewModels()

    /**
     * Holds the most recently shown confirmation dialog so that onDestroy can close it.
     */
    var dialog: AlertDialog? = null

    override fun setListeners() {}

    override fun handleExtras(extras: Bundle?) {}

    override fun initViews() {
        viewModel.textLiveData.observe(this, DispatchObserver(this, 2))
        viewModel.errorLiveData.observe(this, MultiPageObserver(this, 1))
        viewModel.deleteResult.observe(this, MultiScreenObserver(this, 1))
    }

    override fun initData() {
        ViewUtils.setupToolbar(this, binding.toolbar, getString(R.string.delete_account))
        // DeleteAccountCheckListener receives every change of the checkbox.
        binding.confirm.setOnCheckedChangeListener(DeleteAccountCheckListener(this))
        ViewUtils.setOnClickListeners(this, arrayOf<View>(binding.deleteAccount), this)
    }

    // Binds the layout by hand; a missing child view fails with its resource name.
    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_delete_account, null, false)
        // Tracks which view is being looked up, so the exception names the first missing one.
        var id = R.id.confirm
        val confirm = ViewBindings.findChildViewById<MaterialCheckBox>(view, R.id.confirm)
        if (confirm != null) {
            id = R.id.deleteAccount
            val deleteAccount = ViewBindings.findChildViewById<Button>(view, R.id.deleteAccount)
            if (deleteAccount != null) {
                id = R.id.message
                // The message view must exist, but it is not stored in the binding.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.message) != null) {
                    id = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                    if (toolbar != null) {
                        val root = view as ConstraintLayout
                        binding = DeleteAccountBinding(root, confirm, deleteAccount, toolbar)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view) {
            binding.deleteAccount -> {
                // Each tap builds a new dialog and replaces the stored reference; the positive
                // button goes to DialogClickHandler with index 0.
                dialog = AlertDialog.Builder(this)
                    .setMessage(R.string.delete_account)
                    .setPositiveButton(R.string.ok, DialogClickHandler(this, 0))
                    .setNegativeButton(R.string.cancel, DialogCancelListener)
                    .create()
                dialog?.show()
            }
        }
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not left attached to a
        // destroyed activity.
        dialog?.dismiss()
        super.onDestroy()
    }
}
