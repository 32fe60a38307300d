package com.evlavia.internetaccess.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the offline payment screen in the navigation graph: how to pay with the
 * chosen method, and the package paid for.
 */
data class OfflinePaymentArgs(@JvmField val description: String, @JvmField val packageId: Int) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("description", description)
        putInt("packageId", packageId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfflinePaymentArgs {
            val description = requireNotNull(bundle.getString("description")) { "Argument \"description\" is missing" }
            require(bundle.containsKey("packageId")) { "Argument \"packageId\" is missing" }
            return OfflinePaymentArgs(description, bundle.getInt("packageId"))
        }
    }
}
