// Stand-in for Firebase Analytics' Kotlin extension (Firebase needs the app's settings and Google's servers): the analytics object.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics
