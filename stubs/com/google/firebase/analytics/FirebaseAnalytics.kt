// Stand-in for Firebase Analytics: keeps the collection switch and sends nothing.
package com.google.firebase.analytics

object FirebaseAnalytics {
    var collectionEnabled = false

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }
}
