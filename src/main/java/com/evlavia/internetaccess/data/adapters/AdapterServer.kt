/*
 * Countries arrive as paged ServerData. Each row shows the country's name and a nested vertical
 * list, built by AdapterState, of that country's virtual networks. onClick is passed down, so a
 * tap on a server there reaches this adapter's caller. DIFF matches rows by id and redraws a row
 * when any field differs.
 */
package com.evlavia.internetaccess.data.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.data.model.servers.ServerData
import com.evlavia.internetaccess.data.model.servers.VirtualNetwork
import com.evlavia.internetaccess.utils.SessionHolder

/**
 * The paged server list: one row per country, holding that country's servers (AdapterState).
 * Badges for paid and reward servers are left out for a logged-in premium user.
 */
class AdapterServer(
    private val isLogin: Boolean,
    private val onClick: (VirtualNetwork) -> Unit
) : PagingDataAdapter<ServerData, AdapterServer.ViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_server_country, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item, a placeholder not yet loaded, leaves the row as it is.
        val server = getItem(position) ?: return
        holder.textCountry.text = server.country?.name
        // A fresh layout manager and adapter on every bind, so a recycled row never keeps the
        // previous country's servers.
        holder.recyclerStates.layoutManager = LinearLayoutManager(holder.itemView.context)
        holder.recyclerStates.adapter =
            AdapterState(server.virtualNetworks.orEmpty(), isLogin && SessionHolder.isPremium(), onClick)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textCountry: TextView = view.findViewById(R.id.textCountry)!!
        val recyclerStates: RecyclerView = view.findViewById(R.id.recyclerStates)!!
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ServerData>() {
            // Rows with the same id are the same country even when their contents change.
            override fun areItemsTheSame(oldItem: ServerData, newItem: ServerData) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ServerData, newItem: ServerData) = oldItem == newItem
        }
    }
}
