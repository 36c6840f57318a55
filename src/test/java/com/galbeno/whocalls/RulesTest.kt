/*
 * Checks two rules kept outside the screens: when the rate prompt is due, and how countryCode
 * picks a country. The rate rule depends on pref.isRated and pref.rateLaterTime, which the test
 * moves backwards to simulate elapsed time instead of waiting. countryCode tries the SIM, then the
 * network or the CDMA home operator, then the locale's region, and finally falls back to "us",
 * lower-casing what it finds.
 */
package com.galbeno.whocalls

import android.telephony.TelephonyManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.galbeno.whocalls.tools.countryCode
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.ui.dialogs.RateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemProperties

class RulesTest : AppTest() {

    @Test
    fun rateIsDueUntilRatedAndFiveMinutesAfterLater() {
        val pref = app.pref
        assertTrue(pref.timeToShowRate())

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RateDialog().show(host.supportFragmentManager, "rate")
        idle()
        (host.supportFragmentManager.findFragmentByTag("rate") as RateDialog).dialog!!
            .findViewById<View>(R.id.later).performClick()
        // Pressing Later stores the current time, which suppresses the prompt for the next few
        // minutes.
        assertFalse(pref.timeToShowRate())
        // As if Later had been pressed four, then six minutes ago.
        pref.rateLaterTime -= 4 * 60_000
        assertFalse(pref.timeToShowRate())
        // Six minutes back in total crosses the threshold that four did not, so the window lies
        // between them.
        pref.rateLaterTime -= 2 * 60_000
        assertTrue(pref.timeToShowRate())

        pref.isRated = true
        // Once rated, the prompt is never due, whatever rateLaterTime holds.
        assertFalse(pref.timeToShowRate())
    }

    @Test
    fun countryCodeFallsBackFromSimToNetworkOrCdmaToLocaleToUs() {
        val phone = shadowOf(app.getSystemService(TelephonyManager::class.java))
        phone.setSimCountryIso("DE")
        assertEquals("de", app.countryCode())

        phone.setSimCountryIso("")
        phone.setNetworkCountryIso("FR")
        assertEquals("fr", app.countryCode())

        // With a CDMA phone the home operator property is read ahead of the network ISO, which is
        // still FR here.
        phone.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA)
        ShadowSystemProperties.override("ro.cdma.home.operator.numeric", "255001")
        assertEquals("ua", app.countryCode())

        phone.setPhoneType(TelephonyManager.PHONE_TYPE_GSM)
        phone.setNetworkCountryIso("")
        RuntimeEnvironment.setQualifiers("pt-rBR")
        assertEquals("br", app.countryCode())

        // A locale without a region gives nothing to use, so the default applies.
        RuntimeEnvironment.setQualifiers("pt")
        assertEquals("us", app.countryCode())
    }
}
