/*
 * The view's context goes along with the tag, so onTagClick gets the context of the screen the
 * button is on. The tag must already hold an Int when the button is tapped.
 */
package app.ui.adapter

import android.view.View

/**
 * The "more" button of a home module (HomeBookAdapter): hands the module type on its tag to
 * BookRepository.onTagClick.
 */
class ModuleMoreClickListener(
    private val owner: HomeBookAdapter,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
       // Every mode passes the Int view tag to onTagClick. A tag of another type throws.
       0 -> owner.bookRepository.onTagClick(view.tag as Int, view.context)
	else -> owner.bookRepository.onTagClick(view.tag as Int, view.context)
    }
    }
}
