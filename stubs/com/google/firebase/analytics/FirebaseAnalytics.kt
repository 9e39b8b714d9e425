// Stand-in for Firebase Analytics: keeps the collection switch and sends nothing.
package com.google.firebase.analytics

import android.os.Bundle

object FirebaseAnalytics {
    var collectionEnabled = false

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun logEvent(name: String, params: Bundle?) {}
}
