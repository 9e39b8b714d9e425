// Stand-in for Firebase Cloud Messaging's client (Firebase needs the app's settings and Google's servers): keeps the auto-init switch.
package com.google.firebase.messaging

class FirebaseMessaging private constructor() {
    /**
     * Starts false here, while FCM starts with auto-init on.
     */
    var isAutoInitEnabled = false

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
