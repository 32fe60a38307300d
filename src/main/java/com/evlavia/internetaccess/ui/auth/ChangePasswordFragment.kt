/*
 * Runs the change-password screen. onCreateView inflates the layout and looks up each required
 * view in a fixed order, building the binding only when all ten are found and otherwise throwing
 * with the name of the first missing one. onViewCreated hides the activity's navigation, titles
 * the toolbar and wires its button, starts observing the shared view model's change-password
 * result through a handler bound to this fragment, and routes taps on the change button to a click
 * listener. The view model is scoped to the activity, so its result stream outlives this
 * fragment's view.
 */
package com.evlavia.internetaccess.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evlavia.internetaccess.MainActivity
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.data.factory.ViewModelFactory
import com.evlavia.internetaccess.data.repository.ExploreRepository
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel
import com.evlavia.internetaccess.databinding.FragmentChangePasswordBinding
import com.evlavia.internetaccess.databinding.LayoutToolbarBinding
import com.evlavia.internetaccess.ui.LoginSignUpClickListener
import com.evlavia.internetaccess.ui.LoginSocialResponseObserver

class ChangePasswordFragment : Fragment() {

    /**
     * Public and nullable; it is assigned only in onCreateView, so every binding!! below depends
     * on that call having succeeded.
     */
    var binding: FragmentChangePasswordBinding? = null

    // Shared with the hosting activity.
    val viewModel by activityViewModels<ExploreViewModel> {
        // The factory is consulted only when the activity's ViewModelStore holds no
        // ExploreViewModel yet; otherwise the existing instance, with the repository it was built
        // with, is reused.
        ViewModelFactory(ExploreRepository(requireContext()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_change_password, container, false)
        // Tracks the id being looked up so a missing view can be reported by name.
        var i = R.id.btnChangePass
        val btnChangePass = view.findViewById<MaterialCardView>(R.id.btnChangePass)
        if (btnChangePass != null) {
            i = R.id.btnProgress
            val btnProgress = view.findViewById<ProgressBar>(R.id.btnProgress)
            if (btnProgress != null) {
                i = R.id.btnText
                val btnText = view.findViewById<TextView>(R.id.btnText)
                if (btnText != null) {
                    i = R.id.confirmPasswordEt
                    val confirmPasswordEt = view.findViewById<TextInputEditText>(R.id.confirmPasswordEt)
                    if (confirmPasswordEt != null) {
                        i = R.id.confirmPasswordLayout
                        val confirmPasswordLayout = view.findViewById<TextInputLayout>(R.id.confirmPasswordLayout)
                        if (confirmPasswordLayout != null) {
                            i = R.id.currentPassEt
                            val currentPassEt = view.findViewById<TextInputEditText>(R.id.currentPassEt)
                            if (currentPassEt != null) {
                                i = R.id.currentPassLayout
                                val currentPassLayout = view.findViewById<TextInputLayout>(R.id.currentPassLayout)
                                if (currentPassLayout != null) {
                                    i = R.id.layoutToolbar
                                    val findViewById = view.findViewById<View>(R.id.layoutToolbar)
                                    if (findViewById != null) {
                                        // The toolbar is an included layout, so it gets its own
                                        // binding from the found root rather than being stored as
                                        // a bare view.
                                        val a = LayoutToolbarBinding.bind(findViewById)
                                        i = R.id.newPassEt
                                        val newPassEt = view.findViewById<TextInputEditText>(R.id.newPassEt)
                                        if (newPassEt != null) {
                                            i = R.id.newPassLayout
                                            val newPassLayout = view.findViewById<TextInputLayout>(R.id.newPassLayout)
                                            if (newPassLayout != null) {
                                                // The root is cast to LinearLayout, so a layout
                                                // whose root is another view type fails here with a
                                                // ClassCastException instead of the missing-view
                                                // error.
                                                this.binding = FragmentChangePasswordBinding(view as LinearLayout, btnChangePass, btnProgress, btnText, confirmPasswordEt, confirmPasswordLayout, currentPassEt, currentPassLayout, a, newPassEt, newPassLayout)
                                                return view
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the last id tried; if only newPassLayout is absent, i is R.id.newPassLayout and
        // getResourceName turns it into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setNavigationVisible(false)
        this.binding!!.layoutToolbar.toolbarTitle.text = getString(R.string.change_password)
        this.binding!!.layoutToolbar.toolbarButton.setOnClickListener(LoginSignUpClickListener(this, 2))
        // Using viewLifecycleOwner rather than the fragment removes the observer when the view is
        // destroyed, so a re-created view does not add a second observer to the activity-scoped
        // result.
        viewModel.changePasswordResponse.observe(viewLifecycleOwner, LoginSocialResponseObserver(1, ChangePasswordResponseHandler(this)))
        this.binding!!.btnChangePass.setOnClickListener(ButtonClickListener(1, this))
    }
    companion object {
        const val DEFAULT_STATE = 0
    }

}
