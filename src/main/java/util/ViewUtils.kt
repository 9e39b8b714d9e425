/*
 * Holds static helpers for Java callers in the companion, with @JvmStatic on each. An instance
 * launches the full-screen gallery from a list of image URLs. The helpers handle toolbar setup,
 * shared click listeners, unit conversion, and building a set or slot list.
 */
package util

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.listener.ImagePreviewLauncher
import com.dortabex.novel.view.activity.ActivityGallery

/**
 * View helpers that the screens and adapters share. An instance is the comment lists' image
 * preview launcher.
 */
class ViewUtils : ImagePreviewLauncher {

    /**
     * Opens the full-screen gallery on [urls], passed as "arg_0".
     */
    override fun launch(context: Context?, urls: List<String>?) {
        val intent = Intent(context, ActivityGallery::class.java)
        // A null list is sent as an empty one, and it is copied into an ArrayList because the
        // extra needs that type.
        intent.putStringArrayListExtra("arg_0", ArrayList(urls ?: emptyList()))
        // With a null context no screen is started.
        context?.startActivity(intent)
    }

    companion object {
        /**
         * Makes [toolbar] the action bar with [title] and the back arrow, which ActivityBase
         * answers by finishing.
         */
        @JvmStatic
        fun setupToolbar(activity: AppCompatActivity, toolbar: Toolbar, title: String) {
            activity.setSupportActionBar(toolbar)
            // If the activity has no action bar, the title and arrow are skipped.
            activity.supportActionBar?.apply {
                this.title = title
                setDisplayHomeAsUpEnabled(true)
            }
        }

        /**
         * Gives every view of [views] that [owner] holds the same click [listener]; null entries
         * are skipped.
         */
        @JvmStatic
        fun setOnClickListeners(owner: Any?, views: Array<out View?>, listener: View.OnClickListener?) {
            for (view in views) {
                view?.setOnClickListener(listener)
            }
        }

        @JvmStatic
        fun dpToPx(context: Context, dp: Int): Int =
            (dp * context.resources.displayMetrics.density + 0.5f).toInt()

        @JvmStatic
        fun spToPx(context: Context, sp: Int): Float = sp * context.resources.displayMetrics.scaledDensity

        @JvmStatic
        fun <T> toMimeSet(types: Array<T>): Set<T> = types.toSet()

        /**
         * The feedback picture list's first entry: [slot] (0) stands for the "add picture" cell.
         */
        @JvmStatic
        fun createImageSlots(slot: Int): List<Any> = listOf(slot)
    }
}
