/*
 * Lets the user edit their first name, last name, phone number and profile photo. The layout is
 * inflated in onCreateView and its children are looked up by hand into a binding that lasts until
 * onDestroyView. Tapping the photo opens an image picker; on newer Android versions a media
 * permission is requested first. The picked image is shown at once, then compressed and passed to
 * the view model's uploadMedia, and that response sets the button state. The update button sends
 * the field values, falling back to the stored session, and a successful response saves the new
 * session and navigates back.
 */
package com.evlavia.internetaccess.ui.auth

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBindings

import coil.Coil
import coil.request.ImageRequest

import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evlavia.internetaccess.MainActivity
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.data.factory.ViewModelFactory
import com.evlavia.internetaccess.data.repository.ExploreRepository
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel
import com.evlavia.internetaccess.databinding.FragmentEditProfileBinding
import com.evlavia.internetaccess.databinding.LayoutToolbarBinding
import com.evlavia.internetaccess.utils.SessionHolder
import com.evlavia.internetaccess.utils.ViewAnimator
import com.evlavia.internetaccess.utils.asString
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.DefaultConstraint
import id.zelory.compressor.constraint.ResolutionConstraint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.io.IOException

class EditProfileFragment : Fragment() {

    /**
     * Set only while the view exists: filled in onCreateView and cleared in onDestroyView. Every
     * binding!! below therefore assumes the view is still alive.
     */
    private var binding: FragmentEditProfileBinding? = null
    /**
     * Created lazily on first access, with a factory that builds a repository from the fragment's
     * context. It must not be touched before the fragment is attached, because requireContext
     * would throw.
     */
    private val viewModel: ExploreViewModel by viewModels {
        ViewModelFactory(ExploreRepository(requireContext()))
    }

    /**
     * Path of the image picked most recently, or null if it could not be resolved. The preview and
     * the upload are both built from it.
     */
    private var photoPath: String? = null

    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * Registered as a field initializer so the launcher exists before the fragment is started, as
     * the Activity Result API requires.
     */
    private val imageLauncher = registerForActivityResult(ActivityResultContracts.GetContent(),
        object : ActivityResultCallback<Uri> {
            override fun onActivityResult(uri: Uri) {
                uri?.let {
                    // The picker returns a content uri, and FileUtils.getPath turns it into a file
                    // path. The preview and the compression below both need a File, not a uri.
                    photoPath = FileUtils.getPath(requireContext(), uri)

                    // The image is shown before any upload, with the placeholder while it loads.
                    // Because error is null and fallback is the placeholder, a null path also
                    // shows the placeholder.
                    Coil.imageLoader(binding?.profileImage!!.context).enqueue(
                        ImageRequest.Builder(binding?.profileImage!!.context).data(photoPath)
                            .target(binding!!.profileImage).placeholder(R.drawable.profile_placeholder)
                            .error(null)
                            .fallback(R.drawable.profile_placeholder).build()
                    )

                    photoPath?.let { path ->
                        val imageFile = File(path)
                        // Runs in the fragment's lifecycle scope, so the compression and upload
                        // call are cancelled if the fragment is destroyed.
                        lifecycleScope.launch {
                            try {
                                // Compress the picked image on the IO dispatcher before uploading it
                                val compressedImageFile: File = Compressor.compress(requireContext(), imageFile, Dispatchers.IO) {
                                    // Only the default constraint is applied; the
                                    // ResolutionConstraint imported above is not used here.
                                    constraint(DefaultConstraint())
                                }
                                // Only starts the upload; the result arrives through
                                // uploadMediaResponse, which is observed in onViewCreated.
                                viewModel.uploadMedia(compressedImageFile)


                                // Integer division gives whole kilobytes, so 150000 bytes is
                                // logged as 146 kb.
                                Log.d(
                                    "EditProfileFragment",
                                    "Image: Size: ${compressedImageFile.length() / 1024} kb"
                                )
                            } catch (e: IOException) {
                                Log.d("EditProfileFragment", "Error: ${e.message}")
                                // The message helper is called from the main dispatcher because it
                                // needs a UI context.
                                withContext(Dispatchers.Main) {
                                    ViewAnimator.showMessage(
                                        requireContext(),
                                        "${e.message} , Please Select From Photo or Folder"
                                    )
                                }
                            }
                        }
                    }
                }
            }

        }
    )

