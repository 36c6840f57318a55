/*
 * Covers the foreground service started from the main screen and the rate dialog that back opens
 * there. mainScreen grants the notification permission before launch so the service starts without
 * a permission answer, and rateDialog relies on the rate prompt being due. The service test builds
 * its own MainService from the captured start intent to inspect the foreground notification and
 * its tap action.
 */
package com.galbeno.whocalls

import android.Manifest
import android.app.Notification
import android.content.Intent
import android.net.Uri
import android.view.View
import com.galbeno.whocalls.databinding.RateLayoutBinding
import com.galbeno.whocalls.services.MainService
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.ui.activities.MainActivity
import com.galbeno.whocalls.ui.dialogs.RateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ServiceRateTest : AppTest() {
    private fun mainScreen(): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /** Back on the main screen opens the rate dialog while it is due. */
    private fun rateDialog(main: MainActivity): RateLayoutBinding {
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("rate") as RateDialog
        assertTrue(dialog.dialog!!.isShowing)
        return dialog.binding
    }

    @Test
    fun mainScreenStartsTheServiceWithItsNotification() {
        mainScreen()
        val start = shadowOf(app).nextStartedService
        assertEquals(MainService::class.java.name, start?.component?.className)
        // The binding that created the service is released once it has connected.
        assertTrue(shadowOf(app).boundServiceConnections.none { it is MainService.CustomServiceConnection })
        // Running create and startCommand on a service built from the captured intent is what
        // posts the foreground notification here.
        val service = Robolectric.buildService(MainService::class.java, start).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(app.getString(R.string.notify_content_text), shadowOf(notification).contentTitle)
        // The ongoing flag keeps the notification from being swiped away while the service runs.
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)

        notification.contentIntent.send()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        // The extra lets the main activity tell a notification tap from a normal launch.
        assertTrue(open.getBooleanExtra("serviceNotification", false))
    }

    /** Fewer than five stars need Submit and open nothing; five stars rate at once and open the store. */
    @Test
    fun starsSubmitAndFiveOpenTheStore() {
        var main = mainScreen()
        with(rateDialog(main)) {
            // Below five stars the Submit button appears; submitting rates and closes without
            // opening the store.
            ratingBar.rating = 3f
            assertEquals(View.VISIBLE, rateSubmit.visibility)
            rateSubmit.performClick()
        }
        assertTrue(main.isFinishing && app.pref.isRated)
        assertNull(shadowOf(app).nextStartedActivity)

        // Resetting the flag makes the prompt due again for a second main screen.
        app.pref.isRated = false
        main = mainScreen()
        // Setting five stars rates at once without Submit, finishes the activity and opens the
        // store page for this package.
        rateDialog(main).ratingBar.rating = 5f
        assertTrue(main.isFinishing && app.pref.isRated)
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to Uri.parse("market://details?id=${app.packageName}"), store.action to store.data)
    }
}
