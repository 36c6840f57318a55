/*
 * Application startup: initializes Firebase and calls FireConfig.fetchConfig, then activates
 * AppMetrica with the key from the appMetricaApiKey string resource and turns on its activity
 * tracking.
 */
package com.galbeno.whocalls

import android.content.Context
import com.galbeno.whocalls.tools.FireConfig
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

@HiltAndroidApp
class WApplication : Hilt_WApplication() {
    /**
     * Точка входа
     */
    override fun onCreate() {
        super.onCreate()

        FirebaseApp.initializeApp(this)
        FireConfig.fetchConfig()

        AppMetrica.activate(
            applicationContext,
            AppMetricaConfig
                .newConfigBuilder(resources.getString(R.string.appMetricaApiKey))
                .build()
        )

        AppMetrica.enableActivityAutoTracking(this)
    }
}

/**
 * Casts applicationContext, so it throws ClassCastException if the application is not a
 * WApplication.
 */
val Context.app: WApplication
    get() = applicationContext as WApplication
