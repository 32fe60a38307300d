/*
 * Builds the servers screen: onCreateView inflates the layout, checks that the banner container,
 * toolbar, tab strip and pager all exist, and wraps them in a binding, throwing if any one is
 * absent. onViewCreated then reads that binding to title the toolbar, wire its button, show the
 * activity's navigation, load a banner ad and connect the tabs to a pager of child fragments. The
 * binding lives only between onCreateView and onDestroyView, so every binding!! access assumes the
 * view currently exists.
 */
package com.evlavia.internetaccess.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evlavia.internetaccess.MainActivity
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.data.adapters.AdapterTabLayout
import com.evlavia.internetaccess.databinding.FragmentServersBinding
import com.evlavia.internetaccess.databinding.LayoutToolbarBinding
import com.evlavia.internetaccess.utils.SessionHolder

class ServersFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    private var binding: FragmentServersBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_servers, container, false)
        // Tracks the id being looked up so a missing view can be reported by name.
        var i = R.id.bannerAds
        val bannerAds = view.findViewById<LinearLayout>(R.id.bannerAds)
        if (bannerAds != null) {
            i = R.id.layoutToolbar
            val findViewById = view.findViewById<View>(R.id.layoutToolbar)
            if (findViewById != null) {
                val a = LayoutToolbarBinding.bind(findViewById)
                i = R.id.tabLayout
                val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
                if (tabLayout != null) {
                    i = R.id.viewPager
                    val viewPager2 = view.findViewById<ViewPager2>(R.id.viewPager)
                    if (viewPager2 != null) {
                        this.binding = FragmentServersBinding(view as ConstraintLayout, bannerAds, a, tabLayout, viewPager2)
                        return view
                    }
                }
            }
        }
        // Reached when any lookup returns null; i still holds the id that failed, so a missing tab
        // strip reports the resource name of R.id.tabLayout.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // itself stays alive, for example on the back stack.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.layoutToolbar as LayoutToolbarBinding).toolbarTitle.setText(getString(R.string.servers))
        (binding!!.layoutToolbar as LayoutToolbarBinding).toolbarButton.setOnClickListener(LoginSignUpClickListener(this, 2))
        (activity as MainActivity).setNavigationVisible(true)
        SessionHolder.showBannerAd(requireActivity(), binding!!.bannerAds as LinearLayout, true)
        (binding!!.viewPager as ViewPager2).adapter = AdapterTabLayout(childFragmentManager, viewLifecycleOwner.lifecycle)
        // The pager's adapter is set on the line above because TabLayoutMediator.attach requires
        // an adapter and builds one tab per adapter item.
        TabLayoutMediator(
            binding!!.tabLayout as TabLayout,
            binding!!.viewPager as ViewPager2,
            ServerTabStrategy(this)
        ).attach()
    }
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

}
