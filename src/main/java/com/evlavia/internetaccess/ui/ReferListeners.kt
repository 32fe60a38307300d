/*
 * Drives the referral screen from its view model's results and one button. MyReferralHandler shows
 * the user's code and count, and wires the invite button to share that code. UseReferralHandler
 * reports the outcome of redeeming a code and, on success, requests the user's referral data
 * again. ForgotEmailBackClickListener with index 1 checks the typed code and sends it with the
 * device id; any other index only goes back.
 */
package com.evlavia.internetaccess.ui

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.data.model.ads.ResponseUseReferral
import com.evlavia.internetaccess.data.model.referral.ResponseMyReferral
import com.evlavia.internetaccess.data.network.Resource
import com.evlavia.internetaccess.utils.ViewAnimator
import com.evlavia.internetaccess.utils.deviceId

/** The user's own invitation code and what it has earned; the invite button shares the code. */
class MyReferralHandler(private val fragment: ReferFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null binding means the view is gone, and the value is dropped.
        val binding = fragment.binding ?: return
        when (value) {
            is Resource.Loading<*> -> binding.layoutLoading.veil()
            is Resource.Success<*> -> {
                binding.layoutLoading.unVeil()
                val data = (value.data as ResponseMyReferral).data
                binding.invitationCode.text = data?.code
                // A missing total shows as 0, and missing achievements as an empty text, in the
                // formatted string.
                binding.achievements.text =
                    fragment.getString(R.string.referred_count, data?.totalReferred ?: 0, data?.achievements.orEmpty())
                // The listener is replaced on each success, so sharing always uses the code
                // captured from the latest result.
                binding.btnInviteFriend.setOnClickListener {
                    val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.invite_message, data?.code.orEmpty()))
                    fragment.startActivity(Intent.createChooser(share, fragment.getString(R.string.invite_friend)))
                }
            }
            is Resource.Error<*> -> {
                binding.layoutLoading.unVeil()
                ViewAnimator.showMessage(fragment.requireContext(), value.message.orEmpty())
            }
        }
    }
}

/** The answer to a referral code the user entered. */
class UseReferralHandler(private val fragment: ReferFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        when (value) {
            is Resource.Success<*> -> {
                binding.referralCodeLayout.error = null
                // Clears the field and its error so that the next code starts fresh.
                binding.referralCodeEt.setText("")
                ViewAnimator.showMessage(fragment.requireContext(), (value.data as ResponseUseReferral).message.orEmpty())
                // Asks the view model for the user's own referral data again after a code is
                // accepted.
                fragment.viewModel.myReferral()
            }
            is Resource.Error<*> -> binding.referralCodeLayout.error = value.message
        }
    }
}

/** On the referral screen (1), sends the code the user entered; elsewhere (0) goes back. */
class ForgotEmailBackClickListener(private val index: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Index 1 is used only with a ReferFragment, and the cast below throws for any other
        // fragment.
        if (index != 1) {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            return
        }
        val refer = fragment as ReferFragment
        val binding = refer.binding ?: return
        // Surrounding spaces are trimmed, so a code of only spaces counts as empty and is
        // rejected.
        val code = binding.referralCodeEt.text.toString().trim()
        if (code.isEmpty()) {
            binding.referralCodeLayout.error = fragment.getString(R.string.required)
            return
        }
        refer.viewModel.useReferral(code, deviceId(fragment.requireContext()))
    }
}
