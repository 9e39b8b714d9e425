// Stand-in for Firebase's Kotlin entry point (Google's Firebase SDK is not served here): the receiver of `Firebase.analytics`.
package com.google.firebase.ktx

object Firebase
