package app.ui.adapter

import android.view.View

class SortClickListener(
    private val owner: HomeBookAdapter,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
       0 -> owner.bookRepository.onTagClick(view.tag as Int, view.context)
	else -> owner.bookRepository.onTagClick(view.tag as Int, view.context)
    }
    }
}
