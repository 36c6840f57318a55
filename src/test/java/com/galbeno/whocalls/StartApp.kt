package com.galbeno.whocalls

import android.app.Activity
import android.os.Looper
import com.galbeno.whocalls.ui.activities.Splash
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The host's part of starting the app: Robolectric builds the manifest's application and its
 * launcher activity, runs the main looper until the first screen settles and prints that screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        Host.start()
        var screen: Activity = Robolectric.buildActivity(Splash::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Robolectric records the activity that the splash starts; building it shows that screen.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let {
            screen = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
        }
        println("Screen: ${screen.javaClass.simpleName}")
    }
}
