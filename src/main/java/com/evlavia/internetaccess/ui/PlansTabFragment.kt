/*
 * Shows one page of the plans screen, in a mode picked by the "offline" argument. Online, it lists
 * the packages and stores the tapped one in the parent PlansFragment's selectedPlan. Its continue
 * button asks the back end for a transaction and opens the url that comes back. Offline, it lists
 * the payment methods and keeps the tapped one locally. Its continue button navigates from the
 * parent to the offline form with that method's description and the package id of the plan stored
 * by the other page. Both pages share the parent's selectedPlan, so the offline page needs the
 * online page's pick first.
 */
package com.evlavia.internetaccess.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.data.adapters.AdapterPlans
import com.evlavia.internetaccess.data.adapters.AdapterPlansOffline
import com.evlavia.internetaccess.data.adapters.PlanDetails
import com.evlavia.internetaccess.data.factory.ViewModelFactory
import com.evlavia.internetaccess.data.model.offlinePayment.OfflinePaymentData
import com.evlavia.internetaccess.data.model.request.RequestTransaction
import com.evlavia.internetaccess.data.network.Resource
import com.evlavia.internetaccess.data.repository.ExploreRepository
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel
import com.evlavia.internetaccess.utils.ViewAnimator
import com.google.gson.Gson
import org.json.JSONObject

/**
 * A page of the plans screen: the subscription packages, bought online through the payment page
 * that the back end names; or (argument "offline") the offline payment methods, which lead to the
 * offline payment form for the plan picked on the first page.
 */
class PlansTabFragment : Fragment() {

    /**
     * The factory lambda runs lazily on first access, after the fragment is attached, so
     * requireContext succeeds there.
     */
    private val viewModel: ExploreViewModel by viewModels {
        ViewModelFactory(ExploreRepository(requireContext()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_plans_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recycler = view.findViewById<RecyclerView>(R.id.recyclerPlans)!!
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)!!
        // The page must sit inside a PlansFragment: its selectedPlan is the state both pages
        // share, and it hosts the navigation below.
        val plans = requireParentFragment() as PlansFragment
        recycler.layoutManager = LinearLayoutManager(requireContext())
        // Every observer below uses this: the spinner shows only while a request loads, and an
        // error's message (empty when it has none) is shown.
        fun showResult(resource: Resource<*>) {
            progressBar.visibility = if (resource is Resource.Loading) View.VISIBLE else View.GONE
            if (resource is Resource.Error) ViewAnimator.showMessage(requireContext(), resource.message.orEmpty())
        }
        if (requireArguments().getBoolean("offline")) {
            val adapter = AdapterPlansOffline()
            // This lives only as long as the view, so a recreated view starts with no method
            // chosen.
            var method: OfflinePaymentData? = null
            adapter.setOnClick { method = it }
            recycler.adapter = adapter
            viewModel.offlinePayment()
            viewModel.offlinePaymentResponse.observe(viewLifecycleOwner) {
                showResult(it)
                // A missing list at any level becomes an empty one before addList.
                if (it is Resource.Success) adapter.addList(it.data?.data?.data.orEmpty())
            }
            view.findViewById<View>(R.id.btnContinue)!!.setOnClickListener {
                val plan = plans.selectedPlan
                val chosen = method
                // A plan from the other page and a method from this one are both required; if
                // either is missing, the same choose-plan prompt shows.
                if (plan == null || chosen == null) {
                    ViewAnimator.showMessage(requireContext(), getString(R.string.choose_plan))
                } else {
                    // Navigates with the parent's NavController, using the action that leaves the
                    // plans screen.
                    plans.findNavController().navigate(R.id.action_plans_to_offlinePayment,
                        OfflinePaymentArgs(chosen.description.orEmpty(), packageId(plan)).toBundle())
                }
            }
        } else {
            val adapter = AdapterPlans()
            adapter.setOnClick { plans.selectedPlan = it }
            recycler.adapter = adapter
            viewModel.subscriptionPackages()
            viewModel.subscriptionPackagesResponse.observe(viewLifecycleOwner) {
                showResult(it)
                // Each package keeps its whole JSON in responseData so that packageId can read the
                // id back later. The label is "P", then the duration, then the type's first letter
                // upper-cased: duration 3 and type "month" give "P3M", and a null type adds
                // "null".
                if (it is Resource.Success) adapter.addList(it.data?.data?.data.orEmpty().map { item ->
                    PlanDetails(Gson().toJson(item), "P${item.duration}${item.durationType?.take(1)?.uppercase()}", item.price)
                })
            }
            viewModel.transactionRequestResponse.observe(viewLifecycleOwner) {
                showResult(it)
                // Only a success that carries a url opens it, through a view intent that lets the
                // system pick the app.
                val url = (it as? Resource.Success)?.data?.data?.url
                if (url != null) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            view.findViewById<View>(R.id.btnContinue)!!.setOnClickListener {
                val plan = plans.selectedPlan
                if (plan == null) {
                    ViewAnimator.showMessage(requireContext(), getString(R.string.choose_plan))
                } else {
                    viewModel.transactionRequest(RequestTransaction(packageId(plan), "online"))
                }
            }
        }
    }

    /**
     * Reads "id" from the plan's stored JSON; getInt throws JSONException when the key is absent
     * or not numeric.
     */
    private fun packageId(plan: PlanDetails) = JSONObject(plan.responseData).getInt("id")
}
