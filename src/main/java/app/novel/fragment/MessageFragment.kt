/*
 * Shows a paged list of messages filtered by a comma-separated string of message types.
 * newInstance stores the string under "arg_0", parseArguments reads it, and initData copies it
 * into the view model before observing messages. The view model is scoped to this fragment, so
 * every instance has its own filter.
 */
package app.novel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.MessagePagingAdapter
import app.binding.MultiPageObserver
import com.dortabex.novel.viewmodel.VMAccount
import app.databinding.JustListBinding
import app.repository.CommentRepository
import app.util.AppUtil
import ui.BaseFragment

class MessageFragment : BaseFragment() {

    /**
     * Used as-is when the fragment receives no arguments bundle.
     */
    private var messageType = defaultMessageTypes

    private lateinit var vb: JustListBinding

    private val viewModel: VMAccount by viewModels()

    @JvmField val adapterMessageList = MessagePagingAdapter(AppUtil, CommentRepository())

    companion object {
        const val defaultMessageTypes = "3,4,5,6"
        fun newInstance(messageTypes: String) = MessageFragment().apply {
            arguments = Bundle().apply {
                putString("arg_0", messageTypes)
            }
        }
    }

    override fun initView() {
        vb.list.layoutManager = LinearLayoutManager(context)
        vb.list.adapter = adapterMessageList
    }

    override fun initData() {
        viewModel.messageType = messageType
        // Observed with the fragment, not viewLifecycleOwner, as lifecycle owner.
        viewModel.messages.observe(this, MultiPageObserver(this, 7))
    }

    override fun bindListeners() {}

    override fun parseArguments(bundle: Bundle?) {
        // Bundle.getString falls back to the default when the key is missing or holds null.
        bundle?.let { messageType = it.getString("arg_0", defaultMessageTypes) }
    }

    override fun createContentView(inflater: LayoutInflater): View {
        vb = JustListBinding.inflate(inflater)
        return vb.root
    }
}
