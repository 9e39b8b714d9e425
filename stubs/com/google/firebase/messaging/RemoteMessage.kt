// Stand-in for Firebase Cloud Messaging's message type (Firebase needs the app's settings and Google's servers).
package com.google.firebase.messaging

/**
 * Carries none of Firebase's message data.
 */
class RemoteMessage
