/*
 * Wraps the Appodeal SDK as a single shared instance for interstitial and banner ads. load
 * initializes both ad types if needed and registers interstitial callbacks. showInterstitial
 * stores a FullscreenShowCallback that those callbacks report to later. The caller's callback
 * fires when the ad is closed, fails to show or cannot be shown at all, so a flow waiting on the
 * ad resumes in each case.
 */
package com.galbeno.whocalls.ads

import android.app.Activity
import com.appodeal.ads.Appodeal
import com.appodeal.ads.initializing.ApdInitializationCallback
import com.appodeal.ads.initializing.ApdInitializationError

class AppodealAdManager private constructor() {
    /**
     * Set by showInterstitial and read by the callbacks registered in load; only the latest caller
     * is kept.
     */
    private var fullscreenShowCallback: FullscreenShowCallback? = null

    fun load(activity: Activity) {
        // Locks on the singleton so concurrent load calls cannot interleave initialization and
        // callback registration.
        synchronized(this) {
            if (!Appodeal.isInitialized(Appodeal.INTERSTITIAL)) {
                Appodeal.initialize(
                    activity,
                    "YOUR_APPODEAL_APP_KEY",
                    Appodeal.INTERSTITIAL,
                    object : ApdInitializationCallback {
                        override fun onInitializationFinished(list: List<ApdInitializationError?>) {}
                    })
            }
            if (!Appodeal.isInitialized(Appodeal.BANNER_VIEW)) {
                Appodeal.initialize(
                    activity,
                    "YOUR_APPODEAL_APP_KEY",
                    Appodeal.BANNER_VIEW,
                    object : ApdInitializationCallback {
                        override fun onInitializationFinished(list: List<ApdInitializationError?>) {}
                    })
            }
            // Each load replaces the registered callbacks with ones bound to this activity; a
            // failed load starts another load.
            Appodeal.setInterstitialCallbacks(object : AppodealInterstitialCallback() {
                override fun onInterstitialFailedToLoad() {
                    load(activity)
                }

                override fun onInterstitialShowFailed() {
                    fullscreenShowCallback!!.adWasShown()
                    load(activity)
                }

                override fun onInterstitialClosed() {
                    fullscreenShowCallback!!.adWasShown()
                }
            })
        }
    }

    fun showInterstitial(activity: Activity, fullscreenShowCallback: FullscreenShowCallback) {
        this.fullscreenShowCallback = fullscreenShowCallback
        // show returns false when nothing can be displayed; the caller is then released at once
        // and a reload begins.
        if (!Appodeal.show(
                activity,
                Appodeal.INTERSTITIAL
            )
        ) {
            fullscreenShowCallback.adWasShown()
            load(activity)
        }
    }

    fun hideInterstitial(activity: Activity) {
        Appodeal.hide(activity, Appodeal.INTERSTITIAL)
    }

    fun showBanner(activity: Activity, viewId: Int) {
        Appodeal.setBannerViewId(viewId)
        Appodeal.show(activity, Appodeal.BANNER_VIEW)
    }

    fun hideBanner(activity: Activity) {
        Appodeal.hide(activity, Appodeal.BANNER_VIEW)
    }

    /**
     * True when an interstitial is cached and ready to show.
     */
    val isLoadInterstitial: Boolean
        get() = Appodeal.isLoaded(Appodeal.INTERSTITIAL)

    interface FullscreenShowCallback {
        fun adWasShown()
    }

    companion object {
        private var inst: AppodealAdManager? = null
        /**
         * Creates the instance on the first call and returns that same object afterwards.
         */
        fun getInstance(): AppodealAdManager {
            if (inst == null) {
                inst = AppodealAdManager()
            }
            return inst!!
        }
    }
}
