/*
 * Offers two subscriptions, a monthly and a yearly one, and starts the purchase of whichever is
 * selected. onCreate reads where the screen was opened from, registers for the local removeAd
 * broadcast and asks the billing provider for product details. The details callback fills both
 * price slots, preselects the yearly plan, computes the savings label and updates the description
 * through changeSubsPeriod. Tapping either slot swaps the highlight and the selected id. When the
 * screen was opened from the splash flow, every way out (back, up or a removeAd broadcast) first
 * records the skip flag and launches MainActivity, and the skip menu item does so in every case.
 */
package com.galbeno.whocalls.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galbeno.whocalls.R
import com.galbeno.whocalls.billing.BillingProvider
import com.galbeno.whocalls.billing.ProductInfo
import com.galbeno.whocalls.databinding.ActivityPremiumFullBinding
import com.galbeno.whocalls.tools.getPref
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlin.math.roundToInt

class PremiumFullActivity : AppCompatActivity() {

    private var productList:List<ProductInfo> = listOf()
    /**
     * Stays empty until a slot is tapped or the details callback preselects the yearly plan; the
     * buy button does nothing while it is empty.
     */
    private var selectedProductId:String = ""

    private var startFrom:String = ""
    /**
     * Fallback savings text, kept if the percentage calculation below throws.
     */
    private var discount:String = "34%"

    private  val binding:ActivityPremiumFullBinding by lazy {
        ActivityPremiumFullBinding.inflate(layoutInflater)
    }

    private val removeAdReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (startFrom == START_FROM_SPLASH) {
                startMainFromSplash()
            }
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Firebase.analytics.logEvent("show_premium_full", null)

        // The value startFromSplash, as PermActivity sends it, hides the up arrow, adds the menu
        // and routes exits to MainActivity. Any other or missing value keeps the normal close
        // behaviour.
        if (intent != null && intent.hasExtra("startFrom")) {
            startFrom = intent.getStringExtra("startFrom") ?: ""
        }

        if (startFrom == START_FROM_SPLASH) {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            Firebase.analytics.logEvent("app_show_premium_from_splash",
                bundleOf("app_show_premium_from_splash" to "1"))
        }

        val billingProvider = BillingProvider.getInstance(applicationContext)

        binding.premiumButtonStart.setOnClickListener {
            Firebase.analytics.logEvent("app_premium_button_start_click",
                bundleOf("app_premium_button_start_click" to "1"))
            if (selectedProductId != "") {
                billingProvider.startSubscription(selectedProductId, this)
            }
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(removeAdReceiver, IntentFilter("removeAd"))

        if (!billingProvider.billingEnable) {
            binding.premiumProgressBar.visibility = View.GONE
        }

        // A null result is ignored, and a non-OK code leaves the layout unchanged.
        billingProvider.getSubscriptions(this) { productResult ->
            if (productResult == null) return@getSubscriptions

            if (productResult.billingResult.responseCode == BillingResponseCode.OK) {
                productList = productResult.productInfoList
                binding.premiumProgressBar.visibility = View.GONE
                binding.premiumSubscriptionLayout.visibility = View.VISIBLE
                // If a product is absent, its price stays 1, and that 1 still feeds the savings
                // formula.
                var priceMo: Long = 1
                var priceYr: Long = 1

                productList.forEach {

                    var period = getString(R.string.lbl_period_per_mouth)
                    val price = it.formattedPrice

                    if (it.billingPeriod == "P1Y") {
                        period = getString(R.string.lbl_period_per_year)
                    }

                    if (it.productId == SUB_MO) {
                        binding.onePremiumPrice.text = price
                        binding.onePremiumPeriod.text = period

                        priceMo = it.priceAmountMicros
                    } else {
                        binding.twoPremiumPrice.text = price
                        binding.twoPremiumPeriod.text = period

                        binding.onePremiumLl.setBackgroundResource(R.drawable.border_item_round)
                        binding.twoPremiumLl.setBackgroundResource(R.drawable.border_item_round_green)
                        selectedProductId = SUB_YR

                        priceYr = it.priceAmountMicros
                    }

                    Log.d("KTZ", it.toString())
                }

                // Savings of the yearly plan against twelve monthly payments, in percent
                try {
                    // Example: monthly 2,990,000 and yearly 23,990,000 micros give (35,880,000 −
                    // 23,990,000) / 239,900 ≈ 49.56, which rounds to 50%. roundToInt throws only
                    // for NaN, and the catch then keeps the previous discount text.
                    val dis = ((priceMo*12 - priceYr) / (priceYr / 100.0)).roundToInt()
                    discount = "$dis%"
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                binding.saveLabel.text = getString(R.string.lbl_discount, discount)
                // Runs after the slots are filled, so the description reflects the preselected
                // plan.
                changeSubsPeriod()

            }

        }

        binding.onePremiumLl.setOnClickListener {
            binding.onePremiumLl.setBackgroundResource(R.drawable.border_item_round_green)
            binding.twoPremiumLl.setBackgroundResource(R.drawable.border_item_round)
            selectedProductId = SUB_MO
            changeSubsPeriod()
        }

        binding.twoPremiumLl.setOnClickListener {
            binding.twoPremiumLl.setBackgroundResource(R.drawable.border_item_round_green)
            binding.onePremiumLl.setBackgroundResource(R.drawable.border_item_round)
            selectedProductId = SUB_YR
            changeSubsPeriod()
        }

    }

    /**
     * Writes the description for the first product whose id matches the selection, using the
     * literal 3 and that product's price, with the yearly wording for P1Y. With no match, such as
     * an empty list, the text is left unchanged.
     */
    private fun changeSubsPeriod() {
        productList.forEach {
            if (it.productId == selectedProductId) {
                val price = it.formattedPrice
                val firstString = if (it.billingPeriod == "P1Y") R.string.lbl_premium_year_str else R.string.lbl_premium_str
                binding.premiumDesc.text = getString(firstString,"3", price)
                return
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The premiumfull menu is inflated only for the splash flow.
        if (startFrom == START_FROM_SPLASH) {
            menuInflater.inflate(R.menu.premiumfull, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (startFrom == START_FROM_SPLASH) {
                startMainFromSplash()
            }
            finish()
        }

        // action_skip always records the flag and opens MainActivity, without checking startFrom.
        if (item.itemId == R.id.action_skip) {
            startMainFromSplash()
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super is not called; finish alone closes the screen, after optionally opening MainActivity.
     */
    override fun onBackPressed() {
        if (startFrom == START_FROM_SPLASH) {
            startMainFromSplash()
        }
        finish()
    }

    fun startMainFromSplash() {
        // apply writes skipFirstPremium asynchronously, before MainActivity is started from the
        // application context.
        val editor = getPref(this).edit()
        editor.putString("skipFirstPremium", "1")
        editor.apply()

        startActivity(Intent(applicationContext, MainActivity::class.java))
    }

    companion object {
        private const val SUB_MO = "prem_3_mo"
        private const val SUB_YR = "prem_3_yr"
        private const val START_FROM_SPLASH = "startFromSplash"
    }

}
