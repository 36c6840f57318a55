/*
 * Sets up Firebase Remote Config and refreshes it. The init block runs on the object's first
 * access and registers the XML defaults and the fetch interval before fetchConfig or any getter is
 * used. fetchConfig fetches and activates the values, only logging the result.
 */
package com.galbeno.whocalls.tools

import android.util.Log

import com.galbeno.whocalls.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

object FireConfig {

    fun fetchConfig() {
        Firebase.remoteConfig.fetchAndActivate()
            .addOnSuccessListener {
                // The Boolean result is true when newly fetched values were activated.
                Log.d(TAG, "Config params updated: $it")
            }.addOnFailureListener {
                it.printStackTrace()
                Log.d(TAG, "Config update failed!")
            }
    }

    init {
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        val configSettings = remoteConfigSettings {
            // A fetch made within 60 seconds of the previous one is answered from the cached
            // values.
            minimumFetchIntervalInSeconds = 60
        }
        Firebase.remoteConfig.setConfigSettingsAsync(configSettings)
    }

    /**
     * These return the activated value for the key, or the XML default when nothing has been
     * fetched.
     */
    private fun string(key: String) = Firebase.remoteConfig.getString(key)
    private fun remoteLong(key: String) = Firebase.remoteConfig.getLong(key)

}
