/*
 * The connect flow runs from the button through VPN consent (vpnPermission) to
 * viewModel.connectVpn, whose answer arrives in the connectVpnResponse observer and reaches
 * startTunnel. startTunnel turns the back end's configuration into wg-quick text, raises the
 * GoBackend tunnel and hands it to OurVpnService. The static OurVpnService.vpnStart flag decides
 * whether the button connects or disconnects, and the local "connectionState" broadcast feeds the
 * duration and traffic texts. The service binding and the receiver set up in onCreate are released
 * in onDestroy.
 */
package com.evlavia.internetaccess

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.evlavia.internetaccess.base.LocalizedActivity
import com.evlavia.internetaccess.data.factory.ViewModelFactory
import com.evlavia.internetaccess.data.model.connect.Configuration
import com.evlavia.internetaccess.data.network.Resource
import com.evlavia.internetaccess.data.repository.ExploreRepository
import com.evlavia.internetaccess.data.services.OurVpnService
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel
import com.evlavia.internetaccess.ui.NOT_ALLOWED_APPS
import com.evlavia.internetaccess.utils.PreferenceHolder
import com.evlavia.internetaccess.utils.ViewAnimator
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import java.io.BufferedReader
import java.io.StringReader

/**
 * The main screen: the fragments of the navigation graph with a bottom navigation, and above them
 * the server picked in the servers list with the button that connects to it (a WireGuard tunnel
 * kept up by OurVpnService) and disconnects again.
 */
class MainActivity : LocalizedActivity() {

    /**
     * Created on first access through ViewModelFactory, over a repository bound to this activity.
     */
    val viewModel by viewModels<ExploreViewModel> { ViewModelFactory(ExploreRepository(this)) }

    private lateinit var bottomNavigation: BottomNavigationView
    private lateinit var layoutControls: View
    private lateinit var textSelectedServer: TextView
    private lateinit var textStatus: TextView
    private lateinit var textDuration: TextView
    private lateinit var textTraffic: TextView
    private lateinit var btnConnect: Button

