/*
 * Robolectric tests of app start. One checks that creating the application builds its singleton
 * graph and sets up Firebase, remote-config settings and AppMetrica. The other launches the splash
 * three times under changing permissions and prefs, checks where each launch routes, that a seeded
 * incoming call reaches the app database, and that the referrer goes out once. launchSplash
 * returns each launch's started intent, and seedCallLog, uniqueNumber and stored let the test wait
 * for that call's row.
 */
package com.galbeno.whocalls

import android.Manifest.permission.CALL_PHONE
import android.Manifest.permission.READ_CALL_LOG
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_PHONE_STATE
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.CallLog
import com.galbeno.whocalls.data.db.AppDB
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.ui.activities.MainActivity
import com.galbeno.whocalls.ui.activities.PaywallActivity
import com.galbeno.whocalls.ui.activities.Splash
import com.galbeno.whocalls.ui.activities.TourActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.time.Duration
import java.util.UUID

/**
 * These are granted between the first and second launch; before that the splash routes to the
 * tour, and after it to the paywall.
 */
val phonePermissions = arrayOf(READ_PHONE_STATE, READ_CALL_LOG, CALL_PHONE, READ_CONTACTS)

/** The phone's call log, holding one incoming call from [number]. */
fun seedCallLog(number: String) = ShadowContentResolver.registerProviderInternal(CallLog.AUTHORITY, object : ContentProvider() {
    override fun onCreate() = true
    // Every query gets the same single row, whatever its projection, selection or order: an
    // incoming call from number, dated now, with an empty cached name and a 30-second duration.
    // The column names are those of CallLog.Calls.
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf("number", "type", "date", "name", "numbertype", "duration"))
            .apply { addRow(arrayOf(number, CallLog.Calls.INCOMING_TYPE, System.currentTimeMillis(), "", 0, 30)) }
    // Writes change nothing: insert gives null, and delete and update report zero rows.
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
})

fun AppTest.stored(number: String) = runBlocking { AppDB.instance.getByPhone(number) } != null

/**
 * For example, a nanoTime remainder of 42 gives 74950000042. A fresh number keeps a row stored by
 * an earlier test from satisfying stored.
 */
fun AppTest.uniqueNumber() = "7495" + (System.nanoTime() % 10_000_000).toString().padStart(7, '0')

class StartTest : AppTest() {

    @Test
    fun appStartBuildsGraphAndStartsFirebaseConfigAndAppMetrica() {
        assertTrue(app.generatedComponent() is WApplication_HiltComponents.SingletonC)
        assertNotNull(FirebaseApp.getInstance())
        assertEquals(60L, Firebase.remoteConfig.configSettings.minimumFetchIntervalInSeconds)
        assertEquals(app.getString(R.string.appMetricaApiKey), AppMetrica.config?.apiKey)
        assertTrue(AppMetrica.activityAutoTracking)
    }

    @Test
    fun splashSendsReferrerOnceCollectsCallsAndRoutes() {
        // The uuid is made by the main screen, so the referrer goes out from a later start.
        app.pref.uuid = UUID.randomUUID().toString()
        val number = uniqueNumber()
        seedCallLog(number)

        assertEquals(TourActivity::class.java.name, launchSplash().component?.className)
        waitUntil { app.pref.isSendReferrer }
        // This is counted once the first referrer send has finished. The equal count after the
        // third launch shows that later starts closed no further service connection.
        val referrerConnections = shadowOf(app).unboundServiceConnections.size

        shadowOf(app).grantPermissions(*phonePermissions)
        val paywall = launchSplash()
        assertEquals(PaywallActivity::class.java.name, paywall.component?.className)
        assertTrue(paywall.getBooleanExtra("open_from_splash", false))
        waitUntil { stored(number) }

        app.pref.skipFirstPremium = true
        assertEquals(MainActivity::class.java.name, launchSplash().component?.className)
        assertEquals(referrerConnections, shadowOf(app).unboundServiceConnections.size)
    }

    // Builds the splash through create, start and resume, runs the main looper for one second of
    // simulated time, and requires that the splash has finished. nextStartedActivity takes the
    // recorded intent off Robolectric's queue, so each call returns the intent of its own launch.
    private fun launchSplash(): Intent {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(splash.isFinishing)
        return shadowOf(app).nextStartedActivity
    }
}
