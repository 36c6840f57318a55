// Stand-in for AppMetrica (io.appmetrica.analytics:analytics): no analytics server here, so activation
// only keeps the config and auto-tracking records that it was asked for.
package io.appmetrica.analytics

import android.app.Application
import android.content.Context

object AppMetrica {

    var config: AppMetricaConfig? = null
        private set

    var activityAutoTracking = false
        private set

    fun activate(context: Context, config: AppMetricaConfig) {
        this.config = config
    }

    fun enableActivityAutoTracking(application: Application) {
        activityAutoTracking = true
    }
}

class AppMetricaConfig private constructor(val apiKey: String) {

    class Builder internal constructor(private val apiKey: String) {
        fun build() = AppMetricaConfig(apiKey)
    }

    companion object {
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