    /**
     * Lazy, so the Go backend is created only when a tunnel is first raised or lowered.
     */
    private val backend by lazy { GoBackend(this) }
    /**
     * The same tunnel object is passed for UP and DOWN; its state callbacks are ignored because
     * the screen follows vpnStart and the broadcasts.
     */
    private val tunnel = object : Tunnel {
        override fun getName() = "wg0"
        override fun onStateChange(newState: Tunnel.State) {}
    }
    /**
     * Null until the binding completes, so the ?. calls in startTunnel and disconnect do nothing
     * before that.
     */
    private var vpnService: OurVpnService? = null

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // The safe cast leaves vpnService null rather than throwing if the binder is of
            // another type.
            vpnService = (binder as? OurVpnService.MyBinder)?.currentService()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            vpnService = null
        }
    }

    // The service reports the connection's duration and traffic every second while it is up, and
    // once more, zeroed, when it stops.
    private val connectionStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            textDuration.text = intent.getStringExtra("duration")
            // byteIn and byteOut are shown side by side, separated by two spaces.
            textTraffic.text = "${intent.getStringExtra("byteIn")}  ${intent.getStringExtra("byteOut")}"
            // The static flag is read again on each broadcast, so the button text also follows a
            // stop that did not start here.
            showConnected(OurVpnService.vpnStart)
        }
    }

    /**
     * Registered as a field initializer, which is before the activity starts, as the result API
     * requires; only RESULT_OK goes on, and a refused consent does nothing.
     */
    private val vpnPermission = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) connect()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The !! makes a view missing from activity_main fail at once on startup.
        bottomNavigation = findViewById(R.id.bottomNavigation)!!
        layoutControls = findViewById(R.id.layoutControls)!!
        textSelectedServer = findViewById(R.id.textSelectedServer)!!
        textStatus = findViewById(R.id.textStatus)!!
        textDuration = findViewById(R.id.textDuration)!!
        textTraffic = findViewById(R.id.textTraffic)!!
        btnConnect = findViewById(R.id.btnConnect)!!

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Ties selecting a bottom navigation item to navigating to the destination of the same id.
        NavigationUI.setupWithNavController(bottomNavigation, navHost.navController)
        findViewById<View>(R.id.btnFilterApps)!!.setOnClickListener {
            navHost.navController.navigate(R.id.filterApplicationFragment)
        }

        viewModel.selectedVpn.observe(this) { selected ->
            textSelectedServer.text = selected.name
            // Once a server is picked the button stays enabled; nothing here disables it again.
            btnConnect.isEnabled = true
        }
        viewModel.connectVpnResponse.observe(this) { resource ->
            when (resource) {
                is Resource.Loading -> textStatus.setText(R.string.status_connecting)
                is Resource.Error -> {
                    showConnected(false)
                    ViewAnimator.showMessage(this, resource.message ?: getString(R.string.status_disconnected))
                }
                is Resource.Success -> {
                    val data = resource.data?.data
                    // A null data counts as no redirect and goes to startTunnel, where the null
                    // configuration fails and the disconnected state is shown.
                    if (data?.needRedirect == true) {
                        // The server is not open to this user: the back end names the page that is.
                        showConnected(false)
                        // With no redirect URL nothing is opened, and the screen just shows
                        // disconnected.
                        data.redirectUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                    } else {
                        startTunnel(data?.configuration)
                    }
                }
            }
        }
        btnConnect.setOnClickListener {
            // Decides by the service's flag, not by the button's text.
            if (OurVpnService.vpnStart) disconnect() else requestConnect()
        }
        // Starts from the flag, so a tunnel left up by an earlier instance of this screen shows as
        // connected.
        showConnected(OurVpnService.vpnStart)

        // BIND_AUTO_CREATE creates the service for the binding; startTunnel also starts it, so it
        // keeps running after unbinding.
        bindService(Intent(this, OurVpnService::class.java), serviceConnection, BIND_AUTO_CREATE)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(connectionStateReceiver, IntentFilter("connectionState"))
    }

    override fun onDestroy() {
        // Undoes both registrations from onCreate; a receiver or binding left behind would keep
        // this destroyed activity referenced.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionStateReceiver)
        unbindService(serviceConnection)
        super.onDestroy()
    }

    fun setNavigationVisible(visible: Boolean) {
        // isVisible false sets GONE, so the layout reclaims the space.
        bottomNavigation.isVisible = visible
    }

    /** Shows or hides the picked server with its connect button. */
    fun setControlsVisible(visible: Boolean) {
        layoutControls.isVisible = visible
    }

    /** Shows or hides both the connect controls and the navigation, for a screen of its own. */
    fun setMainUiVisible(visible: Boolean) {
        setControlsVisible(visible)
        setNavigationVisible(visible)
    }

    private fun requestConnect() {
        // prepare returns null when consent was already given, so connect runs directly; otherwise
        // the consent screen is launched and its result is handled by vpnPermission.
        val permission = VpnService.prepare(this)
        if (permission != null) vpnPermission.launch(permission) else connect()
    }

    private fun connect() {
        // With no server picked, the tap does nothing.
        val selected = viewModel.selectedVpn.value ?: return
        // Only the id is sent; the answer arrives through connectVpnResponse.
        viewModel.connectVpn(selected.id)
    }

    private fun startTunnel(configuration: Configuration?) {
        try {
            // configuration!! and Config.parse both throw on bad input, and the catch below shows
            // the disconnected state with the message.
            val config = Config.parse(BufferedReader(StringReader(wgQuickConfig(configuration!!))))
            backend.setState(tunnel, Tunnel.State.UP, config)
            // Started as well as bound, so the VPN service does not depend on this activity's
            // binding.
            startService(Intent(this, OurVpnService::class.java))
            // The tunnel and backend are handed over before startVpn, which receives the picked
            // server.
            vpnService?.setWireguardConfig(tunnel, backend)
            vpnService?.startVpn(true, viewModel.selectedVpn.value)
            showConnected(true)
        } catch (e: Exception) {
            showConnected(false)
            ViewAnimator.showMessage(this, e.message ?: getString(R.string.status_disconnected))
        }
    }

    private fun disconnect() {
        try {
            // A failure to lower the tunnel is only reported; the service is still stopped and the
            // screen reset.
            backend.setState(tunnel, Tunnel.State.DOWN, null)
        } catch (e: Exception) {
            ViewAnimator.showMessage(this, e.message ?: getString(R.string.status_disconnected))
        }
        vpnService?.stopVpn()
        showConnected(false)
    }

    private fun showConnected(connected: Boolean) {
        textStatus.setText(if (connected) R.string.status_connected else R.string.status_disconnected)
        btnConnect.setText(if (connected) R.string.disconnect else R.string.connect)
        // The duration is reset only on disconnect; when connected it keeps the last value
        // reported.
        if (!connected) textDuration.setText(R.string.duration_zero)
    }

    /**
     * The back end's connection data as a wg-quick configuration.
     */
    private fun wgQuickConfig(configuration: Configuration): String = buildString {
        append("[Interface]\n")
        append("PrivateKey = ${configuration.privateKey}\n")
        append("Address = ${configuration.address}\n")
        // A null or empty DNS list leaves the line out; two entries A and B give "DNS = A, B".
        configuration.dns?.takeIf { it.isNotEmpty() }?.let { append("DNS = ${it.joinToString(", ")}\n") }
        configuration.mtu?.let { append("MTU = $it\n") }
        // Apps the user chose to keep out of the VPN, read from preferences; with no preferences
        // or an empty set, no line is written, and the order follows the set's iteration.
        PreferenceHolder.preferences?.getStringSet(NOT_ALLOWED_APPS, null)?.takeIf { it.isNotEmpty() }
            ?.let { append("ExcludedApplications = ${it.joinToString(", ")}\n") }
        // The blank line separates the two sections of the wg-quick format.
        append("\n[Peer]\n")
        append("PublicKey = ${configuration.publicKey}\n")
        // A null list gives an empty value.
        append("AllowedIPs = ${configuration.allowedIPs.orEmpty().joinToString(", ")}\n")
        // Written exactly as the back end sends it.
        append("Endpoint = ${configuration.endPoints}\n")
        configuration.persistentKeepAlive?.let { append("PersistentKeepalive = $it\n") }
    }
}
