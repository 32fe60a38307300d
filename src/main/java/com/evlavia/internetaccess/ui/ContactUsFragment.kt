/*
 * Shows a contact form and sends its contents through the explore view model. onCreateView
 * inflates the layout, makes sure each required child view exists and builds the binding by hand.
 * onViewCreated hides the main UI, fills in the name and email from the session and, unless in
 * report mode, requests the subject list. It then observes the contact response and wires the
 * submit button. onDestroyView shows the main UI again and drops the binding, so the binding!!
 * calls work only between those two callbacks.
 */
package com.evlavia.internetaccess.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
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
import com.evlavia.internetaccess.databinding.FragmentContactUsBinding
import com.evlavia.internetaccess.databinding.LayoutToolbarBinding
import com.evlavia.internetaccess.utils.SessionHolder
import com.evlavia.internetaccess.utils.asString
import com.evlavia.internetaccess.utils.child

class ContactUsFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; it is non-null only while the fragment has
     * a view.
     */
    var binding: FragmentContactUsBinding? = null
    /**
     * Created lazily on first access through the factory, which calls requireContext, so the first
     * access must happen while the fragment is attached.
     */
    val exploreViewModel by viewModels<ExploreViewModel> {
        ViewModelFactory(
            repository = ExploreRepository(this.requireContext()),
        )
    }
    val args by navArgs<ContactUsArgs>()
    /**
     * -1 means no subject is chosen; report mode sets it to 2 along with the fixed title.
     */
    var selectedSubjectIndex = -1
    val reportTitle="Report & Feedback"

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity).setMainUiVisible(true)
        // Releases the view references once the view is gone; any binding!! after this throws.
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_contact_us, container, false)
        // Fails with the resource name of the first required child view the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val btnSubmit = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btnSubmit)
            ?: missingView(R.id.btnSubmit)
        val layoutLoading = ViewBindings.findChildViewById<VeilLayout>(view, R.id.layoutLoading)
            ?: missingView(R.id.layoutLoading)
        val layoutToolbar = ViewBindings.findChildViewById<View>(view, R.id.layoutToolbar)
            ?: missingView(R.id.layoutToolbar)
        val toolbarBinding = LayoutToolbarBinding.bind(layoutToolbar)
        val mailEt = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.mailEt)
            ?: missingView(R.id.mailEt)
        val mailLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.mailLayout)
            ?: missingView(R.id.mailLayout)
        val messageEt = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.messageEt)
            ?: missingView(R.id.messageEt)
        val messageLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.messageLayout)
            ?: missingView(R.id.messageLayout)
        val nameEt = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.nameEt)
            ?: missingView(R.id.nameEt)
        val nameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.nameLayout)
            ?: missingView(R.id.nameLayout)
        val subjectLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.subjectLayout)
            ?: missingView(R.id.subjectLayout)
        val subjectSpinner = ViewBindings.findChildViewById<AutoCompleteTextView>(view, R.id.subjectSpinner)
            ?: missingView(R.id.subjectSpinner)

        // Assumes the layout root is a LinearLayout; any other root type throws
        // ClassCastException.
        val root = view as LinearLayout
        // The arguments are positional and must follow the binding constructor's order.
        binding = FragmentContactUsBinding(
            root, btnSubmit, layoutLoading, toolbarBinding, mailEt, mailLayout, messageEt,
            messageLayout, nameEt, nameLayout, subjectLayout, subjectSpinner
        )
        return root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setMainUiVisible(false)

        binding!!.layoutToolbar.toolbarTitle.text=getString(R.string.contact_us)
        binding!!.layoutToolbar.toolbarButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding!!.let {
            // Report mode fixes the subject to the report title and skips the subject request
            // below.
            if(args.isReport) {
                it.subjectSpinner.setText(reportTitle)
                selectedSubjectIndex = 2
            }

            if (!args.isReport)
                // The loading placeholder is shown only when a subject list is about to be
                // requested.
                it.layoutLoading.veil()
            val user = SessionHolder.getSession()
            val firstName=user?.child("first_name")?.asString()
            // The name is filled only when a session and a first name exist; a missing last name
            // leaves a trailing space, so "Ann" with no last name gives "Ann ".
            if (user != null && firstName != null) {
                val lastName= user.child("last_name").asString()
                val fullName="$firstName ${lastName.orEmpty()}"
                it.nameEt.setText(fullName)
            }
            // Falls back to an empty string when there is no session or no email, so the field is
            // set in every case.
            val email=user?.child("email")?.asString().orEmpty()
            it.mailEt.setText(email)


            if (!args.isReport) {
                with(exploreViewModel) {
                    // Starts the request, then observes its result; the viewLifecycleOwner removes
                    // the observer when the view is destroyed.
                    mailSubjects()
                    mailSubjectsResponse.observe(
                        viewLifecycleOwner, Observer(MailSubjectsHandler(act = this@ContactUsFragment))
                    )
                }
            }

            // The contact response is observed in both modes, because submitting is possible in
            // either.
            with(exploreViewModel) {
                contactUsResponse.observe(
                    viewLifecycleOwner, LoginSocialResponseObserver(0, ContactUsResponseHandler(this@ContactUsFragment))
                )
            }

            it.btnSubmit.setOnClickListener(ReferClickListener(act = this@ContactUsFragment))
        }

    }
}
