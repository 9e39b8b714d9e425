// Stand-in for Firebase Analytics (Firebase needs the app's settings and Google's servers, and tracks usage): keeps the collection switch, sends nothing.
package com.google.firebase.analytics

import android.os.Bundle

object FirebaseAnalytics {
    var collectionEnabled = false

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    /**
     * Drops the event, which Firebase Analytics would log.
     */
    fun logEvent(name: String, params: Bundle?) {}
}
