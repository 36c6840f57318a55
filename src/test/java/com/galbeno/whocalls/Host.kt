package com.galbeno.whocalls

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.galbeno.whocalls.tools.Preferences
import com.google.android.finsky.externalreferrer.GetInstallReferrerService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What Android does for the app and Robolectric leaves out: it runs the manifest's startup
 * provider (splitties' appCtx), offers the Play Store's install-referrer service (the stand-in of
 * stubs/) and forgets what the previous test's application left in static fields.
 */
object Host {
    fun start() {
        for ((owner, field) in listOf(Preferences::class.java to "prefs", AppInitializer::class.java to "sInstance")) {
            owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.galbeno.whocalls.androidx-startup")
        val app = RuntimeEnvironment.getApplication()
        val playStore = ComponentName("com.android.vending", GetInstallReferrerService::class.java.name)
        val bindIntent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(playStore)
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply {
                packageName = playStore.packageName
                versionCode = 80837300
                applicationInfo = ApplicationInfo().apply { packageName = playStore.packageName }
            })
            addServiceIfNotPresent(playStore)
            addIntentFilterForService(playStore, IntentFilter(bindIntent.action))
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            bindIntent, playStore, Robolectric.setupService(GetInstallReferrerService::class.java).onBind(bindIntent)
        )
    }
}
