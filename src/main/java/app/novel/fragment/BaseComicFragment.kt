package app.novel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import ui.BaseFragment

/**
 * The template of the comic and bookshelf tabs, ui.BaseFragment under its own hook names:
 * arguments are read on creation; once the view exists the views are set up, the data observed,
 * then loaded.
 */
abstract class BaseComicFragment : BaseFragment() {
    abstract fun onInit(bundle: Bundle?)

    abstract fun createView(inflater: LayoutInflater): View

    abstract fun setupViews()

    abstract fun observeData()

    abstract fun loadData()

    final override fun parseArguments(arguments: Bundle?) = onInit(arguments)

    final override fun createContentView(inflater: LayoutInflater) = createView(inflater)

    final override fun initView() = setupViews()

    final override fun initData() = observeData()

    final override fun bindListeners() = loadData()
}
