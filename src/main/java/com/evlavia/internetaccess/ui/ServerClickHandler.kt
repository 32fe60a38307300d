/*
 * Turns a tapped server into a SelectedVPN and stores it in the view model's selectedVpn,
 * replacing the previous choice.
 */
package com.evlavia.internetaccess.ui

import com.evlavia.internetaccess.data.model.SelectedVPN
import com.evlavia.internetaccess.data.model.servers.VirtualNetwork
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel

/**
 * Makes the tapped server the one to connect to.
 */
class ServerClickHandler(private val fragment: ServersTabFragment) : (VirtualNetwork) -> Unit {
    override fun invoke(virtualNetwork: VirtualNetwork) {
        val viewModel = fragment.viewModel.value as ExploreViewModel
        val country = virtualNetwork.country?.name
        val state = virtualNetwork.state?.name
        // A server without an id returns before anything is stored. The name joins country and
        // state with " - ", so "Japan" and "Tokyo" give "Japan - Tokyo"; when one is null, the
        // other is used alone.
        viewModel.selectedVpn.value = SelectedVPN(
            id = virtualNetwork.id ?: return,
            name = listOfNotNull(country, state).joinToString(" - "),
            flag = virtualNetwork.country?.flag ?: "",
            serverType = virtualNetwork.serverType ?: ""
        )
    }
}
