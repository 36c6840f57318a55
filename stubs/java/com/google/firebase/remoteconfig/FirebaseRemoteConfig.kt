// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): defaults from an XML
// resource, answers from them, and fetches that fail because no remote-config server is reachable here.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import androidx.annotation.XmlRes
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {

    /**
     * With no fetch ever succeeding, the activated values are the defaults.
     */
    private val activated = mutableMapOf<String, String>()

    var configSettings = FirebaseRemoteConfigSettings()
        private set

    fun setDefaultsAsync(@XmlRes resourceId: Int): Task<Void> {
        val resources = FirebaseApp.getInstance().applicationContext.resources
        // Defaults are read and applied before the task is returned already complete; Firebase
        // applies them in the background and completes the task later.
        activated.putAll(resources.getXml(resourceId).use { it.readDefaults() })
        return Tasks.forResult<Void>(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        configSettings = settings
        return Tasks.forResult<Void>(null)
    }

    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(FirebaseException("No remote config server is reachable from here"))

    fun getString(key: String): String = activated[key] ?: ""

    fun getLong(key: String): Long = activated[key]?.toLongOrNull() ?: 0L

    /**
     * Reads <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>.
     */
    private fun XmlResourceParser.readDefaults(): Map<String, String> {
        val defaults = mutableMapOf<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (next() != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    tag = name
                    if (name == "entry") {
                        key = null
                        value = null
                    }
                }
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = text.trim()
                    "value" -> value = text
                }
                XmlPullParser.END_TAG -> {
                    if (name == "entry" && key != null) defaults[key] = value ?: ""
                    tag = null
                }
            }
        }
        return defaults
    }

    companion object {
        internal val instance by lazy { FirebaseRemoteConfig() }
    }
}

class FirebaseRemoteConfigSettings {
    /**
     * This defaults to 0 and is a plain mutable field. Firebase builds settings through a Builder,
     * and its default minimum fetch interval is twelve hours.
     */
    var minimumFetchIntervalInSeconds = 0L
}
