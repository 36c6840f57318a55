/*
 * Tests the calls tab and the data behind it, using a call log served through Robolectric's
 * content resolver and the app database. The first test runs the whole path: permissions, the
 * overlay prompt, the paywall link, collecting the log into a list with day headers and merged
 * repeats, and lookups that succeed once an API key is obtained. The others each check one step:
 * CallsViewModel.mapToCalls grouping, AppDB.add merging a number into its row, PhoneStore.collect
 * storing the log and PhoneStore.updateNumberData retrying lookups.
 */
package com.galbeno.whocalls

import android.Manifest.permission.CALL_PHONE
import android.Manifest.permission.READ_CALL_LOG
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_PHONE_STATE
import android.content.Intent
import android.provider.CallLog
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.galbeno.whocalls.client.sendAuth
import com.galbeno.whocalls.data.PhoneStore
import com.galbeno.whocalls.data.db.AppDB
import com.galbeno.whocalls.data.item.CallItemHeader
import com.galbeno.whocalls.data.item.CallItemNumber
import com.galbeno.whocalls.data.item.PhoneInfo
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.ui.activities.DetailActivity
import com.galbeno.whocalls.ui.activities.MainActivity
import com.galbeno.whocalls.ui.activities.PaywallActivity
import com.galbeno.whocalls.ui.fragments.FragmentCalls
import com.galbeno.whocalls.ui.viewmodel.CallsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowSettings
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import kotlin.random.Random

class CallsTest : AppTest() {
    /**
     * Formatting with a day-only pattern and parsing the result back drops the time of day, giving
     * midnight today in the default time zone.
     */
    private val today = SimpleDateFormat("dd.MM.yyyy", Locale.US).run { parse(format(System.currentTimeMillis()))!!.time }
    /**
     * Example: at(1, 9) is midnight today minus 86_400_000 plus 9 × 3_600_000, which is 09:00
     * yesterday.
     */
    private fun at(daysAgo: Int, hour: Int) = today - daysAgo * 86_400_000L + hour * 3_600_000L
    /**
     * Appends a random seven-digit number from 1_000_000 to 9_999_998, since the upper bound is
     * exclusive.
     */
    private fun number(prefix: String) = prefix + Random.nextInt(1_000_000, 9_999_999)
    /**
     * Runs suspending database calls to completion on the test thread.
     */
    private fun <T> io(block: suspend () -> T) = runBlocking { block() }
    private fun rows(db: AppDB, number: String) = io { db.all() }.filter { it.number == number }
    private val phonePermissions = arrayOf(READ_PHONE_STATE, READ_CALL_LOG, CALL_PHONE, READ_CONTACTS)

    /** The phone's call log as the content resolver hands it out: number, type, date, name. */
    private fun seedCallLog(vararg calls: Array<Any?>) = shadowOf(app.contentResolver).setCursor(
        CallLog.Calls.CONTENT_URI,
        RoboCursor().apply {
            // Callers give number, type, date and name; 0 and 0L are appended to every row for
            // numbertype and duration.
            setColumnNames(listOf("number", "type", "date", "name", "numbertype", "duration"))
            setResults(calls.map { arrayOf(*it, 0, 0L) }.toTypedArray())
        }
    )

    @Test
    fun callsTabGroupsTheCallLogByDayLooksNumbersUpAndOpensDialerDetailAndPaywall() {
        shadowOf(app).grantPermissions(*phonePermissions)
        val a = number("7495")
        val b = number("7499")
        seedCallLog(arrayOf(a, 1, at(0, 12), null), arrayOf(a, 3, at(0, 11), null), arrayOf(b, 2, at(0, 10), "Bob"),
            arrayOf(a, 1, at(1, 9), null))
        // Set before the screen starts, so lookups made while the list first loads use this key.
        app.pref.apikey = "refused"
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val calls = screen.get().supportFragmentManager.fragments.filterIsInstance<FragmentCalls>().single()
        val view = calls.requireView()
        val broadcast = { action: String -> LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(action)) }

        val overlayPrompt = view.findViewById<View>(R.id.overlayPopup)
        // Without the overlay permission the prompt shows; after the permission is granted, a
        // pause and resume makes the fragment check again and hide the prompt.
        assertTrue(overlayPrompt.isVisible)
        ShadowSettings.setCanDrawOverlays(true)
        screen.pause().resume()
        assertFalse(overlayPrompt.isVisible)
        assertFalse(view.findViewById<View>(R.id.xiomiPopup).isVisible)

