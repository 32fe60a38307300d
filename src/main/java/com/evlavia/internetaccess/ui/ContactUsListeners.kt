package com.evlavia.internetaccess.ui

import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.data.model.mailSubject.ResponseMailSubject
import com.evlavia.internetaccess.data.network.Resource
import com.evlavia.internetaccess.utils.ViewAnimator
import com.evlavia.internetaccess.utils.deviceId

/** The mail subjects: offered in the subject list, whose pick the form sends. */
class MailSubjectsHandler(private val act: ContactUsFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = act.binding ?: return
        when (value) {
            is Resource.Success<*> -> {
                binding.layoutLoading.unVeil()
                val subjects = (value.data as ResponseMailSubject).data?.data.orEmpty()
                binding.subjectSpinner.setAdapter(
                    ArrayAdapter(act.requireContext(), android.R.layout.simple_list_item_1, subjects.map { it.name })
                )
                binding.subjectSpinner.setOnItemClickListener { _, _, position, _ ->
                    act.selectedSubjectIndex = subjects[position].id ?: -1
                }
            }
            is Resource.Error<*> -> {
                binding.layoutLoading.unVeil()
                ViewAnimator.showMessage(act.requireContext(), value.message.orEmpty())
            }
        }
    }
}

/** Sends the contact form once each of its fields is filled. */
internal fun submitContactForm(act: ContactUsFragment) {
    val binding = act.binding ?: return
    val name = binding.nameEt.text.toString().trim()
    val email = binding.mailEt.text.toString().trim()
    val message = binding.messageEt.text.toString().trim()
    val required = act.getString(R.string.required)
    binding.subjectLayout.error = if (act.selectedSubjectIndex == -1) required else null
    binding.nameLayout.error = if (name.isEmpty()) required else null
    binding.mailLayout.error = if (email.isEmpty()) required else null
    binding.messageLayout.error = if (message.isEmpty()) required else null
    if (act.selectedSubjectIndex == -1 || name.isEmpty() || email.isEmpty() || message.isEmpty()) return
    act.exploreViewModel.contactUs(name, email, deviceId(act.requireContext()), act.selectedSubjectIndex.toString(), message)
}

/**
 * The answer to a form that was sent (a contact message, an offline payment): while it is on its
 * way the screen's progress shows; then the back end's message, and the screen closes when it
 * was taken.
 */
class ContactUsResponseHandler(private val act: Fragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        act.view?.findViewById<View>(R.id.progressBar)?.visibility =
            if (value is Resource.Loading<*>) View.VISIBLE else View.GONE
        when (value) {
            is Resource.Success<*> -> {
                ViewAnimator.showMessage(act.requireContext(), act.getString(R.string.sent))
                act.findNavController().navigateUp()
            }
            is Resource.Error<*> -> ViewAnimator.showMessage(act.requireContext(), value.message.orEmpty())
        }
    }
}
