/*
 * Tests the number detail and report screens against the server after signing in with a new device
 * id. The detail test checks the labels, the empty comments state, the five-character comment
 * rule, adding a comment, and the call and report buttons. The report tests pick a complaint type
 * and send a comment. An accepted report is stored with server data and closes the screen, while a
 * short comment or a refused number leaves it open.
 */
package com.galbeno.whocalls

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galbeno.whocalls.client.sendAuth
import com.galbeno.whocalls.data.item.CallItemNumber
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.tools.setCallItem
import com.galbeno.whocalls.ui.activities.DetailActivity
import com.galbeno.whocalls.ui.activities.ReportActivity
import com.galbeno.whocalls.ui.adapters.CommentsAdapter
import com.google.android.material.textfield.TextInputLayout
import com.tiper.MaterialSpinner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.UUID

class DetailReportTest : AppTest() {

    /** Gets an API key as the main screen does. */
    private fun signIn() {
        // Each sign-in uses a new random device id.
        app.pref.uuid = UUID.randomUUID().toString()
        app.sendAuth()
        waitUntil { app.pref.apikey.isNotBlank() }
    }

    /**
     * Padding keeps the suffix at seven digits: a clock remainder of 4321 gives the prefix
     * followed by 0004321.
     */
    private fun fresh(prefix: String) = prefix + (System.nanoTime() % 10_000_000).toString().padStart(7, '0')

    /**
     * The number reaches the screen as the phone extra, the same extra the detail screen's report
     * button sends.
     */
    private fun report(number: String) = Robolectric.buildActivity(
        ReportActivity::class.java, Intent(app, ReportActivity::class.java).putExtra("phone", number)
    ).setup().get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Types the comment first, then clicks, so the screen checks the text just set.
     */
    private fun Activity.send(id: Int, comment: String, button: View) {
        findViewById<EditText>(id).setText(comment)
        button.performClick()
    }

    @Test
    fun detailShowsCommentsAndAddsOne() {
        signIn()
        val number = fresh("7903")
        val intent = Intent(app, DetailActivity::class.java).setCallItem(CallItemNumber(number, 0, 0, callName = "Bob"))
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        // The call item's name becomes the main label and its number moves to the second label.
        assertEquals(listOf("Bob", number, "No complaints"),
            listOf(detail.text(R.id.mainLabel), detail.text(R.id.secondLabel), detail.text(R.id.numberInfoTag)))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.mEmptyView).visibility)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.adBanner).visibility)
        // No ad network here: the failed banner stops its placeholder shimmer.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.placeShimmer).visibility)

        val field = detail.findViewById<TextInputLayout>(R.id.textInputMessage)
        // The send control is the text field's end icon, found by the Material library's own id.
        val sendIcon = field.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)
        detail.send(R.id.editTextMessage, "abcd", sendIcon)
        // Four characters are one short of the minimum.
        assertEquals("At least 5 characters", field.error)
        detail.send(R.id.editTextMessage, "Asked about a parcel", sendIcon)
        // Twenty characters pass; the toast, and then the one new comment, arrive after the server
        // answers.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Review added" }
        val comments = detail.findViewById<RecyclerView>(R.id.commentsView).adapter as CommentsAdapter
        waitUntil { comments.itemCount == 1 }
        assertEquals("Asked about a parcel", comments.items.single().comment)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.mEmptyView).visibility)

        detail.findViewById<View>(R.id.callAction).performClick()
        assertEquals("tel:$number", shadowOf(app).nextStartedActivity.dataString)
        detail.findViewById<View>(R.id.reportAction).performClick()
        val reportIntent = shadowOf(app).nextStartedActivity
        assertEquals(ReportActivity::class.java.name to number, reportIntent.component!!.className to reportIntent.getStringExtra("phone"))
    }

    @Test
    fun reportIsSentStoredAndClosesTheScreen() {
        signIn()
        val number = fresh("7495")
        val screen = report(number)
        assertEquals(number, screen.supportActionBar!!.title)
        (screen.findViewById<MaterialSpinner>(R.id.msType).getChildAt(0) as Spinner).setSelection(1)
        // The main looper runs for 100 ms so the spinner selection has been handled before the
        // report is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        screen.send(R.id.tieComment, "Offers fake prizes", screen.findViewById(R.id.sendReportButton))
        // The screen finishes only after the server accepts the report.
        waitUntil { screen.isFinishing }
        assertEquals("Review added", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Read back from the screen's own injected database.
        val stored = runBlocking { screen.appDB.getByPhone(number) }!!
        // index 1 of the types is scammers: code 2, a spam look
        assertEquals(listOf(2, true, true, "Moscow", "MGTS"),
            listOf(stored.phoneType, stored.spam, stored.complaints, stored.region, stored.operator))
    }

    @Test
    fun shortCommentOrRefusedReportKeepsTheScreen() {
        signIn()
        val screen = report("12")
        val button = screen.findViewById<View>(R.id.sendReportButton)
        val field = screen.findViewById<TextInputLayout>(R.id.tilComment)
        screen.send(R.id.tieComment, "abcd", button)
        assertEquals("At least 5 characters", field.error)
        // the server refuses the number
        screen.send(R.id.tieComment, "abcde", button)
        // Five characters pass the length check, so the error is cleared before the report goes
        // out.
        assertEquals(false, field.isErrorEnabled)
        waitUntil { ShadowToast.getTextOfLatestToast() == "An error occurred" }
        // After the refusal the button is enabled again for another try, and the screen stays
        // open.
        assertEquals(true to false, button.isEnabled to screen.isFinishing)
    }
}
