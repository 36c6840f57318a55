/*
 * Picks a lowercase two-letter country code for the device. It tries the SIM country first, then
 * the network country (or an operator lookup on CDMA phones), then the configured locale, and
 * falls back to "us". A source is accepted only if its value is exactly two characters long.
 */
package com.galbeno.whocalls.tools

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

import java.util.Locale

import splitties.systemservices.telephonyManager

@Suppress("SpellCheckingInspection")
fun Context.countryCode(): String {
    val tm = telephonyManager
    var code = tm.simCountryIso
    if (code != null && code.length == 2) {
        return code.lowercase(Locale.getDefault())
    }
    // Example: with an empty SIM country on a GSM phone and a network country of "DE", the
    // function returns "de".
    code = if (tm.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
        getCDMACountryIso()
    } else {
        tm.networkCountryIso
    }
    if (code != null && code.length == 2) {
        return code.lowercase(Locale.getDefault())
    }
    // The locale's country can be empty, for example for a bare "en" locale, and then the length
    // check fails and "us" is returned.
    code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        resources.configuration.locales[0].country
    } else {
        @Suppress("DEPRECATION")
        resources.configuration.locale.country
    }
    if (code.length == 2) {
        return code.lowercase(Locale.getDefault())
    }
    return "us"
}

// Maps the mobile country code of the CDMA home operator to a country code.
private fun getCDMACountryIso(): String? {
    return try {
        val systemProperties = Class.forName("android.os.SystemProperties")
        val get = systemProperties.getMethod("get", String::class.java)
        // Only the first three digits of the operator value are matched, so "310260" gives "310"
        // and then "US"; a missing property or an unlisted prefix gives null.
        when ((get.invoke(systemProperties, "ro.cdma.home.operator.numeric") as? String)?.take(3)) {
            "310", "311", "312", "316" -> "US"
            "262" -> "DE"
            "232" -> "AT"
            "255" -> "UA"
            "247" -> "LV"
            "455" -> "MO"
            "204" -> "NL"
            "283" -> "AM"
            "460" -> "CN"
            "330" -> "PR"
            "619" -> "SL"
            "634" -> "SD"
            "434" -> "UZ"
            "414" -> "MM"
            "450" -> "KR"
            else -> null
        }
    } catch (e: Exception) {
        // Any reflection failure returns null, so countryCode moves on to the locale.
        null
    }
}
