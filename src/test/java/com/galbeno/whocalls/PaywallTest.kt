package com.galbeno.whocalls

import android.common.billing.PremProduct
import android.common.billing.PremProduct.Period
import android.content.Intent
import androidx.appcompat.app.ActionBar
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.galbeno.whocalls.databinding.ProductBinding
import com.galbeno.whocalls.tools.pref
import com.galbeno.whocalls.tools.setOpenFromSplash
import com.galbeno.whocalls.ui.activities.MainActivity
import com.galbeno.whocalls.ui.activities.PaywallActivity
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Exercises the paywall: billing's products shown as cards with price, period text and a save
 * percentage, the trial switch that tracks which card is selected, and how skip, back and up
 * behave depending on whether the screen was opened from the start-up flow. Cards are filled
 * asynchronously, so openPaywall waits for them before any test reads the binding. One test swaps
 * in its own products through reflection and reruns the card setup, which ties it to the private
 * names productList and initProducts.
 */
class PaywallTest : AppTest() {

    /** Opens the paywall and waits until billing's products fill its cards. */
    private fun openPaywall(fromSplash: Boolean = false): PaywallActivity {
        val intent = Intent(app, PaywallActivity::class.java)
        if (fromSplash) intent.setOpenFromSplash()
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java, intent).setup().get()
        // All cards visible is the sign that billing's product query has finished.
        waitUntil { cards(paywall).all { it.root.isVisible } }
        return paywall
    }

    private fun cards(paywall: PaywallActivity) = paywall.binding.productsBox.children.map { ProductBinding.bind(it) }.toList()

    /**
     * Null means the save badge is hidden, so badge text and absence compare as one value.
     */
    private val ProductBinding.save get() = if (savePercentBox.isVisible) savePercent.text.toString() else null

    @Test
    fun listsTheStoreProductsAndContinueLeavesTheUserUnpaid() {
        val paywall = openPaywall()
        val b = paywall.binding
        val (month, year) = cards(paywall)
        assertEquals("$4.99 / month", month.price.text.toString())
        assertEquals("3 days free, then billed", month.periodText.text.toString())
        assertNull(month.save)
        assertEquals("$24.99 / year", year.price.text.toString())
        assertEquals("Yearly access", year.periodText.text.toString())
        // Twelve months at $4.99 cost $59.88; $24.99 is about 41.7% of that, so the saving shown
        // is 58%.
        assertEquals("Save 58%", year.save)

        // The trial plan comes selected; the switch follows the selection both ways.
        assertTrue(b.trialSwitchBox.isVisible && b.trialSwitch.isChecked)
        assertEquals("Try for free", b.continueText.text.toString())
        year.cardView.performClick()
        assertFalse(b.trialSwitch.isChecked)
        assertEquals("Continue", b.continueText.text.toString())
        b.trialSwitchBox.performClick()
        assertTrue(b.trialSwitch.isChecked)
        assertEquals("Try for free", b.continueText.text.toString())

        // Continue runs the billing flow; the stand-in answers that the user backed out.
        b.continueBtn.performClick()
        // The billing flow runs in the activity's lifecycle scope; once that scope has no child
        // jobs the purchase result has been handled.
        waitUntil { paywall.lifecycleScope.coroutineContext[Job]!!.children.none() }
        idle()
        // A cancelled flow leaves the user without a subscription and the screen open.
        assertFalse(paywall.billingProvider.hasSubscription())
        assertEquals("free", paywall.billingProvider.premiumUser())
        assertFalse(paywall.isFinishing)
    }

    @Test
    fun savePercentScalesTheCheapestPlanAndTheTrialSwitchNeedsBothKinds() {
        val paywall = openPaywall()
        val b = paywall.binding
        fun show(vararg products: PremProduct): List<ProductBinding> {
            // Replaces the product list and reruns initProducts directly, bypassing billing;
            // renaming either private member breaks this test.
            PaywallActivity::class.java.getDeclaredField("productList").apply { isAccessible = true }
                .set(paywall, products.toList())
            PaywallActivity::class.java.getDeclaredMethod("initProducts").apply { isAccessible = true }.invoke(paywall)
            return cards(paywall)
        }

        // A year of weekly $2 is $104, and $52 is half of that, so Save 50%. Neither plan has a
        // trial, so the switch box stays hidden.
        show(PremProduct("w", 2f, "$2", true, Period.Week), PremProduct("y", 52f, "$52", true, Period.Year))
            .let { (first, second) -> assertEquals(listOf(null, "Save 50%"), listOf(first.save, second.save)) }
        assertFalse(b.trialSwitchBox.isVisible)

        // Six months of $6 cost $36; $30 saves about 16.7%, shown as 16, so the figure is
        // truncated. The badge lands on the longer plan even when it comes first. Both plans have
        // trials, so no switch is shown, yet continue still reads Try for free.
        show(PremProduct("h", 30f, "$30", true, Period.Month6, 7), PremProduct("m", 6f, "$6", true, Period.Month, 3))
            .let { (first, second) -> assertEquals(listOf("Save 16%", null), listOf(first.save, second.save)) }
        assertFalse(b.trialSwitchBox.isVisible)
        assertEquals("Try for free", b.continueText.text.toString())

        // Two quarters at $10 cost $20; $15 saves 25%.
        show(PremProduct("q", 10f, "$10", true, Period.Month3), PremProduct("h", 15f, "$15", true, Period.Month6))
            .let { (_, second) -> assertEquals("Save 25%", second.save) }

        // A lifetime product gets no badge and is billed once; pairing it with a trial plan shows
        // the switch, checked because the trial plan starts selected.
        show(PremProduct("m", 5f, "$5", true, Period.Month, 3), PremProduct("l", 30f, "$30", false, Period.Lifetime))
            .let { (_, second) ->
                assertNull(second.save)
                assertEquals("Billed once", second.periodText.text.toString())
            }
        assertTrue(b.trialSwitchBox.isVisible && b.trialSwitch.isChecked)
    }

    @Test
    fun skipAndBackFromTheSplashOpenTheMainScreenElseUpJustCloses() {
        val inApp = openPaywall()
        // Opened from inside the app, the screen shows an up arrow and no skip item, and up just
        // closes it without starting anything.
        assertTrue(inApp.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        assertNull(inApp.binding.toolbar.menu.findItem(R.id.action_skip))
        shadowOf(inApp).clickMenuItem(android.R.id.home)
        assertTrue(inApp.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)

        val fromSplash = openPaywall(fromSplash = true)
        // From the start-up flow the up arrow is gone and skip takes its place.
        assertFalse(fromSplash.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        assertTrue(fromSplash.binding.toolbar.menu.findItem(R.id.action_skip).isVisible)
        fromSplash.binding.toolbar.menu.performIdentifierAction(R.id.action_skip, 0)
        assertTrue(fromSplash.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Skipping also stores skipFirstPremium.
        assertTrue(app.pref.skipFirstPremium)

        val backFromSplash = openPaywall(fromSplash = true)
        // Back from the start-up flow behaves like skip and opens the main screen rather than just
        // closing.
        backFromSplash.onBackPressedDispatcher.onBackPressed()
        assertTrue(backFromSplash.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
