package com.galbeno.whocalls.tools

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// Runs block now if already in state, otherwise once the lifecycle reaches it (dropped on destroy)
inline fun LifecycleOwner.invokeOn(state: Lifecycle.State, noinline block: () -> Unit) {
    // Only an exact match runs the block right away. Any other current state goes through the
    // observer below.
    if (lifecycle.currentState == state) {
        block()
    } else {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // The destroy check comes first, so a block waiting for DESTROYED is dropped
                // instead of run.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this)
                    return
                }
                // Downward events match too: ON_STOP targets CREATED, so a CREATED request can
                // also fire on stop.
                if (event.targetState == state) {
                    block()
                    lifecycle.removeObserver(this)
                }
            }
        })
    }
}

// Runs block every time state is reached until it returns true or the owner is destroyed
fun LifecycleOwner.repeatOn(state: Lifecycle.State, block: () -> Boolean) {
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Fires on every matching event, including downward ones such as ON_PAUSE for STARTED.
            if (event.targetState == state) {
                if (block()) {
                    lifecycle.removeObserver(this)
                }
            }
            // Checked after the block, so a DESTROYED target still gets its last call before
            // removal.
            if (event == Lifecycle.Event.ON_DESTROY) {
                lifecycle.removeObserver(this)
            }
        }
    })
}

fun LifecycleOwner.invokeOnResume(block: () -> Unit) = invokeOn(Lifecycle.State.RESUMED, block)

fun LifecycleOwner.invokeOnCreate(block: () -> Unit) = invokeOn(Lifecycle.State.CREATED, block)
