package app.novel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The list fragments' template: arguments are read in onCreate; once the view exists the list is
 * set up, then the data is observed, then loaded.
 */
abstract class BaseFragment : Fragment() {

    abstract fun initArguments(bundle: Bundle?)

    abstract fun onCreateView(inflater: LayoutInflater): View

    abstract fun initRecyclerView()

    abstract fun observeData()

    abstract fun loadData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArguments(arguments)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        observeData()
        loadData()
    }
}
