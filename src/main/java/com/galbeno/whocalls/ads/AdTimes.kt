/*
 * Keeps process-wide timestamps of the last app-open and interstitial ads and reports whether
 * 30000 ms have passed since each; the check is strict, so exactly 30 s is not yet enough.
 */
package com.galbeno.whocalls.ads

/**
 * Таймауты показа рекламы
 */
object AdTimes {

    var lastAppOpenTime = 0L

    fun timeToAppOpen() = System.currentTimeMillis() - lastAppOpenTime > appOpenTimeout()

    //-----------------------------------------------------------------------------

    var lastInterstitialTime = 0L

    fun timeToInterstitial() = System.currentTimeMillis() - lastInterstitialTime > interTimeout()

    fun setNextInterTimeAsAppOpen() {
        // With both timeouts at 30000 ms this sets the mark to now + 30000 - 30000 = now, so the
        // next interstitial waits one app-open timeout.
        lastInterstitialTime = System.currentTimeMillis() + appOpenTimeout() - interTimeout()
    }

    //-----------------------------------------------------------------------------

    private fun appOpenTimeout() =
        30000L

    private fun interTimeout() =
        30000L

}
