/*
 * Fills the plans screen's subscription details from a loading result, and names the tabs of two
 * tab layouts. SubscriptionObserver reads the fragment's binding on each value. TabConfigurator
 * holds either a PlansFragment or a ServerLocations, and whichever one is set decides how each tab
 * gets its text.
 */
package com.evlavia.internetaccess.ui

import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.data.model.mySubscription.ResponseMySubscription
import com.evlavia.internetaccess.data.network.Resource
import com.evlavia.internetaccess.utils.ViewAnimator
import com.evlavia.internetaccess.utils.convertDateToNormal
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** The premium user's subscription: its package, price, length and dates. */
class SubscriptionObserver(private val fragment: PlansFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The binding is null once the fragment's view is gone, so a late result is dropped.
        val binding = fragment.binding ?: return
        // Loading and any other value fall through untouched, which leaves the veil as it is.
        when (value) {
            is Resource.Success<*> -> {
                binding.layoutLoading.unVeil()
                val data = (value.data as ResponseMySubscription).data
                binding.name.text = data?.subscriptionPackage?.name
                binding.price.text = data?.subscriptionPackage?.price
                // Nulls are dropped before the join: duration 30 and type "Days" give "30 Days", a
                // missing type gives "30", and both missing give an empty text.
                binding.duration.text = listOfNotNull(data?.subscriptionPackage?.duration, data?.subscriptionPackage?.durationType).joinToString(" ")
                binding.startDate.text = data?.startDate?.convertDateToNormal()
                binding.endDate.text = data?.endDate?.convertDateToNormal()
            }
            is Resource.Error<*> -> {
                binding.layoutLoading.unVeil()
                ViewAnimator.showMessage(fragment.requireContext(), value.message.orEmpty())
            }
        }
    }
}

/** Names the tabs: the two pages of AdapterPlansTabLayout, or the server locations' engines. */
class TabConfigurator private constructor(
    private val fragment: PlansFragment?,
    private val activity: ServerLocations?
) : TabLayoutMediator.TabConfigurationStrategy {
    constructor(fragment: PlansFragment) : this(fragment, null)

    constructor(activity: ServerLocations, index: Int) : this(null, activity)

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // A ServerLocations takes over when it is set. Otherwise the PlansFragment, which the
        // other constructor always supplies, labels position 0 as plans and every other position
        // as offline payment.
        if (activity != null) {
            ServerLocations.configureTab(activity, tab, position)
        } else {
            tab.text = fragment!!.getString(if (position == 0) R.string.plans else R.string.offline_payment)
        }
    }
}
