/*
 * Shows a subscription paywall: it creates one card per entry in billingProvider.subsList, then
 * loads products asynchronously and fills the cards with prices, period labels and savings badges.
 * The user picks a card, optionally flips a trial switch, and presses continue to start a
 * subscription for currentProduct. currentProduct and productList are the shared selection state,
 * and selectProduct keeps the card highlight, the button label and the switch in step. Back, Up,
 * skip and a "removeAd" broadcast all close the screen, and a screen opened from splash first
 * opens MainActivity. addProductViews runs before loadProducts so that initProducts has cards to
 * bind.
 */
package com.galbeno.whocalls.ui.activities

import android.common.BroadcastObserver
import android.common.billing.PremProduct
import android.common.logAnalytic
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.galbeno.whocalls.R
import com.galbeno.whocalls.billing.BillingProvider
import com.galbeno.whocalls.databinding.ActivityPaywallBinding
import com.galbeno.whocalls.databinding.ProductBinding
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.tools.isOpenFromSplash
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import splitties.resources.colorSL
import splitties.toast.createToast

@AndroidEntryPoint
class PaywallActivity : BasePaywallActivity<ActivityPaywallBinding>() {

    @Inject lateinit var billingProvider: BillingProvider

    /**
     * Stays null until the first selectProduct, so continue clicks do nothing before products
     * load.
     */
    private var currentProduct: PremProduct? = null
    /**
     * Starts empty, so card clicks are ignored until loadProducts replaces it.
     */
    private var productList: List<PremProduct> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        logAnalytic("show_premium_full")
        val openedFromSplash = isOpenFromSplash()
        // Opened from splash, there is no Up arrow; the skip menu item takes its place.
        supportActionBar?.setDisplayHomeAsUpEnabled(!openedFromSplash)
        if (openedFromSplash) {
            val bundle = bundleOf("app_show_premium_from_splash" to "1")
            logAnalytic("app_show_premium_from_splash", bundle)
        }
        // Back goes through closePaywall so the splash flow still reaches MainActivity.
        onBackPressedDispatcher.addCallback {
            closePaywall()
        }

        // This first listener is replaced in loadProducts once products arrive, and that one logs
        // a different event.
        binding.continueBtn.setOnClickListener {
            val bundle = bundleOf("app_premium_button_start_click" to "1")
            logAnalytic("app_premium_button_start_click", bundle)
            currentProduct?.let { product ->
                billingProvider.startSubscription(this, product.productId)
            }
        }

        // Whether or not billing is enabled, loadProducts hides the bar when the fetch returns.
        binding.progressBar.isVisible = billingProvider.billingEnabled
        addProductViews()
        loadProducts()

