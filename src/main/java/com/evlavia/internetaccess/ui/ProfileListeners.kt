package com.evlavia.internetaccess.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.evlavia.internetaccess.AuthActivity
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.data.network.Resource
import com.evlavia.internetaccess.ui.auth.SignUpFragment
import com.evlavia.internetaccess.utils.PreferenceHolder
import com.evlavia.internetaccess.utils.SessionHolder
import com.evlavia.internetaccess.utils.ViewAnimator

/** The profile's logout button: asks the back end to end the session. */
class LogoutClickListener(private val index: Int, private val fragment: ProfileFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.logout()
    }
}

/** The logout's answer: once the back end ends the session, it ends here too and the profile shows a guest. */
class LogoutResultHandler(private val fragment: ProfileFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        binding.btnProgress.visibility = if (value is Resource.Loading<*>) View.VISIBLE else View.GONE
        when (value) {
            is Resource.Success<*> -> {
                PreferenceHolder.preferences!!.edit().remove("token_key").apply()
                SessionHolder.create(null)
                binding.layoutProfileTop.visibility = View.GONE
                binding.layoutAccountType.visibility = View.GONE
                binding.btnLogout.visibility = View.GONE
                binding.layoutNotLogedIn.visibility = View.VISIBLE
            }
            is Resource.Error<*> -> ViewAnimator.showMessage(fragment.requireContext(), value.message.orEmpty())
        }
    }
}

/** The guest's row on the profile: opens the sign-in screens; on the sign-up screen, back to the login. */
class LoginClickListener(private val index: Int, private val fragment: Fragment) : View.OnClickListener {
    constructor(fragment: SignUpFragment) : this(-1, fragment)

    override fun onClick(view: View) {
        if (index == -1) fragment.findNavController().navigateUp()
        else fragment.startActivity(Intent(fragment.requireContext(), AuthActivity::class.java))
    }
}

class ChangePassClickListener(private val index: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().navigate(R.id.action_profile_to_changePassword)
    }
}

class ProfileImageClickListener(private val index: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().navigate(R.id.action_profile_to_editProfile)
    }
}

/**
 * Opens the referral screen from the profile (0) or the settings (1); on the contact screen, the
 * button that sends its form.
 */
class ReferClickListener(private val index: Int, private val fragment: Fragment) : View.OnClickListener {
    constructor(act: ContactUsFragment) : this(-1, act)

    override fun onClick(view: View) {
        when (index) {
            0 -> fragment.findNavController().navigate(R.id.action_profile_to_refer)
            1 -> fragment.findNavController().navigate(R.id.action_setting_to_refer)
            else -> submitContactForm(fragment as ContactUsFragment)
        }
    }
}

class ContactClickListener(private val index: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().navigate(R.id.action_profile_to_contactUs, ContactUsArgs().toBundle())
    }
}

/** Opens the app's store page, where the user rates it. */
class RatingClickListener(private val index: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        openStorePage(fragment)
    }
}

/** Opens the app's store page, where the user updates it. */
class UpdateAppClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        openStorePage(fragment)
    }
}

private fun openStorePage(fragment: Fragment) {
    val packageName = fragment.requireContext().packageName
    try {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}
