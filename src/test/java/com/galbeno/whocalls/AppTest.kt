package com.galbeno.whocalls

import android.os.Looper
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the app's tests: the manifest's application started as the host starts it, and a way
 * to wait for work that runs on other threads (OkHttp, Room, Dispatchers.IO) and comes back to
 * the main looper.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: WApplication get() = RuntimeEnvironment.getApplication() as WApplication

    @Before
    fun startHost() = Host.start()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds; fails after [seconds]. */
    fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
