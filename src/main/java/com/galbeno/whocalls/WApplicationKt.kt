@file:JvmName("WApplicationKt")

package com.galbeno.whocalls

import android.content.Context

/**
 * Fails with a cast error if the application is not a WApplication.
 */
val Context.app: WApplication
    get() = applicationContext as WApplication
