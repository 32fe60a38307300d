package com.brilelin.ovpn.core

import android.app.PendingIntent
import android.content.Intent
import android.net.VpnService
import android.os.Binder
import android.os.IBinder

import androidx.core.app.ServiceCompat

import com.brilelin.ovpn.interfaces.VpnListener
import com.brilelin.ovpn.utils.ConnectionTimer

import timber.log.Timber

/**
 * Abstract base class for OpenVPN VPN services, implementing Android's VpnService
 * and listening for VPN state updates. Subclasses must define behavior for when
 * the VPN connection has been established.
 */
abstract class OpenVPNService : VpnService(), VpnListener {

    lateinit var deviceId: String
    var vpnManager: OpenVPNManager? = null

    var vpnThread: Thread? = null
    val threadLinker = OpenVPNServiceThreadLinker(this)
    private val lock = Any()

    private var connectAttempts = 0

    /**
     * Binder returned to clients that bind with the bind service action.
     */
    inner class LocalBinder : Binder()

    private val connectionTimer = object : ConnectionTimer() {
        override fun onTick(millisUntilFinished: Long) {
            // Here this is the timer object, passed as the state data.
            VPNState.setState(VPNState.State.CONNECTED_WITH_TIME_LEFT, this)
        }

        /**
         * onTimeout() runs before stopConnection(), so subclasses see the connection still up.
         */
        override fun onFinish() {
            onTimeout()
            stopConnection()
        }
    }

    private val binder = LocalBinder()

    /**
     * Connects to an OpenVPN profile. Prompts for authentication if needed.
     *
     * @param profile VPNProfile to connect with
     */
    fun connect(profile: VPNProfile?) {
        if (profile == null) {
            VPNState.setState(VPNState.State.PROFILE_PARSE_ERROR)
            return
        }

        // The profile is bound before any credential prompt, so the username and password set in
        // the callback land on the bound object.
        threadLinker.bindProfile(profile)
        if (profile.authType != 0) {
            // Both values null means the prompt was dismissed and the connection is abandoned. If
            // only one is null, connecting still goes ahead.
            VPNState.setState(VPNState.State.USER_VPN_AUTHENTICATION) { username: String?, password: String? ->
                if (username == null && password == null) {
                    VPNState.setState(VPNState.State.DISCONNECTED)
                    return@setState
                }
                profile.apply {
                    this.username = username
                    this.password = password
                }
                connectAttempts = 0
                startVpn(deviceId, false)
            }
            return
        }
        connectAttempts = 0
        startVpn(deviceId, false)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Only this action gets LocalBinder; other binds, such as the system's VpnService binding,
        // go to the superclass.
        if (intent?.action == ACTION_BIND_SERVICE) {
            return binder
        }
        return super.onBind(intent)
    }

    /**
     * Handles service startup by registering for VPN state changes.
     */
    override fun onCreate() {
        Timber.d("OpenVPNService created")
        super.onCreate()

        VPNState.addListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        VPNState.removeListener(this)

        Timber.d("OpenVPNService destroyed")
    }

    override fun onRevoke() {
        Timber.d("OpenVPNService revoked")
        stopConnection()
    }

