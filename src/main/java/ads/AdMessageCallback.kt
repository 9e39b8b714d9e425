/*
 * Ends the splash page when a timeout Handler message arrives.
 */
package ads

import android.os.Handler
import android.os.Message
import com.dortabex.novel.ad.ActivityOpenAD

/** Leaves the splash page when its timeout message (what 1001) arrives. */
class AdMessageCallback(private val activity: ActivityOpenAD) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        // Returning false for any other what lets the Handler's own handleMessage deal with it.
        if (msg.what != 1001) return false
        activity.goToMainAndFinish()
        return true
    }
}
