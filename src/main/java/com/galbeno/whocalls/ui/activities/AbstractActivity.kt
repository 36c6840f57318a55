/*
 * Base for activities built on CommonActivity that also need a BillingProvider, which dependency
 * injection fills in.
 */
package com.galbeno.whocalls.ui.activities

import android.common.ui.activity.CommonActivity
import androidx.viewbinding.ViewBinding
import com.galbeno.whocalls.billing.BillingProvider
import javax.inject.Inject

abstract class AbstractActivity<VB : ViewBinding> : CommonActivity<VB>() {
    @Inject
    lateinit var billingProvider: BillingProvider
}
