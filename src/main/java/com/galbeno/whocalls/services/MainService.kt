/*
 * Runs a foreground service that keeps an ongoing notification up while the app is in use. Each
 * start path first binds through the application context with BIND_AUTO_CREATE, which creates the
 * service. When the connection arrives, CustomServiceConnection runs the callback once and
 * unbinds, and that callback starts the service in the foreground. The activity variant delays
 * that start until the activity is resumed, and drops it if the activity is destroyed first. Each
 * onStartCommand then rebuilds the channel and notification and calls startForeground, which
 * Android requires soon after startForegroundService on O and later.
 */
package com.galbeno.whocalls.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleService

import com.galbeno.whocalls.R
import com.galbeno.whocalls.tools.TAG
import com.galbeno.whocalls.tools.setOpenFromService
import com.galbeno.whocalls.ui.activities.MainActivity

import splitties.init.appCtx
import splitties.mainthread.mainLooper

class MainService : LifecycleService() {

    companion object {
        /**
         * Reusing one id for every startForeground call means each repeated start command replaces
         * the same ongoing notification instead of adding another.
         */
        const val DEFAULT_NOTIFICATION_ID = 101

        /**
         * The foreground start is placed in the bind callback, so it only happens after the
         * binding has created the service.
         */
        fun start(context: Context) {
            bindService(context) {
                startForegroundService(context)
            }
        }

        /**
         * The foreground start is only issued while the activity is RESUMED, either right away or
         * from a lifecycle observer added to wait for that state.
         */
        fun start(activity: FragmentActivity) {
            bindService(activity) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Looper.getQueue exists only from API 23, so older devices run the same check
                    // directly inside the bind callback.
                    mainLooper.queue.addIdleHandler {
                        // Start once the activity is resumed; stop waiting if it is destroyed first.
                        val state = Lifecycle.State.RESUMED
                        if (activity.lifecycle.currentState == state) {
                            startForegroundService(activity)
                        } else {
                            activity.lifecycle.addObserver(object : LifecycleEventObserver {
                                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                                    // On ON_DESTROY the observer is removed without starting
                                    // anything, so a destroyed activity never triggers the start
                                    // and is not kept registered.
                                    if (event == Lifecycle.Event.ON_DESTROY) {
                                        activity.lifecycle.removeObserver(this)
                                        return
                                    }
                                    // ON_RESUME has RESUMED as its target state; removing the
                                    // observer after the first start keeps later resumes from
                                    // starting the service again.
                                    if (event.targetState == state) {
                                        startForegroundService(activity)
                                        activity.lifecycle.removeObserver(this)
                                    }
                                }
                            })
                        }
                        // Returning false removes the idle handler after its first run, so the
                        // check happens once.
                        false
                    }
                } else {
                    val state = Lifecycle.State.RESUMED
                    if (activity.lifecycle.currentState == state) {
                        startForegroundService(activity)
                    } else {
                        activity.lifecycle.addObserver(object : LifecycleEventObserver {
                            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                                if (event == Lifecycle.Event.ON_DESTROY) {
                                    activity.lifecycle.removeObserver(this)
                                    return
                                }
                                if (event.targetState == state) {
                                    startForegroundService(activity)
                                    activity.lifecycle.removeObserver(this)
                                }
                            }
                        })
                    }
                }
            }
        }

        /**
         * Binds through applicationContext so the binding does not end with a caller activity. The
         * connection unbinds itself once connected, so the callback runs once.
         */
        private fun bindService(context: Context, bindCallback: () -> Unit = {}) {
            Intent(context, MainService::class.java)
                .also { intent ->
                    context.applicationContext.bindService(
                        intent,
                        CustomServiceConnection(connected = bindCallback),
                        Context.BIND_AUTO_CREATE
                    )
                }
        }

        /**
         * On O and later this must be followed by startForeground from the service, which
         * onStartCommand does through sendNotification.
         */
        internal fun startForegroundService(context: Context) {
            Intent(context, MainService::class.java)
                .also { intent ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(
                        intent
                    )
                    else context.startService(intent)
                }
        }
    }

    /**
     * Only the connect event is forwarded; disconnects are ignored. The binding is released after
     * the first connect, as it only serves to create the service.
     */
    class CustomServiceConnection(private val connected: () -> Unit) : ServiceConnection {
        /**
         * The callback runs before unbinding, and appCtx is used to unbind because the binding was
         * made on the application context, not on the caller.
         */
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            connected()
            appCtx.unbindService(this)
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
    }


    /**
     * Lazy delays the system service lookup to first use, after the service's context is attached.
     */
    private val notificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Calling super lets LifecycleService dispatch its lifecycle event; a bare Binder is enough
     * because clients only wait for the connection.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return Binder()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Log.d(TAG, "onStartCommand")

        // Each start command, including repeated starts, calls startForeground again with the same
        // notification id.
        sendNotification()

        return startCommandFlag()
    }

    /**
     * Example: API 34 is above TIRAMISU and gets START_NOT_STICKY, so the service is not recreated
     * after being killed; API 33 and lower get START_STICKY.
     */
    private fun startCommandFlag() = when {
        Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> Service.START_NOT_STICKY
        else -> Service.START_STICKY
    }

    @Suppress("DEPRECATION")
    private fun sendNotification() {
        // FLAG_IMMUTABLE exists only from API 23, and Android 12 and later reject a PendingIntent
        // that sets neither the mutable nor the immutable flag.
        val pendingIntentFlag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "whocallschannel"
            val channel =
                NotificationChannel(
                    channelId,
                    resources.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
            // The importance given to the constructor is overwritten here, so the channel is
            // registered with IMPORTANCE_NONE.
            channel.importance = NotificationManager.IMPORTANCE_NONE
            channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
            channel.setShowBadge(false)
            notificationManager.createNotificationChannel(channel)
        }

        // The service marker extra lets MainActivity tell that it was opened from this
        // notification, and CLEAR_TOP brings an existing instance forward instead of stacking a
        // new one.
        val notificationIntent = Intent(this, MainActivity::class.java)
            .setOpenFromService()
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, pendingIntentFlag)

        // This literal must match the channelId registered above, or the notification has no
        // channel on O and later.
        val notification = NotificationCompat.Builder(this, "whocallschannel")
            .setOngoing(true)
            .setSmallIcon(R.drawable.ic_notify)
            .setContentTitle(getString(R.string.notify_content_text))
            .setColor(ContextCompat.getColor(applicationContext, R.color.notifyColor))
            .setContentIntent(pendingIntent)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setAutoCancel(false)
            .build()

        // The phone-call foreground service type can only be passed from Q on, so older versions
        // use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                DEFAULT_NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
            )
        } else startForeground(DEFAULT_NOTIFICATION_ID, notification)
    }
}
