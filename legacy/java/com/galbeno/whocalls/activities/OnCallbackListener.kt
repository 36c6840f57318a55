/*
 * Callback contract letting a host open the detail view for one CallItemObject.
 */
package com.galbeno.whocalls.activities

import com.galbeno.whocalls.classes.CallItemObject

interface OnCallbackListener {
    fun onOpenDetail(ci: CallItemObject)
}
