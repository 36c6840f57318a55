package android.common

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

const val TAG = "KTZ"

fun logD(log: () -> String) {
    // Debug output is disabled; the message is never evaluated.
}

fun logAnalytic(name: String, bundle: Bundle? = null) {
    Firebase.analytics.logEvent(name, bundle)
    // The name goes to logD, which never evaluates it.
    logD {name}
}
