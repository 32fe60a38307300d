/*
 * Runs as a bound service that reports VPN connection time and traffic rates once a second.
 * Clients bind and get the instance through MyBinder. They then call startVpn, which resets the
 * time and byte baselines, posts a self-repeating runnable and shows a foreground notification.
 * Each tick works out elapsed time and the bytes moved since the last tick. It broadcasts these
 * locally and, while vpnStart is true, rebuilds the notification from the same speed strings.
 * stopVpn cancels the loop, broadcasts zeroed values, removes the notification and stops the
 * service. vpnStart sits in the companion object, so it is shared by every instance.
 */
package com.evlavia.internetaccess.data.services

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.net.TrafficStats
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evlavia.internetaccess.MainActivity
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.data.model.SelectedVPN
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import java.util.Calendar
import java.util.Timer

class OurVpnService : Service() {
    private val myBinder: MyBinder = MyBinder()
    /**
     * Its name goes into the notification title. A null selection shows the text "null" there.
     */
    var selectedVPN: SelectedVPN? = null

    var isWireGuard = true

    /**
     * Both must be supplied through setWireguardConfig before they are read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tunnel: Tunnel
    lateinit var backend: GoBackend

    private var timer: Timer = Timer()
    /**
     * Byte counters from the previous tick; each tick subtracts them from the current totals.
     */
    private var mStartRX: Long = 0
    private var mStartTX: Long = 0
    /**
     * Elapsed time is measured from here. startVpn resets it, so the clock restarts on each
     * connection.
     */
    private var connectedTime: Long = Calendar.getInstance().timeInMillis
    var handler: Handler
    var runnable: Runnable
    override fun onBind(intent: Intent?): IBinder {
        return myBinder
    }

    fun setWireguardConfig(tunnel: Tunnel, backend: GoBackend){
        this.tunnel = tunnel
        this.backend = backend
    }

    private var downloadSpeed: String = ""
    private var uploadSpeed: String = ""

    init {

        // The handler is bound to the looper of the thread that builds the service. If that thread
        // has no looper, the !! throws.
        handler = Handler(Looper.myLooper()!!)
        runnable = object : Runnable {
            override fun run() {

                // Example: 3,725,000 ms gives 3725 s. That is 5 s, 62 min, which wraps to 2, and 1
                // h, so "01:02:05". Hours wrap after 24.
                val time = Calendar.getInstance().timeInMillis - connectedTime
                val second = convertTwoDigit((time / 1000).toInt() % 60)
                val minute = convertTwoDigit(((time / (1000 * 60)) % 60).toInt())
                val hour = convertTwoDigit(((time / (1000 * 60 * 60)) % 24).toInt())
                val duration = "$hour:$minute:$second"

                val newMStartRx: Long = TrafficStats.getTotalRxBytes()
                // Bytes since the previous tick, so at a 1000 ms period this reads as per-second;
                // the first tick's baseline is mStartRX, set in startVpn.
                val RX = TrafficStats.getTotalRxBytes() - mStartRX

                downloadSpeed = "\u2193 $RX bytes"

                // Integer division picks the largest unit of at least 1 and truncates. For
                // example, 3,500,000 bytes gives 3417 KB, which becomes "↓ 3 MBs".
                if(RX >= 1024){
                    downloadSpeed = "\u2193 ${(RX / 1024)} KBs"
                    if((RX / 1024) >= 1024){
                        downloadSpeed = "\u2193 ${((RX / 1024) / 1024)} MBs"
                        if(((RX / 1024) / 1024) >= 1024){
                            downloadSpeed = "\u2193 ${(((RX / 1024) / 1024) / 1024)} GBs"
                        }
                    }
                }
                // Moving the baseline forward makes the next tick count only the bytes from the
                // following interval.
                mStartRX = newMStartRx

                val newMStartTX: Long = TrafficStats.getTotalTxBytes()
                val TX = TrafficStats.getTotalTxBytes() - mStartTX

                uploadSpeed = "\u2191 $TX bytes"

                if(TX >= 1024){
                    uploadSpeed = "\u2191 ${(TX / 1024)} KBs"
                    if((TX / 1024) >= 1024){
                        uploadSpeed = "\u2191 ${((TX / 1024) / 1024)} MBs"
                        if(((TX / 1024) / 1024) >= 1024){
                            uploadSpeed = "\u2191 ${(((TX / 1024) / 1024) / 1024)} GBs"
                        }
                    }
                }

                mStartTX = newMStartTX

                // The broadcast goes out on every tick, but the notification is refreshed only
                // while the VPN is marked started.
                sendMessageDuration(duration, downloadSpeed, uploadSpeed)
                Log.d("VPNDISCONNECT", "run: $vpnStart")
                if (vpnStart) {
                    showNotification()
                }
                // The runnable reposts itself every 1000 ms. The only thing that ends the loop is
                // removeCallbacks in stopVpn.
                handler.postDelayed(this, 1000)
            }
        }

        downloadSpeed = ""
        uploadSpeed = ""

    }

