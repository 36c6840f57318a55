package android.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Receives the local broadcast [action] until [lifecycle] is destroyed.
 */
class BroadcastObserver(
    context: Context,
    lifecycle: Lifecycle,
    action: String,
    onReceive: () -> Unit,
) {
    constructor(activity: ComponentActivity, action: String, onReceive: () -> Unit) :
        this(activity, activity.lifecycle, action, onReceive)

    /**
     * Bound to the fragment's view lifecycle, so it must be called once the view exists (for
     * example in onViewCreated) and the callback may use the view binding.
     */
    constructor(fragment: Fragment, action: String, onReceive: () -> Unit) :
        this(fragment.requireContext(), fragment.viewLifecycleOwner.lifecycle, action, onReceive)

    init {
        val manager = LocalBroadcastManager.getInstance(context)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                onReceive()
            }
        }
        manager.registerReceiver(receiver, IntentFilter(action))
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                manager.unregisterReceiver(receiver)
            }
        })
    }
}

fun Fragment.sendLocalBroadCast(action: String) {
    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent(action))
}
