/*
 * Walks the first-run flow: the four-page tour with its agreement checkbox, the terms screen that
 * renders HTML with a clickable link, and the permission screen that leads to the paywall. The
 * tour's agreement box writes straight to pref.isAgreeUserTerms, and the last page's button
 * refuses to leave while that flag is false. On the permission screen only a full grant moves on,
 * and after it the seeded call-log number must end up stored, so the test waits for it.
 */
package com.galbeno.whocalls

import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.ui.activities.PaywallActivity
import com.galbeno.whocalls.ui.activities.PermActivity
import com.galbeno.whocalls.ui.activities.TermsActivity
import com.galbeno.whocalls.ui.activities.TourActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class OnboardingTest : AppTest() {

    @Test
    fun tourHasFourPagesAndLeavesOnlyWithAgreement() {
        val tour = Robolectric.buildActivity(TourActivity::class.java).setup().get()
        idle()
        val pager = tour.findViewById<ViewPager2>(R.id.tourViewPager)
        val next = tour.findViewById<View>(R.id.startButton)
        assertEquals(4, pager.adapter!!.itemCount)
        // The indicator's first child holds one dot per page, so its count must match the
        // adapter's.
        assertEquals(4, (tour.findViewById<ViewGroup>(R.id.tourIndicator).getChildAt(0) as ViewGroup).childCount)

        tour.findViewById<View>(R.id.userTermsButton).performClick()
        assertEquals(TermsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        val agree = tour.findViewById<CheckBox>(R.id.tourCheck)
        // Agreement is pre-checked and already stored on first open.
        assertTrue(agree.isChecked && app.pref.isAgreeUserTerms)
        agree.performClick()
        assertFalse(app.pref.isAgreeUserTerms)
        // Three clicks reach the last page (index 3); the fourth, with no agreement, shows the
        // toast instead of starting an activity.
        repeat(4) { next.performClick(); idle() }
        assertEquals(3, pager.currentItem)
        assertEquals(app.getString(R.string.txt_accept_user_agreement), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        // Returning to page 0 restarts the walk, so four more clicks again end on the last page's
        // action, this time with agreement given.
        pager.setCurrentItem(0, false)
        idle()
        tour.findViewById<CheckBox>(R.id.tourCheck).performClick()
        assertTrue(app.pref.isAgreeUserTerms)
        repeat(4) { next.performClick(); idle() }
        assertEquals(PermActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(tour.isFinishing)
    }

    @Test
    fun termsShowHtmlWithWorkingLink() {
        val terms = Robolectric.buildActivity(TermsActivity::class.java).setup().get()
        val text = terms.findViewById<TextView>(R.id.termsDescr)
        // Any raw tag left in the text would mean the HTML was shown as source instead of
        // rendered.
        assertFalse(text.text.contains("<"))
        assertTrue(text.movementMethod is LinkMovementMethod)
        // single() also asserts that the terms contain exactly one link.
        val link = (text.text as Spanned).getSpans(0, text.length(), URLSpan::class.java).single()
        link.onClick(text)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://privacy.example/callerid-privacypolicy.html", opened.dataString)
    }

    @Test
    fun permissionsDeniedToastAllGrantedCollectAndOpenPaywall() {
        val number = uniqueNumber()
        seedCallLog(number)
        val perm = Robolectric.buildActivity(PermActivity::class.java).setup().get()
        perm.findViewById<View>(R.id.permButton).performClick()
        // An interrupted request answers with no permissions at all.
        perm.onRequestPermissionsResult(shadowOf(perm).lastRequestedPermission.requestCode, emptyArray(), IntArray(0))
        // An empty answer must neither finish the screen nor move on.
        assertFalse(perm.isFinishing)
        perm.findViewById<View>(R.id.permButton).performClick()
        val request = shadowOf(perm).lastRequestedPermission
        assertEquals(phonePermissions.toSet(), request.requestedPermissions.toSet())
        // The results follow the order of the requested array, so here the second permission is
        // refused and the screen stays open with an error toast.
        perm.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_GRANTED, PERMISSION_GRANTED)
        )
        assertEquals(app.getString(R.string.lbl_error), ShadowToast.getTextOfLatestToast())
        assertFalse(perm.isFinishing)

        // Once every permission is granted in the shadow app, the button moves on without another
        // result callback.
        shadowOf(app).grantPermissions(*phonePermissions)
        perm.findViewById<View>(R.id.permButton).performClick()
        idle()
        val paywall = shadowOf(app).nextStartedActivity
        assertEquals(PaywallActivity::class.java.name, paywall.component?.className)
        // The extra tells the paywall it was opened from the start-up flow, which changes its skip
        // and back handling as PaywallTest checks.
        assertTrue(paywall.getBooleanExtra("open_from_splash", false))
        assertTrue(perm.isFinishing)
        // Collecting the call log runs in the background, so the number is polled for until
        // stored.
        waitUntil { stored(number) }
    }
}
