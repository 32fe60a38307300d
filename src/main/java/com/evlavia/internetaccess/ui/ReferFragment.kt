/*
 * Shows the referral screen with the activity's navigation hidden. onViewCreated hides the
 * navigation and onDestroyView shows it again, so leaving by any route restores it. onCreateView
 * builds FragmentReferBinding from looked-up children. onViewCreated then either requests the
 * user's referral data and observes both referral responses, or shows a warning dialog that
 * navigates back. The login check reads the `is_login` flag from PreferenceHolder, which must
 * already be set.
 */
package com.evlavia.internetaccess.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evlavia.internetaccess.MainActivity
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.data.factory.ViewModelFactory
import com.evlavia.internetaccess.data.repository.ExploreRepository
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel
import com.skydoves.androidveil.VeilLayout
import com.evlavia.internetaccess.databinding.FragmentReferBinding
import com.evlavia.internetaccess.utils.PreferenceHolder
import com.evlavia.internetaccess.utils.SessionHolder

class ReferFragment : Fragment() {

    /**
     * Valid from onCreateView to onDestroyView; the `!!` reads in onViewCreated rely on that
     * order.
     */
    var binding: FragmentReferBinding? = null

    /**
     * Scoped to this fragment, so it is a separate ExploreViewModel from the activity-scoped one
     * ProfileFragment uses, and it is cleared along with this fragment.
     */
    val viewModel: ExploreViewModel by viewModels {
        ViewModelFactory(ExploreRepository(requireContext()))
    }

    companion object{
        const val ZERO : Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_refer, container, false)

        // Looks up a child view and fails the same way a generated binding does when it is absent
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val achievements = requireChild<TextView>(R.id.achievements)
        val btnClose = requireChild<ImageView>(R.id.btnClose)
        val btnInviteFriend = requireChild<MaterialCardView>(R.id.btnInviteFriend)
        val btnUseReferral = requireChild<ImageView>(R.id.btnUseReferral)
        val invitationCode = requireChild<TextView>(R.id.invitationCode)
        val layoutLoading = requireChild<VeilLayout>(R.id.layoutLoading)
        val referralCodeEt = requireChild<TextInputEditText>(R.id.referralCodeEt)
        val referralCodeLayout = requireChild<TextInputLayout>(R.id.referralCodeLayout)

        // The root must be a ScrollView, or this cast throws.
        binding = FragmentReferBinding(
            view as ScrollView,
            achievements,
            btnClose,
            btnInviteFriend,
            btnUseReferral,
            invitationCode,
            layoutLoading,
            referralCodeEt,
            referralCodeLayout
        )
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity).setNavigationVisible(true)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setNavigationVisible(false)
        binding!!.btnClose.setOnClickListener(LoginSignUpClickListener(this, 2))

        // Throws if no code has set PreferenceHolder.preferences yet. A missing `is_login` key
        // counts as logged out.
        val preferences = PreferenceHolder.preferences!!
        val isLogin = preferences.getBoolean("is_login", false)

        // Referrals are loaded only when the stored login flag is set
        if(isLogin){
            // Requests the referral data; the result comes back through myReferralResponse, which
            // is observed below with MyReferralHandler on the view lifecycle.
            viewModel.myReferral()
            viewModel.myReferralResponse.observe(viewLifecycleOwner, LoginSocialResponseObserver(
                1, MyReferralHandler(this)
            ))
            // useReferralResponse is observed only on the logged-in path, while the use-referral
            // button below gets its listener in both cases.
            viewModel.useReferralResponse.observe(viewLifecycleOwner,LoginSocialResponseObserver(
                1, UseReferralHandler(this)
            ))
        }else{
            showReferWarning()
        }

        binding!!.btnUseReferral.setOnClickListener(ForgotEmailBackClickListener(1, this))
    }

    fun showReferWarning(){
        // The callback passed here navigates up, which ends this screen and leads to onDestroyView
        // restoring the navigation.
        SessionHolder.showMessageDialog(requireActivity(),layoutInflater,"${getString(R.string.reffer_warning)} ", false, false) {
            findNavController().navigateUp()
        }
    }
}
