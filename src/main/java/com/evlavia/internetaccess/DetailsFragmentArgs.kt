package com.evlavia.internetaccess

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the details screen in the navigation graph: the page's title and its text.
 */
data class DetailsFragmentArgs(@JvmField val title: String, @JvmField val description: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("title", title)
        putString("description", description)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsFragmentArgs = DetailsFragmentArgs(
            requireNotNull(bundle.getString("title")) { "Argument \"title\" is missing" },
            requireNotNull(bundle.getString("description")) { "Argument \"description\" is missing" }
        )
    }
}
