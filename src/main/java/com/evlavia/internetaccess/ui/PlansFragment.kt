package com.evlavia.internetaccess.ui

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evlavia.internetaccess.MainActivity
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.data.adapters.AdapterPlansTabLayout
import com.evlavia.internetaccess.data.adapters.PlanDetails
import com.evlavia.internetaccess.data.factory.ViewModelFactory
import com.evlavia.internetaccess.data.model.request.Premium
import com.evlavia.internetaccess.data.model.request.Refer
import com.evlavia.internetaccess.data.repository.ExploreRepository
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel
import com.skydoves.androidveil.VeilLayout
import com.evlavia.internetaccess.databinding.LayoutToolbarBinding
import com.evlavia.internetaccess.databinding.PlansBinding
import com.evlavia.internetaccess.utils.SessionHolder
import com.evlavia.internetaccess.utils.child
import com.evlavia.internetaccess.utils.convertDateToNormal
import com.evlavia.internetaccess.utils.convertDateToTimeStamp
import com.evlavia.internetaccess.utils.getValue

/**
 * Plans screen: shows the purchasable plans in tabs, or the details of an
 * active premium subscription or referral period.
 */
class PlansFragment : Fragment() {

    /**
     * Holds views only between onCreateView and onDestroyView; the !! uses below assume they run
     * in that window.
     */
    var binding: PlansBinding? = null

    /** The plan picked on the plans page, which the offline payment pays for. */
    var selectedPlan: PlanDetails? = null
    /**
     * ViewModel that fetches plans and the user's current subscription.
     * Shared with the host activity.
     */
    private val viewModel : ExploreViewModel by activityViewModels {
        // Runs on first access of viewModel and needs an attached context; the activity scope
        // keeps the same instance across fragment view recreation.
        ViewModelFactory(ExploreRepository(requireContext()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.plans, container, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Results unused, but the lookup still fails fast if the layout lacks this view.
        requireChild<LinearLayout>(R.id.SaadAds)
        requireChild<TextView>(R.id.description)
        val duration = requireChild<TextView>(R.id.duration)
        val endDate = requireChild<TextView>(R.id.endDate)
        val layoutLoading = requireChild<VeilLayout>(R.id.layoutLoading)
        val layoutSubscribedAlready = requireChild<LinearLayout>(R.id.layoutSubscribedAlready)
        val layoutToolbar = LayoutToolbarBinding.bind(requireChild<View>(R.id.layoutToolbar))
        val name = requireChild<TextView>(R.id.name)
        val price = requireChild<TextView>(R.id.price)
        val startDate = requireChild<TextView>(R.id.startDate)
        val tabLayout = requireChild<TabLayout>(R.id.tabLayout)
        requireChild<TextView>(R.id.textView5)
        requireChild<TextView>(R.id.textView6)
        val viewPager = requireChild<ViewPager2>(R.id.viewPager)

        // Assumes fragment_plans has a ConstraintLayout root; any other root throws
        // ClassCastException here.
        binding = PlansBinding(view as ConstraintLayout, duration, endDate, layoutLoading,
            layoutSubscribedAlready, layoutToolbar, name, price, startDate, tabLayout, viewPager)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment keeps no views after its view is destroyed.
        binding = null
    }

    /**
     * Initialize toolbar, set back navigation, update the activity's controls,
     * and choose the appropriate content section:
     * - If user already subscribed: show subscription details (read-only).
     * - If referred and refer is active: show referral-specific info.
     * - Else: show plan tabs for purchasing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            layoutToolbar.toolbarTitle.text = getString(R.string.plans)
            layoutToolbar.toolbarButton.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            (activity as MainActivity).setControlsVisible(true)

            // Premium and refer periods count only while they have not expired
            val isPremium = SessionHolder.getSession()?.child("premium")?.getValue(Premium::class.java)?.run {
                // An unparsable validate_till falls back to the current time, which is not later
                // than the second reading of the clock, so in practice it counts as expired.
                is_premium != null && validate_till != null
                        && ((convertDateToTimeStamp(validate_till
                    ?: "") ?: System.currentTimeMillis()) > System.currentTimeMillis())
            } ?: false
            val isRefer = SessionHolder.getSession()?.child("refer")?.getValue(Refer::class.java)?.run {
                is_referred != null && validate_till != null
                        && ((convertDateToTimeStamp(validate_till
                    ?: "") ?: System.currentTimeMillis()) > System.currentTimeMillis())
            } ?: false

            // Premium is checked first, so it wins when both premium and refer periods are active.
            when {
                // User already premium and plan not expired yet
                isPremium -> {
                    layoutSubscribedAlready.visibility = View.VISIBLE
                    tabLayout.visibility = View.GONE
                    viewPager.visibility = View.GONE

                    // Request is issued before observing; viewLifecycleOwner removes the observer
                    // when the view is destroyed.
                    viewModel.mySubscription()
                    layoutLoading.veil()
                    viewModel.mySubscriptionResponse.observe(viewLifecycleOwner, LoginSocialResponseObserver(1,
                        SubscriptionObserver(this@PlansFragment)
                    ))
                }
                // User redeemed referral and refer period is active
                isRefer -> {
                    // Session is read again; if the refer entry is now absent, this block is
                    // skipped and the layout keeps its inflated visibility.
                    SessionHolder.getSession()?.child("refer")?.getValue(Refer::class.java)?.run {
                        layoutSubscribedAlready.visibility = View.VISIBLE
                        tabLayout.visibility = View.GONE
                        viewPager.visibility = View.GONE
                        price.visibility = View.GONE
                        duration.visibility = View.GONE

                        name.text = getString(R.string.refer_premium_user_message)

                        // A null date sets empty text.
                        startDate.text = validate_start?.convertDateToNormal()
                        endDate.text = validate_till?.convertDateToNormal()
                    }
                }
                else -> {
                    // Free/unsubscribed user: show purchasable plans (tabs)
                    layoutSubscribedAlready.visibility = View.GONE
                    tabLayout.visibility = View.VISIBLE
                    viewPager.visibility = View.VISIBLE

                    // Pages are child fragments tied to this fragment's view lifecycle.
                    val adapter = AdapterPlansTabLayout(childFragmentManager, viewLifecycleOwner.lifecycle)
                    viewPager.adapter = adapter

                    // The adapter must already be set; attach throws IllegalStateException when
                    // the pager has none.
                    TabLayoutMediator(tabLayout, viewPager, TabConfigurator(this@PlansFragment)).attach()

                    // Only for SIM cards issued in Bangladesh
                    val telephonyManager = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    val countryCode = telephonyManager.simCountryIso

                    // Lowercased because the comparison with "bd" is case-sensitive.
                    val mcc = countryCode.lowercase()
                    if(mcc == "bd" ) {
                        // Deferred until the pager's pending layout pass has run.
                        viewPager.post {
                            true.saadVisibility()
                        }
                    }
                }
            }
        }
    }

    /** Shows or hides the offer for Bangladeshi SIM cards. */
    private fun Boolean.saadVisibility() {
        view?.findViewById<View>(R.id.SaadAds)?.visibility = if (this) View.VISIBLE else View.GONE
    }
}
