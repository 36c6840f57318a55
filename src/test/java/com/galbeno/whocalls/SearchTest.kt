/*
 * Runs number lookups from the search tab end to end against the API the app is configured for, so
 * each test first waits until the app holds an API key. A successful search normalises the typed
 * number, stores the result in the app database, broadcasts "updateCalls" locally, clears the
 * field and opens DetailActivity; failures only show toasts. The first test posts a report for a
 * fresh number before searching, so the lookup has data to return.
 */
package com.galbeno.whocalls

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galbeno.whocalls.client.requestReport
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.ui.activities.DetailActivity
import com.galbeno.whocalls.ui.activities.MainActivity
import com.galbeno.whocalls.ui.fragments.FragmentSearch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SearchTest : AppTest() {

    private fun searchTab(): FragmentSearch {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.pref.apikey.isNotBlank() }
        return main.supportFragmentManager.fragments.filterIsInstance<FragmentSearch>().single()
    }

    private fun FragmentSearch.search(text: String) {
        requireView().findViewById<EditText>(R.id.searchTextEdit).setText(text)
        requireView().findViewById<View>(R.id.searchButton).performClick()
    }

    /**
     * Drains started activities until a DetailActivity appears, discarding others on the way; null
     * once the queue is empty.
     */
    private fun startedDetail() = generateSequence { shadowOf(app).nextStartedActivity }
        .firstOrNull { it.component?.className == DetailActivity::class.java.name }

    @Test
    fun searchStoresNumberTellsCallsAndOpensDetail() {
        val search = searchTab()
        // Eleven digits whose last seven come from nanoTime, so repeated runs are unlikely to hit
        // a number with earlier reports.
        val number = "7916" + (System.nanoTime() % 10_000_000).toString().padStart(7, '0')
        runBlocking { assertEquals("ok", app.requestReport(number, "they call about loans", "test", 1)) }
        var told = false
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { told = true }
        }, IntentFilter("updateCalls"))

        // Spaces, brackets and the plus sign must be stripped, since the stored row is looked up
        // by the bare digits.
        search.search("+7 (916) ${number.substring(4)}")
        var intent: Intent? = null
        waitUntil { startedDetail()?.also { intent = it } != null }

        val stored = runBlocking { search.appDB.getByPhone(number) }!!
        assertEquals(listOf(2, true, true, "Moscow and Moscow Oblast", "MTS"),
            listOf(stored.phoneType, stored.spam, stored.complaints, stored.region, stored.operator))
        assertEquals(true, told)
        assertEquals("", search.requireView().findViewById<EditText>(R.id.searchTextEdit).text.toString())

        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        fun text(id: Int) = detail.findViewById<TextView>(id).text.toString()
        // The operator row becomes visible only once detail data has loaded, so it marks the end
        // of the asynchronous fill.
        waitUntil { detail.findViewById<View>(R.id.operatorLayout).visibility == View.VISIBLE }
        assertEquals(listOf(number, "Scammers", "Moscow and Moscow Oblast", "MTS"),
            listOf(text(R.id.mainLabel), text(R.id.numberType), text(R.id.cdLocationLabel), text(R.id.cdOperatorLabel)))
        assertEquals(app.getColor(R.color.ndColorDanger), detail.findViewById<TextView>(R.id.mainLabel).currentTextColor)
    }

    @Test
    fun shortOrRefusedNumbersGiveToasts() {
        val search = searchTab()
        // five characters once trimmed: refused before any request
        search.search("  12345 ")
        assertEquals(app.getString(R.string.lbl_wrong_number), ShadowToast.getTextOfLatestToast())
        // six characters pass the length check; the server finds five digits
        search.search("12 345")
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.err_wrong_format) }
        // a key the server does not know
        app.pref.apikey = "unknown"
        search.search("74951234567")
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.lbl_error) }
        assertNull(startedDetail())
    }
}
