/*
 * Tests the settings tab of the main screen, the preference screen and the about screen. Rows are
 * read and clicked through RecyclerView view holders, so a row must already be bound to be found,
 * and each click's result is the next activity the shadow app records. The remove-ads row
 * disappears once a subscription exists; that test adds a purchase to the shared BillingStore and
 * clears it in a finally block, since a purchase left behind would change later billing checks.
 */
package com.galbeno.whocalls

import android.content.Intent
import android.widget.TextView
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingStore
import com.android.billingclient.api.Purchase
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.ui.activities.AboutActivity
import com.galbeno.whocalls.ui.activities.MainActivity
import com.galbeno.whocalls.ui.activities.PaywallActivity
import com.galbeno.whocalls.ui.activities.SettingsActivity
import com.galbeno.whocalls.ui.fragments.FragmentSettings
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SettingsTest : AppTest() {

    private fun settingsTab(): FragmentSettings {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Discards activities started during setup, so click later returns only the one its row
        // started.
        while (shadowOf(app).nextStartedActivity != null) Unit
        return main.supportFragmentManager.fragments.filterIsInstance<FragmentSettings>().single()
    }

    private val FragmentSettings.rows get() = requireView().findViewById<RecyclerView>(R.id.settingsRecycleView)

    /**
     * Reads the label of every row; findViewHolderForAdapterPosition returns null for rows not yet
     * bound, failing the !!.
     */
    private fun FragmentSettings.texts() = (0 until rows.adapter!!.itemCount).map {
        rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.settingItemText).text.toString()
    }

    private fun FragmentSettings.click(position: Int): Intent? {
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Null when the click started nothing.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun settingsRowsOpenTheirScreens() {
        val tab = settingsTab()
        assertEquals(listOf("Settings", "About the app", "Feedback", "Terms of use", "Remove ads"), tab.texts())
        assertEquals(SettingsActivity::class.java.name, tab.click(0)!!.component!!.className)
        assertEquals(AboutActivity::class.java.name, tab.click(1)!!.component!!.className)
        val chooser = tab.click(2)!!
        // Feedback opens a chooser wrapping an ACTION_SEND mail to the support address.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_SEND), listOf(chooser.action, mail.action))
        assertArrayEquals(arrayOf("support@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        val privacy = tab.click(3)!!
        assertEquals(Intent.ACTION_VIEW to "https://privacy.example/callerid-privacypolicy.html", privacy.action to privacy.dataString)
    }

    @Test
    fun removeAdsOnlyWithoutSubscription() {
        val tab = settingsTab()
        assertEquals(PaywallActivity::class.java.name, tab.click(4)!!.component!!.className)
        // A yearly subscription in the store makes checkPremium report a subscription.
        BillingStore.purchases += Purchase(listOf("sub_year_24_99"), "token")
        try {
            tab.billingProvider.checkPremium()
            waitUntil { tab.billingProvider.hasSubscription() }
            // the row built before the purchase no longer opens the paywall
            assertNull(tab.click(4))
            // A freshly built tab leaves out the remove-ads row.
            assertEquals(4, settingsTab().texts().size)
        } finally {
            // BillingStore is static, so the purchase must be removed even when an assertion
            // fails.
            BillingStore.purchases.clear()
        }
    }

    @Test
    fun switchesStoreWhatCallReceiverReads() {
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idle()
        assertEquals("Settings", screen.supportActionBar!!.title)
        val list = (screen.supportFragmentManager.findFragmentById(R.id.settings) as PreferenceFragmentCompat).listView
        // Each click toggles one switch: the first turns notifyPopup off while notifyContact stays
        // on, the second turns notifyContact off, so both start enabled.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(false to true, app.pref.notifyPopup to app.pref.notifyContact)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(false to false, app.pref.notifyPopup to app.pref.notifyContact)
    }

    @Test
    fun aboutShowsVersion() {
        val screen = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("About", screen.supportActionBar!!.title)
        // The about screen shows the version as 1.0, and its up button finishes it.
        assertEquals("1.0", screen.findViewById<TextView>(R.id.tvAboutVersion).text.toString())
        shadowOf(screen).clickMenuItem(android.R.id.home)
        assertEquals(true, screen.isFinishing)
    }
}
