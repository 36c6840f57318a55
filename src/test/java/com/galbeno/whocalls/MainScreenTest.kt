/*
 * Drives the main activity under Robolectric and checks three behaviours: the bottom bar and the
 * pager mirror each other, first start stores a country, an API key and a uuid that later starts
 * keep, and the foreground service starts only after the notification permission request is
 * answered. Back handling is tested as a rate prompt followed by a two-press exit window, and
 * touches outside a focused field hide the soft keyboard. Each test builds a fresh activity and
 * relies on idle and waitUntil from AppTest to let posted work and background requests finish
 * before asserting.
 */
package com.galbeno.whocalls

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.os.Looper
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import com.galbeno.whocalls.services.MainService
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.ui.activities.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class MainScreenTest : AppTest() {

    @Test
    fun mainScreenKeepsTabsInStepStoresKeysAndStartsTheService() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Selecting a bar item moves the pager, and moving the pager reselects the bar item, so
        // search must map to page 1 and settings to page 2 in both directions.
        bar.selectedItemId = R.id.action_search
        assertEquals(1, pager.currentItem)
        pager.currentItem = 2
        idle()
        assertEquals(R.id.action_settings, bar.selectedItemId)

        assertEquals("us", main.pref.country)
        // The key arrives from a network request, so the test polls for it rather than asserting
        // right after setup.
        waitUntil { main.pref.apikey.isNotBlank() }
        val uuid = main.pref.uuid
        // A second launch must reuse the stored uuid instead of generating a new one.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(uuid, main.pref.uuid)

        // The service starts once the notification permission has been answered, even when denied.
        val request = shadowOf(main).lastRequestedPermission
        assertArrayEquals(arrayOf(POST_NOTIFICATIONS), request.requestedPermissions)
        // Nothing may be started before the permission answer arrives.
        assertEquals(null, shadowOf(app).peekNextStartedService())
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_DENIED))
        idle()
        assertEquals(MainService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun backOffersRateThenNeedsTwoPressesWithinTwoSeconds() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val back = { main.onBackPressedDispatcher.onBackPressed(); idle() }
        back()
        assertNotNull(main.supportFragmentManager.findFragmentByTag("rate"))

        main.pref.isRated = true
        back()
        assertEquals("Click again to exit", ShadowToast.getTextOfLatestToast())
        // Waiting 2.1 s lets the exit window lapse, so the next press counts as a first press
        // again and only repeats the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        back()
        assertFalse(main.isFinishing)
        back()
        assertTrue(main.isFinishing)
    }

    @Test
    fun tapOutsideTheFocusedFieldHidesTheKeyboard() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.action_search
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val field = main.findViewById<EditText>(R.id.searchTextEdit)
        field.requestFocus()
        shadowOf(main).setCurrentFocus(field) // Robolectric's getCurrentFocus reads only this
        val imm = main.getSystemService(InputMethodManager::class.java)
        imm.showSoftInput(field, 0)
        val at = IntArray(2).also { field.getLocationOnScreen(it) }
        // Sends ACTION_UP events at a fixed x just inside the field's left edge; only y changes
        // between taps.
        val tap = { y: Int -> main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + 5f, y.toFloat(), 0)) }

        // A tap inside the field's bounds keeps the keyboard; a tap 40 px below its bottom edge
        // lands outside and must hide it.
        tap(at[1] + field.height / 2)
        assertTrue(shadowOf(imm).isSoftInputVisible)
        tap(at[1] + field.height + 40)
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }
}
