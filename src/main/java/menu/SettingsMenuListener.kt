/*
 * One listener class serves several targets, and a mode number picks what it does; only mode 14 is
 * handled here.
 */
package menu

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivitySettings
import com.dortabex.novel.view.fragment.FragmentHomeMe

/**
 * The Me tab's toolbar menu (menu_settings); mode 14 is FragmentHomeMe, whose settings item opens
 * ActivitySettings.
 */
class SettingsMenuListener(private val target: Any, private val mode: Int) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returning false for any other mode or item leaves the click to other handlers.
        if (mode != 14 || item.itemId != R.id.settings) return false
        // The cast holds only while mode 14 is paired with a FragmentHomeMe target; any other
        // target throws ClassCastException.
        val fragment = target as FragmentHomeMe
        fragment.startActivity(Intent(fragment.context, ActivitySettings::class.java))
        return true
    }
}