        // A "removeAd" broadcast closes the paywall the same way back does.
        BroadcastObserver(this, "removeAd") {
            closePaywall()
        }
    }

    private fun loadProducts() {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the fetch is cancelled if the activity is destroyed.
            productList = billingProvider.getPremProducts()
            binding.progressBar.isVisible = false
            if (productList.isNotEmpty()) {
                initProducts()
                binding.continueBtn.setOnClickListener {
                    val product = currentProduct ?: return@setOnClickListener
                    billingProvider.startSubscription(this@PaywallActivity, product.productId)
                    logAnalytic("click_paywall_continue", null)
                }

                // Start the glare animation
                binding.root.postDelayed({ animateGlare() }, 1000)
            } else {
                // An empty result leaves every card invisible and currentProduct null.
                createToast("An error has occurred", Toast.LENGTH_SHORT).show()
                logAnalytic("app_paywall_emptylist_error")
            }
        }
    }

    private fun initProducts() {
        initTrialSwitch()
        // Pairs the i-th card with productList[i], which needs at least as many products as there
        // are cards.
        binding.productsBox.children.map { ProductBinding.bind(it) }.forEachIndexed { i, holder ->
            holder.root.isVisible = true
            val product = productList[i]
            setProductInfo(product, holder)
            setupSaveText(product, holder)
        }
        // The first product is selected by default.
        selectProduct(0)
    }

    private fun setProductInfo(
        product: PremProduct,
        productBinding: ProductBinding
    ) {
        // Gives a price line such as the formatted price, " / ", then the period name.
        val periodText = getString(product.period.nameStr)
        productBinding.price.text = product.formattedPrice + " / " + periodText
        // One-time products show billed-once, trial products show their trial days, and other
        // subscriptions show their period; a period not listed gives an empty text.
        productBinding.periodText.text = if (product.isSubs) {
            if (product.isTrial) {
                getString(R.string.trial_text, product.trialPeriodDays.toString())
            } else {
                when (product.period) {
                    PremProduct.Period.Week -> getString(R.string.weekly_access)
                    PremProduct.Period.Month -> getString(R.string.monthly_access)
                    PremProduct.Period.Month3 -> getString(R.string.every_3_months)
                    PremProduct.Period.Month6 -> getString(R.string.every_6_months)
                    PremProduct.Period.Year -> getString(R.string.yearly_access)
                    else -> ""
                }
            }
        } else {
            getString(R.string.billed_once)
        }
    }

    private fun setupSaveText(
        product: PremProduct,
        productBinding: ProductBinding
    ) {
        // The cheapest product is the baseline and gets no badge. minBy would throw on an empty
        // list, but loadProducts only reaches this with a non-empty one.
        val minPriceObj = productList.minBy { it.price }
        if (minPriceObj != product) {
            val minPrice = productList.minBy { it.price }
            val minPricePeriod = minPrice.period
            val minPricePrice = minPrice.price

            if (product.isSubs && minPrice.isSubs) {
                productBinding.savePercentBox.isVisible = true
                // The multiplier counts how many baseline periods fit in this product's period.
                // When no listed baseline matches, the baseline is taken as weekly, so Year
                // becomes 52 and Month always becomes 4.
                val multiplier = when (product.period) {
                    PremProduct.Period.Week -> 1
                    PremProduct.Period.Month -> 4
                    PremProduct.Period.Month3 -> if (minPricePeriod == PremProduct.Period.Month) 3 else 12
                    PremProduct.Period.Month6 -> when (minPricePeriod) {
                        PremProduct.Period.Month -> 6
                        PremProduct.Period.Month3 -> 2
                        else -> 24
                    }
                    PremProduct.Period.Year -> when (minPricePeriod) {
                        PremProduct.Period.Month -> 12
                        PremProduct.Period.Month3 -> 4
                        PremProduct.Period.Month6 -> 2
                        else -> 52
                    }
                    else -> 100
                }
                val realPrice = minPricePrice * multiplier
                // With a monthly baseline of 5.0 and a yearly price of 30.0, realPrice is 60.0 and
                // percent is (60-30)/60*100 = 50. toInt then truncates, so 33.3 shows as 33.
                val percent = (realPrice - product.price) / realPrice * 100
                productBinding.savePercent.text = getString(R.string.save_percent, percent.toInt().toString())
            } else {
                productBinding.savePercentBox.isVisible = false
            }
        } else {
            productBinding.savePercentBox.isVisible = false
        }
    }

    /**
     * A selected card gets the primary stroke and a light primary tint.
     */
    private fun selectView(binding: ProductBinding) {
        binding.cardView.setStrokeColor(colorSL(R.color.colorPrimary))
        binding.cardView.setBackgroundTintList(colorSL(R.color.colorPrimary_20))
    }

    /**
     * Resets the stroke and tint that selectView set.
     */
    private fun unselectView(binding: ProductBinding) {
        binding.cardView.setStrokeColor(colorSL(R.color.colorDivider))
        binding.cardView.setBackgroundTintList(colorSL(android.R.color.transparent))
    }

    /**
     * The only place that sets currentProduct, and it also refreshes every card, the button label
     * and the trial switch.
     */
    private fun selectProduct(selectedIndex: Int) {
        currentProduct = productList[selectedIndex]
        binding.productsBox.children.map { ProductBinding.bind(it) }.forEachIndexed { index, holder ->
            if (index == selectedIndex) {
                selectView(holder)
            } else {
                unselectView(holder)
            }
        }

        // A trial product gets a try-for-free label, and any other product gets continue.
        binding.continueText.setText(
            if (currentProduct!!.isTrial) {
                R.string.try_for_free
            } else {
                R.string.str_continue
            }
        )

        // Keeps the switch matching the product just chosen, including a card tap.
        updateTrialView()
    }

    private fun addProductViews() {
        // Clears old cards so the card count matches subsList.
        binding.productsBox.removeAllViews()
        billingProvider.subsList.forEachIndexed { i, _ ->
            val holder = ProductBinding.inflate(layoutInflater, binding.productsBox, false)
            // INVISIBLE keeps each card's space in the layout until initProducts shows it.
            holder.root.visibility = View.INVISIBLE
            // i is captured per card, so a tap selects the product at the same index.
            holder.cardView.setOnClickListener {
                if (productList.isNotEmpty()) {
                    // The log event below reads currentProduct after this call, so it names the
                    // product just selected.
                    selectProduct(i)
                    logAnalytic("click_paywall_select_${currentProduct?.productId}")
                }
            }
            binding.productsBox.addView(holder.root)
        }
    }

    /**
     * Sweeps the glare overlay horizontally across the screen.
     */
    private fun animateGlare() {
        // The 56dp offset is converted to pixels so the overlay starts off the left edge and ends
        // past the right edge.
        val dx = 56f * resources.displayMetrics.density
        // post waits for layout, so that width holds the measured size instead of 0.
        binding.root.post {
            val w = binding.root.width
            val f = binding.glareFrame
            f.visibility = View.VISIBLE
            f.translationX = -dx
            f.animate()
                .translationX(w + dx)
                .setDuration(1200L)
                .setInterpolator(LinearInterpolator())
                .start()
        }
    }

    /**
     * Toggle helper.
     */
    private fun switchTrial() {
        // isChecked is read before it changes, so its negation is the state the user asked for;
        // updateTrialView then sets the switch through selectProduct.
        val newSwitchState = !binding.trialSwitch.isChecked
        val productObj = if (newSwitchState) {
            productList.firstOrNull { it.isTrial }
        } else {
            productList.firstOrNull { !it.isTrial }
        }
        // If no product of the wanted kind exists, the selection and the switch stay as they are.
        productObj?.let { selectProduct(productList.indexOf(productObj)) }
    }

    private fun initTrialSwitch() {
        // The switch appears only when the list mixes trial and non-trial products; otherwise it
        // has nothing to flip to.
        val isTrialAll = productList.all { it.isTrial }
        val isTrialNone = productList.none { it.isTrial }
        val isTrial = isTrialAll || isTrialNone
        binding.trialSwitchBox.isClickable = !isTrial
        binding.trialSwitchBox.isEnabled = !isTrial
        binding.trialSwitchBox.isVisible = !isTrial
        binding.trialSwitchBox.setOnClickListener {
            switchTrial()
        }
    }

    private fun updateTrialView() {
        binding.trialSwitch.isChecked = currentProduct?.isTrial == true
    }

    /**
     * The skip item appears only from splash, and returning true lets the menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (isOpenFromSplash()) {
            menuInflater.inflate(R.menu.premiumfull, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            closePaywall()
        }
        // Skip opens MainActivity directly and sets the same flag that closePaywall sets.
        if (item.itemId == R.id.action_skip) {
            startMainFromSplash()
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun startMainFromSplash() {
        // Set before MainActivity starts, so this first-launch paywall is marked as skipped.
        pref.skipFirstPremium = true
        val launchIntent = Intent(this, MainActivity::class.java)
        startActivity(launchIntent)
    }

    private fun closePaywall() {
        // Only a paywall opened from splash needs to open MainActivity; otherwise finishing
        // returns to the previous screen.
        if (isOpenFromSplash()) {
            startMainFromSplash()
        }
        finish()
    }
}
