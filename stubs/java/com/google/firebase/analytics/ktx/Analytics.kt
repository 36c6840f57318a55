// Stand-in for firebase-analytics-ktx's Firebase.analytics (com.google.firebase:firebase-analytics-ktx):
// hands on to the real FirebaseAnalytics.
package com.google.firebase.analytics.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