    /**
     * On API 33 and above this launcher runs before imageLauncher. If permission is denied,
     * nothing happens and no message is shown.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        object : ActivityResultCallback<Boolean> {

            override fun onActivityResult(isGranted: Boolean) {
                if (isGranted == true) {
                    imageLauncher.launch("image/*")
                }
            }
        }
    )


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The layout is bound by hand: each child is looked up in turn, and the first missing one
        // stops the chain.
        val view = inflater.inflate(R.layout.fragment_edit_profile, container, false)
        // Look up every required child view; the id of the first missing one goes into the error
        var id = R.id.btnChangePhoto
        // btnChangePhoto and phoneLayout are only checked for presence; neither is passed to the
        // binding constructor.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.btnChangePhoto) != null) {
            id = R.id.btnProgress
            val btnProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.btnProgress)
            if (btnProgress != null) {
                id = R.id.btnText
                val btnText = ViewBindings.findChildViewById<TextView>(view, R.id.btnText)
                if (btnText != null) {
                    id = R.id.btnUpdate
                    val btnUpdate = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btnUpdate)
                    if (btnUpdate != null) {
                        id = R.id.firstNameEt
                        val firstNameEt = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.firstNameEt)
                        if (firstNameEt != null) {
                            id = R.id.firstNameLayout
                            val firstNameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.firstNameLayout)
                            if (firstNameLayout != null) {
                                id = R.id.lastNameLayout
                                val lastNameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.lastNameLayout)
                                if (lastNameLayout != null) {
                                    id = R.id.lastnameEt
                                    val lastnameEt = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.lastnameEt)
                                    if (lastnameEt != null) {
                                        id = R.id.layoutToolbar
                                        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.layoutToolbar)
                                        if (toolbarView != null) {
                                            // The toolbar is an included layout, so it is bound as
                                            // its own LayoutToolbarBinding inside the parent
                                            // binding.
                                            val layoutToolbar = LayoutToolbarBinding.bind(toolbarView)
                                            id = R.id.phoneEt
                                            val phoneEt = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.phoneEt)
                                            if (phoneEt != null) {
                                                id = R.id.phoneLayout
                                                if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.phoneLayout) != null) {
                                                    id = R.id.profileImage
                                                    val profileImage =
                                                        ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.profileImage)
                                                    if (profileImage != null) {
                                                        // The cast assumes the layout's root is a ScrollView
                                                        // and throws ClassCastException otherwise.
                                                        val root = view as ScrollView
                                                        binding = FragmentEditProfileBinding(
                                                            root, btnProgress, btnText, btnUpdate,
                                                            firstNameEt, firstNameLayout, lastNameLayout,
                                                            lastnameEt, layoutToolbar, phoneEt, profileImage
                                                        )
                                                        return root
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
            }
        }
        // id always holds the most recently checked view, so the message names the first view that
        // was missing. For example, if btnText is absent, id is R.id.btnText.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here avoids holding destroyed views while the fragment instance
        // stays on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the fragment is hosted by any activity other than MainActivity. The
        // bottom navigation is hidden while profile editing is on screen.
        val mainActivity = activity as MainActivity
        mainActivity.setNavigationVisible(false)

        binding!!.layoutToolbar.toolbarTitle.text = getString(R.string.edit_profile)
        binding!!.layoutToolbar.toolbarButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding!!.profileImage.setOnClickListener {

            // From API 33 (TIRAMISU), READ_MEDIA_IMAGES is requested before the picker opens.
            // Older versions go straight to the picker.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                imageLauncher.launch("image/*")
            }

        }

        // Pre-fills the fields from the stored session. A field is set only when a session exists
        // and its value is non-null; otherwise the field keeps its layout default.
        val savedUserSession = SessionHolder.getSession()
        savedUserSession?.run { get("first_name").asString() }?.let {
            binding!!.firstNameEt.setText(it)
        }

        savedUserSession?.run { get("last_name").asString() }?.let {
            binding!!.lastnameEt.setText(it)
        }

        savedUserSession?.run { get("phone").asString() }?.let {
            binding!!.phoneEt.setText(it)
        }

        savedUserSession?.run { get("avatar").asString() }?.let {
            // Unlike the picker preview, this request shows the placeholder if the avatar fails to
            // load.
            Coil.imageLoader(binding?.profileImage!!.context).enqueue(
                ImageRequest.Builder(binding?.profileImage!!.context).data(it)
                    .target(binding!!.profileImage).placeholder(R.drawable.profile_placeholder)
                    .error(R.drawable.profile_placeholder).build()
            )
        }


        // Tied to viewLifecycleOwner, so the observer stops with the view, before binding is
        // cleared. The button shows the upload label in every state, and the spinner shows only
        // while loading.
        viewModel.uploadMediaResponse.observe(viewLifecycleOwner, Observer { response ->
            val result = processUploadResponse(response)
            when (result) {
                is ViewResult.Loading -> {
                    binding!!.btnUpdate.isEnabled = false
                    binding!!.btnText.text = requireContext().getString(R.string.upload)
                    binding!!.btnProgress.visibility = View.VISIBLE
                }

                is ViewResult.Success -> {
                    binding!!.btnUpdate.isEnabled = true
                    binding!!.btnText.text = requireContext().getString(R.string.upload)
                    binding!!.btnProgress.visibility = View.GONE
                    // The avatar from the server replaces the local preview shown when the image
                    // was picked.
                    result.data?.avatar?.let {
                        Coil.imageLoader(binding!!.profileImage.context).enqueue(
                            ImageRequest.Builder(binding!!.profileImage.context).data(it)
                                .target(binding!!.profileImage)
                                .placeholder(com.evlavia.internetaccess.R.drawable.profile_placeholder)
                                .error(null)
                                .fallback(com.evlavia.internetaccess.R.drawable.profile_placeholder)
                                .build()
                        )
                    }
                }

                is ViewResult.Error -> {
                    binding!!.btnUpdate.isEnabled = true
                    binding!!.btnText.text = requireContext().getString(R.string.upload)
                    binding!!.btnProgress.visibility = View.GONE
                    result.message?.let {
                        ViewAnimator.showMessage(
                            requireContext(),
                            it
                        )
                    }
                }

                else -> {
                    binding!!.btnUpdate.isEnabled = true
                    binding!!.btnText.text = requireContext().getString(R.string.upload)
                    binding!!.btnProgress.visibility = View.GONE
                }
            }
        })


        // Drives the save button. While loading, the button is disabled so the request cannot be
        // sent twice.
        viewModel.profileUpdateResponse.observe(viewLifecycleOwner, Observer { response ->
            val result = processProfileResponse(response)
            when (result) {
                is ViewResult.Loading -> {
                    binding!!.btnUpdate.isEnabled = false
                    binding!!.btnText.text = requireContext().getString(R.string.save)
                    binding!!.btnProgress.visibility = View.VISIBLE
                }

                is ViewResult.Success -> {
                    binding!!.btnUpdate.isEnabled = true
                    binding!!.btnText.text = requireContext().getString(R.string.save)
                    // The new profile is stored before navigating up, so the session already holds
                    // the updated data when this screen closes.
                    SessionHolder.create(result.data?.data)
                    binding!!.btnProgress.visibility = View.GONE
                    requireView().findNavController()
                        .navigateUp()
                }

                is ViewResult.Error -> {
                    binding!!.btnUpdate.isEnabled = true
                    binding!!.btnText.text = requireContext().getString(R.string.save)
                    binding!!.btnProgress.visibility = View.GONE
                    result.message?.let {
                        ViewAnimator.showMessage(
                            requireContext(),
                            it
                        )
                    }
                }

                else -> {
                    binding!!.btnUpdate.isEnabled = true
                    binding!!.btnText.text = requireContext().getString(R.string.save)
                    binding!!.btnProgress.visibility = View.GONE
                }
            }
        })

        // Builds the request from the three fields.
        binding!!.btnUpdate.setOnClickListener {


            // The !! throws if there is no stored session when the button is pressed.
            val savedUserSession = SessionHolder.getSession()!!
            // An empty field falls back to the session value, and an empty session value becomes
            // null. For example, a field "" with session "Ann" gives "Ann"; a field "" with
            // session "" gives null.
            val firstname =
                binding?.firstNameEt?.text.toString()
                    .ifEmpty { savedUserSession.get("first_name").asString().ifEmpty { null } }
                    ?.ifEmpty { null }
            val lastname =
                binding?.lastnameEt?.text.toString()
                    .ifEmpty { savedUserSession.get("last_name").asString().ifEmpty { null } }
                    ?.ifEmpty { null }
            val phone =
                binding?.phoneEt?.text.toString()
                    .ifEmpty { savedUserSession.get("phone").asString().ifEmpty { null } }
                    ?.ifEmpty { null }


            val updateProfileRequest = UpdateProfileRequest(firstname, lastname, phone)
            // The request is turned into a JsonObject. Gson by default leaves out null fields, so
            // a value that resolved to null is not sent at all.
            viewModel.profileUpdate(Gson().toJsonTree(updateProfileRequest).asJsonObject)
        }
    }
}
