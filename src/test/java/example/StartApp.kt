/*
 * Each round builds one activity from the current intent, idles the main looper until that
 * activity asks for another, and only then screenshots it, so a screen is drawn after its own
 * start-up work has run. The server address goes into ApiClient.baseUrl before the first activity
 * is built. The step counter both caps the rounds and prefixes each screenshot name, so the files
 * sort in the order the screens were reached.
 */
package example

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.api.ApiClient
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.NovelServer
import java.io.File

/**
 * Starts the app the way a device does: the stand-in server on loopback, the application, then the
 * activity of the launcher intent and each activity started after it, printing where it got to
 * and saving a screenshot of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        val server = NovelServer.start(0)
        ApiClient.baseUrl = server.baseUrl()
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = 0
        // At most four screens are visited, so an app that keeps starting activities still ends
        // the test.
        while (intent != null && step < 4) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            println("Reached ${type.simpleName}")
            intent = null
            // Waits up to 100 rounds of an idle plus 50 ms, about 5 seconds, for a started
            // activity; each idle runs whatever other threads have posted to the main looper in
            // the meantime.
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                intent = shadowOf(app).nextStartedActivity
                if (intent != null) break
                Thread.sleep(50)
            }
            screenshot(activity, "${step++}-${type.simpleName}")
        }
        server.stop()
    }

    private fun screenshot(activity: Activity, name: String) {
        // A screen whose content view has no child gives no file.
        val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) ?: return
        // 1080 by 1920 pixels is the configured 360 by 640 dp at xxhdpi's factor of 3.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/screens/$name.png")
    }
}
