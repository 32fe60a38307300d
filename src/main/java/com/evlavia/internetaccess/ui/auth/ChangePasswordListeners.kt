package com.evlavia.internetaccess.ui.auth

import android.view.View
import androidx.navigation.fragment.findNavController
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.data.model.ResponseSuccess
import com.evlavia.internetaccess.data.network.Resource
import com.evlavia.internetaccess.utils.ViewAnimator

/** Change password: each field is required and the new password must be typed the same twice. */
class ButtonClickListener(private val index: Int, private val fragment: ChangePasswordFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = fragment.binding ?: return
        val current = binding.currentPassEt.text.toString()
        val newPassword = binding.newPassEt.text.toString()
        val confirm = binding.confirmPasswordEt.text.toString()
        val required = fragment.getString(R.string.required)
        binding.currentPassLayout.error = if (current.isEmpty()) required else null
        binding.newPassLayout.error = if (newPassword.isEmpty()) required else null
        binding.confirmPasswordLayout.error = when {
            confirm.isEmpty() -> required
            confirm != newPassword -> fragment.getString(R.string.passwords_differ)
            else -> null
        }
        if (current.isEmpty() || newPassword.isEmpty() || confirm != newPassword) return
        fragment.viewModel.changePassword(current, newPassword)
    }
}

/**
 * The change's answer: done closes the screen; a refusal says why. The view model outlives the
 * screen, so an answer that was already there when the screen opened belongs to an earlier visit.
 */
class ChangePasswordResponseHandler(private val fragment: ChangePasswordFragment) : (Any?) -> Unit {
    private val earlier = fragment.viewModel.changePasswordResponse.value

    override fun invoke(value: Any?) {
        if (value === earlier) return
        val binding = fragment.binding ?: return
        val loading = value is Resource.Loading<*>
        binding.btnProgress.visibility = if (loading) View.VISIBLE else View.GONE
        binding.btnChangePass.isEnabled = !loading
        when (value) {
            is Resource.Success<*> -> {
                ViewAnimator.showMessage(fragment.requireContext(), (value.data as ResponseSuccess).message.orEmpty())
                fragment.findNavController().navigateUp()
            }
            is Resource.Error<*> -> ViewAnimator.showMessage(fragment.requireContext(), value.message.orEmpty())
        }
    }
}