    /**
     * Cancels connectionTimer and stops the service, if specified.
     *
     * @param stopService boolean value to stop the service or not.
     */
    open fun stopVpn(stopService: Boolean) {
        connectionTimer.cancel()
        if (stopService) {
            // The foreground notification is removed before the service stops itself.
            ServiceCompat.stopForeground(this, STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    open fun pauseTimer() {
        connectionTimer.pause()
    }

    /**
     * Primary method for establishing a VPN connection. On reconnection, stops instead
     * if the limiter allows no further attempt; otherwise starts a new OpenVPN thread.
     *
     * @param server identifier passed to the OpenVPN client
     * @param isReconnection whether this is a reconnection attempt
     */
    fun startVpn(server: String, isReconnection: Boolean) {
        // Only reconnections are limited. connect() resets connectAttempts to 0, so the limiter
        // sees the attempts made since the last user-started connection, checked before this one
        // is counted.
        if (isReconnection && !threadLinker.limiter.canConnect(connectAttempts)) {
            stopConnection()
            return
        }

        connectAttempts++
        VPNState.setState(VPNState.State.CONNECTING_STARTING)

        // Stops any running VPN thread before starting a new one
        stopThread()

        // Creates a new OpenVPN manager
        vpnManager = OpenVPNV3Client(this, server)
        synchronized(lock) {
            // vpnManager must also be a Runnable, or this cast throws.
            vpnThread = Thread(vpnManager as Runnable, "OpenVPNProcessThread").apply {
                start()
            }
        }
    }

    /**
     * Compulsory override to continue the VPN service flow whenever a VPN connection is established.
     */
    abstract fun onConnected()

    /**
     * Meant to be overridden with any code you may need upon VPN service timeout.
     */
    open fun onTimeout() {
    }

    /**
     * Returns a PendingIntent provided by subclasses; none by default.
     */
    open fun getPendingIntent(): PendingIntent? = null

    fun stopThread() {
        // The one-second pause runs only when stop(true) reports a stop in progress, giving the
        // client time to disconnect before its thread is interrupted.
        if (vpnManager != null && vpnManager!!.stop(true)) {
            try {
                Thread.sleep(1000) // Wait for a clean disconnection
            } catch (ignored: InterruptedException) {
            }
        }

        // The second pause happens while holding lock, so stopConnection() and startVpn() can wait
        // up to a second for it.
        synchronized(lock) {
            if (vpnThread != null) {
                vpnThread!!.interrupt()
                try {
                    Thread.sleep(1000)
                } catch (ignored: InterruptedException) {
                }
            }
        }
    }

    override fun updateState(state: VPNState.State, data: Any?) {
        when (state) {
            VPNState.State.CONNECTED -> onConnected()
            VPNState.State.AUTH_FAILED, VPNState.State.CONNECT_ERROR -> stopConnection()
            VPNState.State.DISCONNECTED -> stopVpn(true)
            VPNState.State.CHANGING_SERVER -> stopVpn(false)
            // deviceId is passed as the server identifier, so it must be set before connect() or
            // any RECONNECTING state.
            VPNState.State.RECONNECTING -> startVpn(deviceId, true)
            VPNState.State.PAUSED -> pauseTimer()
            VPNState.State.REQUESTING_VPN_PERMISSION, VPNState.State.USER_VPN_AUTHENTICATION,
            VPNState.State.CONNECTING_STARTING, VPNState.State.CONNECTING_WAIT,
            VPNState.State.CONNECTING_RESOLVE_REMOTE, VPNState.State.CONNECTING_REMOTE,
            VPNState.State.CONNECTING_GET_CONFIG, VPNState.State.CONNECTING_ASSIGN_IP,
            VPNState.State.CONNECTED_WITH_TIME_LEFT,
            VPNState.State.ACQUIRING_SERVER -> Unit

            // These errors are re-emitted as DISCONNECTED, so the DISCONNECTED branch stops the
            // service.
            VPNState.State.NO_SERVERS,
            VPNState.State.NO_DEFAULT_SERVER,
            VPNState.State.NOT_FREE_SERVER,
            VPNState.State.PROFILE_PARSE_ERROR,
            VPNState.State.VPN_PERMISSION_REJECTED -> {
                VPNState.setState(VPNState.State.DISCONNECTED)
            }
        }
    }

    /**
     * Performs a clean stop of the VPN service.
     */
    fun stopConnection() {
        Timber.d("Stopping OpenVPN")
        VPNState.clear()
        synchronized(lock) {
            vpnThread = null
        }
        vpnManager?.stop(false)
    }

    fun getConnectAttempts() = connectAttempts

    companion object {
        const val ACTION_BIND_SERVICE = "action_bind_service"
    }
}
