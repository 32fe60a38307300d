/*
 * Shows the profile screen. onCreateView inflates the layout, looks up each child and builds a
 * FragmentProfileBinding from them by hand. onViewCreated then fills the binding from
 * SessionHolder and gives each button a listener object that receives this fragment. Login state
 * decides what is visible: a logged-in user sees the profile header, account type and logout, and
 * anyone else sees only the sign-in prompt. The binding exists from onCreateView until
 * onDestroyView clears it, so the `!!` reads are valid only inside that span. Logout results
 * arrive through the activity-scoped view model's logoutResponse.
 */
package com.evlavia.internetaccess.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import coil.load
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.evlavia.internetaccess.MainActivity
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.data.factory.ViewModelFactory
import com.evlavia.internetaccess.data.repository.ExploreRepository
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel
import com.evlavia.internetaccess.databinding.LayoutToolbarBinding
import com.evlavia.internetaccess.utils.PreferenceHolder
import com.evlavia.internetaccess.utils.SessionHolder
import com.evlavia.internetaccess.utils.ViewAnimator
import com.evlavia.internetaccess.utils.asString

/**
 * Profile screen that shows either the signed-in account details with logout, or a sign-in prompt,
 * depending on SessionHolder.isUserLogin().
 */
class ProfileFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment holds no views after they
     * are destroyed; it is null outside that span.
     */
    var binding: FragmentProfileBinding? =null

    /**
     * Scoped to the hosting activity, so other fragments that use activityViewModels get this same
     * instance; the factory lambda runs only when that instance is first created.
     */
    val viewModel: ExploreViewModel by activityViewModels {
        ViewModelFactory(ExploreRepository(requireContext()))
    }

companion object{
    const val ZERO : Int = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_profile_k, container, false)

        // Looks up a child view and fails the same way a generated binding does when it is absent
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnChangePass = requireChild<TextView>(R.id.btnChangePass)
        val btnContact = requireChild<MaterialCardView>(R.id.btnContact)
        val btnLogout = requireChild<MaterialCardView>(R.id.btnLogout)
        val btnProgress = requireChild<ProgressBar>(R.id.btnProgress)
        val btnRating = requireChild<MaterialCardView>(R.id.btnRating)
        val btnRefer = requireChild<MaterialCardView>(R.id.btnRefer)
        val btnText = requireChild<TextView>(R.id.btnText)
        val btnUpdateApp = requireChild<MaterialCardView>(R.id.btnUpdateApp)
        val email = requireChild<TextView>(R.id.email)
        val imageProfile = requireChild<ShapeableImageView>(R.id.imageProfile)
        val layoutAccountType = requireChild<LinearLayout>(R.id.layoutAccountType)
        // Looked up only to check that it is present, so a missing layoutEmail fails here even
        // though the binding does not keep it.
        requireChild<LinearLayout>(R.id.layoutEmail)
        val layoutNotLogedIn = requireChild<LinearLayout>(R.id.layoutNotLogedIn)
        val layoutProfileTop = requireChild<ConstraintLayout>(R.id.layoutProfileTop)
        // The toolbar is an included layout, so it gets its own binding built from that child
        // view.
        val layoutToolbar = LayoutToolbarBinding.bind(requireChild<View>(R.id.layoutToolbar))
        val name = requireChild<TextView>(R.id.name)
        val textAccountType = requireChild<TextView>(R.id.textAccountType)
        val textDevice = requireChild<TextView>(R.id.textDevice)

        // The root is cast to LinearLayout, so a layout whose root is another type fails here with
        // ClassCastException.
        binding = FragmentProfileBinding (
            view as LinearLayout,
            btnChangePass,
            btnContact,
            btnLogout,
            btnProgress,
            btnRating,
            btnRefer,
            btnText,
            btnUpdateApp,
            email,
            imageProfile,
            layoutAccountType,
            layoutNotLogedIn,
            layoutProfileTop,
            layoutToolbar,
            name,
            textAccountType,
            textDevice
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        // Creates the shared preferences once if no earlier code did. ReferFragment reads
        // PreferenceHolder.preferences with `!!`, so it depends on this or another setter having
        // run first.
        if(PreferenceHolder.preferences == null) {
            val preferences =
                context.getSharedPreferences("com.evlavia.internetaccess", Context.MODE_PRIVATE)
            PreferenceHolder.preferences = preferences
        }
        binding!!.layoutToolbar.toolbarTitle.text = getString(R.string.profile)
        binding!!.layoutToolbar.toolbarButton.setOnClickListener(LoginSignUpClickListener(this, 2))
        (activity as MainActivity).setNavigationVisible(true)
        binding!!.textAccountType.text = if (SessionHolder.isPremium()) "Premium" else "Free"
        // The lines below split on login state: when logged in, the header, account type and
        // logout are shown and the sign-in prompt is hidden, and the reverse when not.
        binding!!.layoutProfileTop.visibility = if (SessionHolder.isUserLogin()) View.VISIBLE else View.GONE
        binding!!.layoutAccountType.visibility = if (SessionHolder.isUserLogin()) View.VISIBLE else View.GONE
        binding!!.layoutNotLogedIn.visibility = if (!SessionHolder.isUserLogin()) View.VISIBLE else View.GONE
        binding!!.btnLogout.visibility = if (SessionHolder.isUserLogin()) View.VISIBLE else View.GONE
        binding!!.btnLogout.setOnClickListener(LogoutClickListener(1, this))
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // new one is added on each onViewCreated.
        viewModel.logoutResponse.observe(viewLifecycleOwner, LoginSocialResponseObserver(0, LogoutResultHandler(this)))

        // The session may be null. Each field is read through `?.let`, so a missing profile yields
        // null values rather than an exception.
        val profile = SessionHolder.getSession()
        Log.d("ProfileFragment", "onViewCreated: profile image \n ${profile?.let { it.get("avatars").asString() }}")
        binding!!.name.text = "${profile?.let { it.get("first_name").asString() }} ${profile?.let { it.get("last_name").asString() }}"
        binding!!.email.text = profile?.let { it.get("email").asString() }
        // Shows the placeholder while the avatar loads and the same drawable if loading fails.
        binding!!.imageProfile.load(profile?.let { it.get("avatars").asString() }) {
            placeholder(R.drawable.profile_placeholder)
            error(R.drawable.profile_placeholder)
        }
        binding!!.textDevice.text = ViewAnimator.deviceName(requireContext())
        Log.d("ProfileFragment", "onViewCreated: ${ViewAnimator.deviceName(requireContext())}")

        binding!!.layoutNotLogedIn.setOnClickListener(LoginClickListener(0, this))
        binding!!.btnChangePass.setOnClickListener(ChangePassClickListener(0, this))
        binding!!.imageProfile.setOnClickListener(ProfileImageClickListener(1, this))
        binding!!.btnRefer.setOnClickListener(ReferClickListener(0, this))
        binding!!.btnContact.setOnClickListener(ContactClickListener(0, this))
        binding!!.btnRating.setOnClickListener(RatingClickListener(0, this))
        binding!!.btnUpdateApp.setOnClickListener(UpdateAppClickListener(this))
    }
}