    /**
     * Sent through LocalBroadcastManager, so only receivers in this app process registered for
     * "connectionState" get the time and both speed strings.
     */
    private fun sendMessageDuration(duration: String, bytesIn: String, bytesOut: String) {
        val intent = Intent("connectionState")
        intent.putExtra("duration", duration)
        intent.putExtra("byteIn", bytesIn)
        intent.putExtra("byteOut", bytesOut)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    /**
     * Pads single digits with a leading zero: 7 becomes "07", and 12 stays "12".
     */
    fun convertTwoDigit(digit: Int): String =
        StringBuilder().apply { if (digit < 10) append("0") }.append(digit).toString()

    /**
     * Gives bound clients in the same process the live service object, so they can call startVpn
     * and stopVpn directly.
     */
    inner class MyBinder : Binder() {
        fun currentService(): OurVpnService {
            return this@OurVpnService
        }
    }

    companion object {
        var vpnStart = false
        const val CHANNEL_ID = "vpn_channel"
        /**
         * Every notify and startForeground uses this one ID, so each tick replaces the
         * notification instead of adding a new one.
         */
        const val ONGOING_NOTIFICATION_ID = 9
    }

    /**
     * Set once per connection in startVpn, so the notification timestamp stays fixed while the
     * text updates every second.
     */
    private var whenTime: Long = System.currentTimeMillis()

    @SuppressLint("SuspiciousIndentation")
    fun showNotification() {

        val intent = Intent(baseContext, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val contentIntent =
            PendingIntent.getActivity(
                baseContext,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O onward. Creating one that already exists with the
        // same ID adds no new channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel(CHANNEL_ID, getString(R.string.app_name), importance)
            mChannel.description = ""
            mChannel.enableVibration(false)
            notificationManager.createNotificationChannel(mChannel)
        }

        val b = NotificationCompat.Builder(baseContext, CHANNEL_ID).apply {
            setContentTitle(getString(R.string.app_name) + " - "+this@OurVpnService.selectedVPN?.name)
            setSmallIcon(R.mipmap.ic_launcher)
            setContentText("$downloadSpeed - $uploadSpeed")
            setOngoing(true)
            setAutoCancel(false)
            // Keeps the per-second updates from sounding or vibrating again after the first post.
            setOnlyAlertOnce(true)
            setWhen(whenTime)
            setContentIntent(contentIntent)
            addAction(
                R.drawable.ic_menu_close_clear_cancel,
                getString(R.string.cancel_connection),
                contentIntent
            )
            setShowWhen(true)
            setPriority(NotificationCompat.PRIORITY_LOW)
        }

        val notification = b.build()

        notificationManager.notify(ONGOING_NOTIFICATION_ID, notification)
        // Calling startForeground on each refresh keeps the service in the foreground with the
        // latest notification.
        startForeground(ONGOING_NOTIFICATION_ID, notification)
    }

    fun startVpn(
        isWireGuard: Boolean,
        selectedVPN: SelectedVPN?
    ) {

        this.isWireGuard = isWireGuard
        this.selectedVPN = selectedVPN

        vpnStart = true
        // The baselines are reset before the runnable is posted, so the first tick measures from
        // this moment rather than from service creation.
        connectedTime =  Calendar.getInstance().timeInMillis
        mStartRX = TrafficStats.getTotalRxBytes()
        mStartTX = TrafficStats.getTotalTxBytes()
        // post queues the first tick for a later turn of the looper, so the showNotification call
        // below runs first.
        handler.post(runnable)
        whenTime = System.currentTimeMillis()
        showNotification()
    }

    fun stopVpn() {
        vpnStart = false
        handler.removeCallbacks(runnable)
        // Zeroed values let listeners reset their display once the loop has stopped.
        sendMessageDuration("00:00:00", "0.00 KB/s", "0.00 KB/s")
        with(NotificationManagerCompat.from(baseContext)) {
            this.cancelAll()
        }
        // stopSelf ends a started service, but the service is not destroyed while clients remain
        // bound.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        Log.d("VPNDISCONNECT", "stopVpn: vpn disconnect")
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }


}
