/*
 * Loads one interstitial ad at a time and shows it on request. load() starts a request only when
 * none is running, no ad is held and the user has no subscription; the load listener clears the
 * running flag and keeps a loaded ad. show() passes the held ad to the activity when AdTimes
 * allows, drops it so it is shown once, records the show time, and after dismissal or a failed
 * show calls onClosed and loads the next one.
 */
package com.galbeno.whocalls.ads

import android.app.Activity
import android.common.logD
import android.content.Context
import com.galbeno.whocalls.R
import com.galbeno.whocalls.billing.BillingProvider
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Загрузчик полноэкранной рекламы
 */
class YaInterstitialLoader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val billingProvider: BillingProvider
) {
    private var interstitialAd: InterstitialAd? = null
    /**
     * Blocks overlapping requests; both load outcomes reset it.
     */
    private var isLoadProgress = false

    private val adLoader = InterstitialAdLoader(context).apply {
        setAdLoadListener(object : InterstitialAdLoadListener {
            override fun onAdLoaded(ad: InterstitialAd) {
                logD { "Interstitial: onAdLoaded" }
                isLoadProgress = false
                // Held until show() takes it, and load() does nothing while it is set.
                interstitialAd = ad
            }

            override fun onAdFailedToLoad(error: AdRequestError) {
                logD { "Interstitial: onAdFailedToLoad: ${error.description}" }
                isLoadProgress = false
            }
        })
    }

    /**
     * Загрузка рекламы
     */
    fun load() {
        if (isLoadProgress) return
        if (interstitialAd != null) return
        // A subscriber starts no new request; show() with no ad just calls onClosed.
        if (billingProvider.hasSubscription()) return

        logD { "Interstitial: load" }

        isLoadProgress = true
        adLoader.loadAd(
            AdRequestConfiguration.Builder(context.getString(R.string.ad_unit_inter)).build()
        )
    }

    /**
     * Показ рекламы: onClosed runs when the ad is closed, or at once when none is shown.
     */
    fun show(activity: Activity, onClosed: () -> Unit) {
        val ad = interstitialAd
        // The no-ad and too-early cases also call onClosed, so the caller continues from the
        // callback either way.
        if (ad == null || !AdTimes.timeToInterstitial()) {
            onClosed()
            return
        }
        // An ad is shown only once.
        interstitialAd = null

        ad.setAdEventListener(object : InterstitialAdEventListener {
            override fun onAdShown() {
                logD { "Interstitial: onAdShown" }
                AdTimes.lastInterstitialTime = System.currentTimeMillis()
            }

            override fun onAdFailedToShow(adError: AdError) {
                logD { "Interstitial: onAdFailedToShow" }
                onClosed()
                // Reloading refills the slot cleared in show(), subject to the same checks as any
                // load().
                load()
            }

            override fun onAdDismissed() {
                logD { "Interstitial: onAdDismissed" }
                onClosed()
                load()
            }

            override fun onAdClicked() {
                logD { "Interstitial: onAdClicked" }
            }

            override fun onAdImpression(data: ImpressionData?) {
                logD { "Interstitial: onAdImpression" }
            }
        })
        ad.show(activity)
    }
}
