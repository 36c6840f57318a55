// Stand-in for firebase-config-ktx (com.google.firebase:firebase-config-ktx): Firebase.remoteConfig and
// remoteConfigSettings { }.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.instance

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings().apply(init)