        val premium = view.findViewById<View>(R.id.callsPremiumLayout)
        premium.performClick()
        assertEquals(PaywallActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The local removeAd broadcast hides both the premium link and the ad banner.
        broadcast("removeAd")
        idle()
        assertFalse(premium.isVisible)
        assertFalse(view.findViewById<View>(R.id.adBanner).isVisible)

        // Collecting fills the database from the seeded log, and the list rows fill in on the main
        // looper.
        calls.phoneStore.collect()
        val list = view.findViewById<RecyclerView>(R.id.callsListView)
        // Header rows carry txtHeader and call rows carry callnumber; only children the
        // RecyclerView has laid out are counted.
        val shown = { list.children.map { it.findViewById<TextView>(R.id.txtHeader) ?: it.findViewById(R.id.callnumber) }.map { it.text.toString() }.toList() }
        waitUntil { shown().size == 5 }
        val day = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
        // Five rows: today's header showing its 12:00 call, a's two back-to-back calls as one row
        // marked (2), the named call shown by its name, then yesterday's header and a's single
        // call.
        assertEquals(listOf(day.format(at(0, 12)), "$a(2)", "Bob", day.format(at(1, 9)), a), shown())
        // The shown rows' lookups were refused; once a key is had, "updateCalls" looks them up again and
        // the shown numbers get the server's data.
        app.pref.apikey = ""
        app.sendAuth()
        waitUntil { app.pref.apikey.isNotBlank() }
        // updateCalls is sent again on every pass until both numbers carry the server's region.
        waitUntil { broadcast("updateCalls"); listOf(a, b).all { io { AppDB.instance.getByPhone(it) }!!.region == "Moscow" } }

        // Row 1 is a's merged row; its call button opens the dialer with a's number rather than
        // placing the call.
        list.getChildAt(1).findViewById<View>(R.id.callaction).performClick()
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:$a", dial.action to dial.dataString)
        // Row 2 is the named call, and tapping it opens the detail screen for b.
        list.getChildAt(2).performClick()
        idle()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, detail.component!!.className)
        assertEquals(b, CallItemNumber.fromIntent(detail)!!.callNumber)
    }

    @Test
    fun mapToCallsPutsAHeaderOverEachDayAndMergesBackToBackRepeats() {
        val date = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
        val call = { n: String, time: String -> PhoneInfo(n, 1, date.parse(time)!!.time, phoneType = 0) }
        // The five calls span two days; each header's date shows the time of the first call listed
        // for that day.
        val items = CallsViewModel(AppDB(app)).mapToCalls(listOf(
            call("A", "10.01.2025 12:00"), call("A", "10.01.2025 11:00"), call("B", "10.01.2025 10:00"),
            call("A", "10.01.2025 09:00"), call("B", "09.01.2025 12:00")
        ))
        val shown = items.map { if (it is CallItemHeader) it.date else (it as CallItemNumber).run { "$callNumber x$repeat" } }
        // A at 12:00 and 11:00 merge into x2, but A at 09:00 stays apart because B comes between
        // them.
        assertEquals(listOf("10.01.2025 12:00", "A x2", "B x1", "A x1", "09.01.2025 12:00", "B x1"), shown)
    }

    @Test
    fun addUpdatesTheRowOfAStoredNumberAndInsertsANewOne() {
        val db = AppDB(app)
        // add returns the row id; a second add for the same number returns that same id instead of
        // adding a row.
        val id = io { db.add(PhoneInfo("111111", 1, phoneType = 0)) }
        val again = io { db.add(PhoneInfo("111111", 2, phoneType = 4, region = "Moscow", spam = true)) }
        val other = io { db.add(PhoneInfo("222222", 1, phoneType = 0)) }
        assertEquals(id, again)
        assertTrue(other != id)
        // The single row takes every field of the second add, keeps its id and has an empty
        // callName; its date is read back because neither add gave one.
        assertEquals(listOf(PhoneInfo("111111", 2, rows(db, "111111")[0].date, "", 4, "Moscow", spam = true, id = id)), rows(db, "111111"))
    }

    @Test
    fun collectNeedsThePermissionsAndStoresTheCallLogKeepingLookupData() {
        val db = AppDB(app)
        val store = PhoneStore(app, db)
        io { db.insert(listOf(PhoneInfo("74951234567", 1, 500, phoneType = 2, region = "Moscow", operator = "MGTS", spam = true),
            PhoneInfo("74951234567", 1, 400, phoneType = 0))) }
        seedCallLog(arrayOf("74951234567", 3, 2000L, "Ann"), arrayOf(null, 1, 3000L, null), arrayOf("74991234567", null, 1000L, null),
            arrayOf("74951234567", 1, 900L, null))
        // Without the phone permissions, collect changes nothing, so the two inserted rows remain.
        store.collect()
        idle()
        assertEquals(listOf(500L, 400L), io { db.all() }.map { it.date })

        shadowOf(app).grantPermissions(*phonePermissions)
        store.collect()
        // Four log entries give three rows, because the entry with no number is dropped.
        waitUntil { io { db.all() }.size == 3 }
        val stored = io { db.all() }.map { it.copy(id = 0) }
        val known = PhoneInfo("74951234567", 3, 2000, "Ann", 2, "Moscow", "MGTS", spam = true)
        // Rows come back newest first. Both rows for the known number carry its stored phone type,
        // region, operator and spam flag. A missing name becomes empty text, a missing type
        // becomes 0, and the inserted rows at 500 and 400 are replaced.
        assertEquals(listOf(known, PhoneInfo("74991234567", 0, 1000, phoneType = 0), known.copy(callType = 1, date = 900, callName = "")), stored)
    }

    @Test
    fun updateNumberDataRetriesARefusedLookupAndANumberNotYetStored() {
        val db = AppDB(app)
        val store = PhoneStore(app, db)
        val n = number("7495")
        val later = number("7495")
        io { db.insert(listOf(PhoneInfo(n, 1, 2000, phoneType = 0), PhoneInfo(n, 3, 1000, phoneType = 0))) }
        // No API key yet: the server refuses the first lookup.
        store.updateNumberData(n, false)
        store.updateNumberData(later, false)
        // A new device id, then sign-in, gives an API key.
        app.pref.uuid = UUID.randomUUID().toString()
        app.sendAuth()
        // The update is called again on every pass, and the wait ends once region and operator are
        // stored for n.
        waitUntil { store.updateNumberData(n, false); io { db.getByPhone(n) }!!.run { region == "Moscow" && operator == "MGTS" } }
        // A number asked for before collect had stored it is looked up once it is stored.
        io { db.insert(PhoneInfo(later, 1, 3000, phoneType = 0)) }
        waitUntil { store.updateNumberData(later, false); io { db.getByPhone(later) }!!.region == "Moscow" }
    }
}
