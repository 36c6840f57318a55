/*
 * Keeps app settings in the default SharedPreferences and exposes each key as a delegated
 * property, so every read and write goes to storage rather than to a cached copy. One Preferences
 * instance is created lazily by the companion and shared through the Context and Fragment pref
 * extensions.
 */
package com.galbeno.whocalls.tools

import android.common.booleanDelegate
import android.common.intDelegate
import android.common.longDelegate
import android.common.stringDelegate
import android.content.Context
import android.content.SharedPreferences

import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

class Preferences private constructor(context: Context) {
    private val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    var uuid by pref.stringDelegate("uuid")
    var apikey by pref.stringDelegate("apikey")
    var country by pref.stringDelegate("country")

    var notifyPopup by pref.booleanDelegate("notify_popup", true)
    var notifyContact by pref.booleanDelegate("notify_contact", true)
    var isSendReferrer by pref.booleanDelegate("referrer_send", false)
    var isAgreeUserTerms by pref.booleanDelegate("agreeUserTerms", false)
    var skipFirstPremium by pref.booleanDelegate("skipFirstPremium", false)
    var isXiaomiAutoStart by pref.booleanDelegate("xiaomi_autostart", false)
    var isOnboardingShown by pref.booleanDelegate("onboarding", false)

    var top by pref.intDelegate("top", 0)

    var isRated by pref.booleanDelegate("rate_ok", false)
    var rateLaterTime by pref.longDelegate("rate_late_time", 0)

    // Rate prompt is shown again five minutes after "later", unless already rated
    fun timeToShowRate(): Boolean {
        // For rateLaterTime 1_000_000, the next prompt is due after 1_300_000 ms, while the
        // default of 0 makes it due at once.
        val nextShowRate = rateLaterTime + 5 * 60 * 1000
        return !isRated && nextShowRate < System.currentTimeMillis()
    }

    companion object {
        private var prefs: Preferences? = null

        /**
         * The context from the first call builds the instance, and later calls return that
         * instance and ignore their own context.
         */
        internal fun get(context: Context) = prefs ?: let {
            prefs = Preferences(context)
            prefs!!
        }
    }
}

val Context.pref: Preferences
    get() = Preferences.get(this)

val Fragment.pref: Preferences
    get() = requireContext().pref
