/*
 * Fixes the fragment setup order so subclasses only fill in steps: arguments are parsed in
 * onCreate, the view comes from createContentView, and onViewCreated then runs initView, initData
 * and bindListeners in that order. The final overrides stop subclasses from changing this
 * sequence.
 */
package ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment(), View.OnClickListener {

    abstract fun createContentView(inflater: LayoutInflater): View

    abstract fun parseArguments(arguments: Bundle?)

    abstract fun initView()

    abstract fun initData()

    abstract fun bindListeners()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseArguments(arguments)
    }

    /**
     * The container is not passed on, so createContentView inflates without a parent.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createContentView(inflater)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        bindListeners()
    }

    override fun onClick(v: View?) {

    }


}
