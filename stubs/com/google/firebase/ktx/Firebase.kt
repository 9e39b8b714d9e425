// Stand-in for Firebase's Kotlin entry point (Firebase needs the app's settings and Google's servers): the receiver of `Firebase.analytics`.
package com.google.firebase.ktx

object Firebase
