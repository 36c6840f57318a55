/*
 * Application-wide Hilt singleton, built with the application context, that passes the two-entry
 * testSubs list to CommonBillingProvider; the companion also defines subs, a separate list holding
 * a monthly and a yearly subscription ID.
 */
package com.galbeno.whocalls.billing

import android.common.billing.CommonBillingProvider
import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BillingProvider @Inject constructor(
    @ApplicationContext context: Context,
) : CommonBillingProvider(context, testSubs) {

    companion object {
        private const val SUB_MO = "prem_3_mo"
        private const val SUB_YR = "prem_3_yr"

        val subs = listOf(
            SUB_MO,
            SUB_YR,
        )

        private const val TEST_SUB_MO = "sub_3d_trial_month_4_99"
        private const val TEST_SUB_YR = "sub_year_24_99"

        val testSubs = listOf(
            TEST_SUB_MO,
            TEST_SUB_YR,
        )
    }
}
