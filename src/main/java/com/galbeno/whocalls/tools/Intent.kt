/*
 * Pairs of intent extension functions that write and read boolean or string extras under fixed
 * keys. Each writer returns the same intent for chaining, and each reader gives false or null when
 * the extra is absent. A writer and its reader only match while they use the same key literal.
 */
package com.galbeno.whocalls.tools

import android.app.Activity
import android.content.Intent

import com.galbeno.whocalls.data.item.CallItemNumber

fun Intent.setOpenFromSplash(): Intent = putExtra("open_from_splash", true)

fun Activity.isOpenFromSplash() = intent.getBooleanExtra("open_from_splash", false)

/**
 * The item is stored under "call_item_number" in its toString form; callItem leaves the reading to
 * CallItemNumber.fromIntent.
 */
fun Intent.setCallItem(callItemNumber: CallItemNumber): Intent =
    putExtra("call_item_number", callItemNumber.toString())

fun Activity.callItem() = CallItemNumber.fromIntent(intent)

fun Intent.setOpenFromService(): Intent = putExtra("serviceNotification", true)

fun Activity.isOpenFromService() = intent.getBooleanExtra("serviceNotification", false)

fun Intent.setOpenFromOnboarding(): Intent = putExtra("open_from_onboarding", true)

fun Activity.isOpenFromOnboarding() = intent.getBooleanExtra("open_from_onboarding", false)

fun Intent.setOpenPaywallFrom(from: String): Intent = putExtra("open_paywall_from", from)

fun Activity.openPaywallFrom() = intent.getStringExtra("open_paywall_from")
