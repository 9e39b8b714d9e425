package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import ui.BaseFragment

/**
 * The template of the Me and novel tabs, ui.BaseFragment under its own hook names: the fragment is
 * set up on creation; once the view exists the views are set up, the view model observed, then
 * the data loaded.
 */
abstract class BaseMeFragment : BaseFragment() {
    abstract fun onCreateFragment(savedInstanceState: Bundle?)

    abstract fun inflateViewBinding(inflater: LayoutInflater): View

    abstract fun setupViews()

    abstract fun observeViewModel()

    abstract fun loadData()

    final override fun parseArguments(arguments: Bundle?) = onCreateFragment(arguments)

    final override fun createContentView(inflater: LayoutInflater) = inflateViewBinding(inflater)

    final override fun initView() = setupViews()

    final override fun initData() = observeViewModel()

    final override fun bindListeners() = loadData()
}
