/*
 * Drives the call popups with phone-state broadcasts and inspects the windows the receiver adds to
 * the window manager. Each broadcast carries this instance's number and is followed by a
 * main-looper run; waitUntil covers work that finishes later, such as filling labels. RINGING
 * shows the ringing popup and OFFHOOK removes it. IDLE shows the after-call popup, whose buttons
 * start an activity and close it. The popup switch, the overlay permission and a contacts provider
 * each decide whether any popup appears.
 */
package com.galbeno.whocalls

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.PhoneLookup
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.EXTRA_STATE_IDLE
import android.telephony.TelephonyManager.EXTRA_STATE_OFFHOOK
import android.telephony.TelephonyManager.EXTRA_STATE_RINGING
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.galbeno.whocalls.data.item.CallItemNumber
import com.galbeno.whocalls.data.item.PhoneInfo
import com.galbeno.whocalls.receivers.CallReceiver
import com.galbeno.whocalls.receivers.CallReceiver_GeneratedInjector
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.tools.windowManager
import com.galbeno.whocalls.ui.activities.DetailActivity
import com.galbeno.whocalls.ui.activities.ReportActivity
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

class CallPopupTest : AppTest() {
    /**
     * The views currently added to the app's window manager, read again from the Robolectric
     * shadow on each access.
     */
    private val windows get() = Shadow.extract<ShadowWindowManagerImpl>(app.windowManager).views
    /**
     * Up to seven trailing digits come from the clock, so the number differs between test
     * instances and rows stored by other tests are unlikely to match it.
     */
    private val number = "+7916${System.nanoTime() % 10_000_000}"

    private fun phoneState(state: String) {
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, state)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))
        // Runs the queued receiver work, so the popup has changed by the time this returns.
        idle()
    }

    /**
     * single() fails the test when no window or more than one window is shown.
     */
    private fun text(id: Int) = windows.single().findViewById<TextView>(id).text.toString()
    private fun click(id: Int) = windows.single().findViewById<View>(id).performClick()

    private fun stored(info: PhoneInfo) = runBlocking {
        // The receiver is built here only to reach its injected database through Hilt's entry
        // point on the application; runBlocking waits for the suspending add.
        CallReceiver().apply {
            EntryPoints.get(app, CallReceiver_GeneratedInjector::class.java).injectCallReceiver(this)
        }.appDB.add(info)
    }

    /** The receiver keeps the call and its windows between broadcasts: a test that stops mid-call ends it. */
    @After
    fun endCall() {
        windows.toList().forEach(app.windowManager::removeView)
        app.pref.notifyPopup = true
        // The overlay permission is withdrawn before IDLE so the closing broadcast cannot open an
        // after-call popup.
        ShadowSettings.setCanDrawOverlays(false)
        phoneState(EXTRA_STATE_IDLE)
    }

    @Test
    fun ringingShowsThePopupAndIdleTheOneAfter() {
        ShadowSettings.setCanDrawOverlays(true)
        // The row stored before the ring supplies the region, operator and spam flag that the
        // ringing popup is expected to show.
        stored(PhoneInfo(number, 1, phoneType = 1, region = "Moscow", operator = "MTS", spam = true))

        phoneState(EXTRA_STATE_RINGING)
        waitUntil { text(R.id.cdLocationLabel) == "Moscow" }
        assertEquals("MTS", text(R.id.cdOperatorLabel))
        assertEquals(app.getString(R.string.lbl_spam), text(R.id.cdType))

        // An answered call removes the ringing popup straight after the looper run, with no wait.
        phoneState(EXTRA_STATE_OFFHOOK)
        assertTrue(windows.isEmpty())

        phoneState(EXTRA_STATE_IDLE)
        waitUntil { text(R.id.cadLocationLabel) == "Moscow" }
        val popup = windows.single()
        // Dragging from y 100 to y 160 moves the window 60 pixels; the asserted saved top of 60
        // means the window started at y 0.
        popup.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 100f, 0))
        popup.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10f, 160f, 0))
        assertEquals(60, app.pref.top)

        // The info button opens the detail screen for the caller's number and closes the popup.
        click(R.id.cadInfoAction)
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, detail.component!!.className)
        assertEquals(number, CallItemNumber.fromIntent(detail)!!.callNumber)
        assertTrue(windows.isEmpty())
    }

    /** A missed call (no OFFHOOK) closes the ringing popup at IDLE; the popup after it calls back, reports or closes. */
    @Test
    fun missedCallPopupCallsBackAndReports() {
        ShadowSettings.setCanDrawOverlays(true)
        phoneState(EXTRA_STATE_RINGING)
        waitUntil { windows.single().findViewById<View>(R.id.cdDescriptionLabel).visibility == View.VISIBLE }
        phoneState(EXTRA_STATE_IDLE)
        // The after-call popup of a missed call hides its info button.
        waitUntil { windows.single().findViewById<View>(R.id.cadInfoAction).visibility == View.GONE }
        click(R.id.cadCallAction)
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL to Uri.parse("tel:$number"), call.action to call.data)
        assertTrue(windows.isEmpty())

        // No waits here: the click needs the after-call popup to exist as soon as the IDLE
        // broadcast's looper run ends.
        phoneState(EXTRA_STATE_RINGING)
        phoneState(EXTRA_STATE_IDLE)
        click(R.id.cadSpamAction)
        val report = shadowOf(app).nextStartedActivity
        assertEquals(ReportActivity::class.java.name to number, report.component!!.className to report.getStringExtra("phone"))
        assertTrue(windows.isEmpty())

        phoneState(EXTRA_STATE_RINGING)
        phoneState(EXTRA_STATE_IDLE)
        click(R.id.cadCloseButton)
        assertTrue(windows.isEmpty())
    }

    @Test
    fun noPopupWhenSwitchedOffNotAllowedOrAKnownContact() {
        ShadowSettings.setCanDrawOverlays(true)
        // Case one: popups are switched off in the prefs.
        app.pref.notifyPopup = false
        phoneState(EXTRA_STATE_RINGING)
        phoneState(EXTRA_STATE_IDLE)
        assertTrue(windows.isEmpty())

        app.pref.notifyPopup = true
        // Case two: popups are on, but drawing over other apps is not allowed.
        ShadowSettings.setCanDrawOverlays(false)
        phoneState(EXTRA_STATE_RINGING)
        phoneState(EXTRA_STATE_IDLE)
        assertTrue(windows.isEmpty())

        ShadowSettings.setCanDrawOverlays(true)
        // Case three: popups for contacts are off and the number is found in the contacts
        // provider, which is only queried with READ_CONTACTS granted.
        app.pref.notifyContact = false
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Registered under the contacts authority so PhoneLookup queries reach this provider.
        ShadowContentResolver.registerProviderInternal("com.android.contacts", Contacts())
        phoneState(EXTRA_STATE_RINGING)
        phoneState(EXTRA_STATE_IDLE)
        assertTrue(windows.isEmpty())
    }

    /** The phone's contacts: every number looked up is "Mum". */
    class Contacts : android.content.ContentProvider() {
        override fun onCreate() = true
        /**
         * The URI, projection and selection are ignored; every query gets the same one-row cursor.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(PhoneLookup.DISPLAY_NAME)).apply { addRow(arrayOf("Mum")) }
        /**
         * Writes change nothing and report zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
