/*
 * Presents one subscription product, prem1, with a buy button. On create it registers for the
 * local removeAd broadcast, which closes the screen, and asks the billing provider for product
 * details. The details layout stays hidden until the matching product arrives, and then its price
 * and period are filled in. Tapping the button hands the product id to the billing provider to
 * start the purchase flow.
 */
package com.galbeno.whocalls.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galbeno.whocalls.R
import com.galbeno.whocalls.billing.BillingProvider
import com.galbeno.whocalls.billing.ProductInfo
import com.galbeno.whocalls.databinding.ActivityPremiumBinding
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class PremiumActivity : AppCompatActivity() {

    private val binding: ActivityPremiumBinding by lazy {
        ActivityPremiumBinding.inflate(layoutInflater)
    }

    /**
     * Registered with LocalBroadcastManager for the removeAd action in onCreate; any such
     * broadcast simply closes this screen.
     */
    private val removeAdReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Firebase.analytics.logEvent("show_premium", null)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.lbl_premium_title)
        // Stays hidden until the product details callback finds prem1; if it never does, only the
        // progress bar is shown, or nothing when billing is disabled.
        binding.premiumSubscriptionLayout.visibility = View.GONE

        val billingProvider = BillingProvider.getInstance(applicationContext)

        binding.premiumButtonStart.setOnClickListener {
            Firebase.analytics.logEvent(
                "app_premium_button_start_click",
                bundleOf("app_premium_button_start_click" to "1"))
            billingProvider.startSubscription(SUB_OLD_MO, this)
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(removeAdReceiver, IntentFilter("removeAd"))

        if (!billingProvider.billingEnable) {
            binding.premiumProgressBar.visibility = View.GONE
        }

        // Only an OK response is handled, and other codes leave the screen as it is. Among the
        // returned details, only the one whose id equals prem1 is used.
        billingProvider.getSubscriptionsOld { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                productDetailsList.forEach {
                    if (it.productId == SUB_OLD_MO) {
                        val productInfo = ProductInfo(it)
                        binding.premiumProgressBar.visibility = View.GONE
                        binding.premiumSubscriptionLayout.visibility = View.VISIBLE

                        val price = productInfo.formattedPrice
                        binding.premiumPrice.text = price
                        var period = getString(R.string.lbl_period_per_mouth)
                        // billingPeriod is an ISO 8601 duration, so P1Y selects the per-year label
                        // and any other value, such as P1M, keeps the per-month one.
                        if (productInfo.billingPeriod == "P1Y") {
                            period = getString(R.string.lbl_period_per_year)
                        }
                        // The button string receives the literal 3, followed by the formatted
                        // price and the period label.
                        val buttonText = getString(R.string.btn_premium_button, "3", price, period)
                        binding.premiumButtonStart.text = buttonText
                        Log.d("KTZ", it.toString())
                    }
                }
            }
        }

    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val SUB_OLD_MO = "prem1"
    }

}
