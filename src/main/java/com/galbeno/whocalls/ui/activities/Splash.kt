/*
 * Splash screen that, just before its layout is first drawn, sends RefStatSender stats, starts
 * phoneStore.collect() and then picks the next screen. If hasPermissions returns false for the
 * four phone, call-log and contacts permissions, it opens TourActivity at once. Otherwise, after
 * one second, it opens MainActivity when skipFirstPremium is set, or PaywallActivity marked as
 * opened from the splash. Each branch finishes the splash, so back does not return to it.
 */
package com.galbeno.whocalls.ui.activities

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.core.view.OneShotPreDrawListener
import com.galbeno.whocalls.data.PhoneStore
import com.galbeno.whocalls.databinding.ActivitySplashBinding
import com.galbeno.whocalls.tools.RefStatSender
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.tools.hasPermissions
import com.galbeno.whocalls.tools.postDelayed
import com.galbeno.whocalls.tools.setOpenFromSplash
import android.common.logAnalytic
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class Splash : Hilt_Splash<ActivitySplashBinding>() {

    @Inject lateinit var phoneStore: PhoneStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logAnalytic("show_splash")
        // OneShotPreDrawListener runs the block once before the first draw and then removes
        // itself, so the work is not repeated on later frames.
        OneShotPreDrawListener.add(binding.root) {
            RefStatSender(this).send()
            phoneStore.collect()
            start()
        }
    }

    private fun start() {
        if (!hasPermissions(
                this,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CONTACTS
            )
        ) {
            val intent = Intent(this, TourActivity::class.java)
            startActivity(intent)
            finish()
        } else if (pref.skipFirstPremium){
            // The one-second wait applies only when permissions are already granted.
            postDelayed(1000) {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        } else {
            postDelayed(1000) {
                val intent = Intent(this, PaywallActivity::class.java)
                // Marks the intent as coming from the splash before the paywall is started.
                intent.setOpenFromSplash()
                startActivity(intent)
                finish()
            }
        }
    }
}
