package android.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Lives as long as the process; runs on the main thread unless a launch names another
 * dispatcher, and one failing job does not cancel the others.
 */
val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
