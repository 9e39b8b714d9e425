/*
 * Keeps the latest push token and the one before it in MMKV, updating them whenever the messaging
 * service reports a token.
 */
package com.dortabex.novel.push

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tencent.mmkv.MMKV

class NovelFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        Log.d("Novel Cool Exception", "onNewToken")
        var newToken = token
        var oldToken = MMKV.defaultMMKV().decodeString("push_token_old")
        val storedNewToken = MMKV.defaultMMKV().decodeString("push_token_new")
        // A repeated token writes both values back unchanged. A new one shifts the stored token
        // into the old slot: stored B with incoming C gives old B and new C.
        if (token != storedNewToken) {
            oldToken = storedNewToken
            newToken = token
        } else {
            newToken = storedNewToken
        }
        MMKV.defaultMMKV().encode("push_token_old", oldToken)
        MMKV.defaultMMKV().encode("push_token_new", newToken)
    }

    override fun onMessageReceived(message: RemoteMessage) {
    }
}
