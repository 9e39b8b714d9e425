/*
 * Checks the about screen's version text and its hidden update button, then follows the policy
 * link into ActivityWeb and checks the page its WebView loaded.
 */
package com.dortabex.novel.browse

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivityAboutUs
import com.dortabex.novel.view.activity.ActivityWeb
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AboutTest : AppTest() {
    @Test
    fun showsTheVersionAndThePolicyOpensInTheWebScreen() {
        val about = start(ActivityAboutUs::class.java)
        assertEquals("Version 2.3", about.findViewById<TextView>(R.id.version).text)
        // The check-update button is gone on this screen.
        assertEquals(View.GONE, about.findViewById<View>(R.id.checkUpdate).visibility)
        about.findViewById<View>(R.id.user_agreement_privacy_policy).performClick()
        val intent = shadowOf(about).nextStartedActivity
        assertEquals(ActivityWeb::class.java.name, intent.component!!.className)
        // The web screen loads the page it is given
        val web = Robolectric.buildActivity(ActivityWeb::class.java, intent).setup().get()
        assertEquals("https://www.reader-site.example/policy.html", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
