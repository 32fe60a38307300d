/*
 * Click, switch and result handlers for the settings screen and a few neighbouring screens.
 * Switches write booleans to the shared preferences, and the premium switches refuse to turn on
 * for a non-premium session. Observers fill sections from view-model results while the view still
 * exists. Click listeners navigate, toggle collapsible sections, or submit another screen's form,
 * chosen by an index or by the constructor that built them. The language choice writes a code to
 * the preferences and recreates the activity.
 */
package com.evlavia.internetaccess.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.evlavia.internetaccess.DetailsFragmentArgs
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.data.adapters.AdapterFaqs
import com.evlavia.internetaccess.data.adapters.AdapterLegal
import com.evlavia.internetaccess.data.model.faqs.ResponseFaqs
import com.evlavia.internetaccess.data.model.generalSettings.ResponseGeneralSettings
import com.evlavia.internetaccess.data.model.legalInformation.ResponseLegalInformation
import com.evlavia.internetaccess.data.model.request.RequestSubscription
import com.evlavia.internetaccess.data.model.socialAccount.ResponseSocialAccount
import com.evlavia.internetaccess.data.model.socialAccount.SocialAccountData
import com.evlavia.internetaccess.data.network.Resource
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel
import com.evlavia.internetaccess.ui.auth.SignUpFragment
import com.evlavia.internetaccess.ui.auth.submitSignUp
import com.evlavia.internetaccess.utils.PreferenceHolder
import com.evlavia.internetaccess.utils.SessionHolder
import com.evlavia.internetaccess.utils.ViewAnimator

/** Keeps whether the user wants notifications. */
class NotificationSwitchListener(private val fragment: SettingFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // apply updates the in-memory value at once and writes it to disk later; the preferences
        // must be set before the first toggle, or the !! throws.
        PreferenceHolder.preferences!!.edit().putBoolean("notification", isChecked).apply()
    }
}

/**
 * A switch that only premium users may turn on: for others it turns back off and says so;
 * otherwise its state is kept under key.
 */
open class PremiumSwitchListener(private val fragment: Fragment, private val key: String) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Turning a switch off is always allowed; only turning it on is checked.
        if (isChecked && !SessionHolder.isPremium()) {
            // Setting isChecked here calls this listener again with false, and that call passes
            // the check and stores false under key.
            button.isChecked = false
            ViewAnimator.showMessage(fragment.requireContext(), fragment.getString(R.string.premium_only))
            return
        }
        PreferenceHolder.preferences!!.edit().putBoolean(key, isChecked).apply()
    }
}

/**
 * These three subclasses differ only in the preference key they store under.
 */
class KillSwitchListener(fragment: SettingFragment) : PremiumSwitchListener(fragment, "kill_switch")

class OptimizeNetworkListener(fragment: SettingFragment) : PremiumSwitchListener(fragment, "optimize_network")

class AutoConnectListener(fragment: SettingFragment) : PremiumSwitchListener(fragment, "auto_connect")

/** The back end's general settings: who made the app and how to reach them. */
class GeneralSettingsObserver(private val fragment: SettingFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        when (value) {
            is Resource.Success<*> -> {
                binding.layoutLoading.unVeil()
                // Only the first settings entry is used; when there is none, the section keeps its
                // old text even though the veil is already lifted.
                val settings = (value.data as ResponseGeneralSettings).data?.data?.firstOrNull() ?: return
                binding.textDevelopedBy.text = settings.developedBy
                // Null entries are dropped and the rest are shown one per line.
                binding.textEmail.text = settings.emails.orEmpty().filterNotNull().joinToString("\n")
                binding.textPhone.text = settings.phones.orEmpty().filterNotNull().joinToString("\n")
                binding.textCopyright.text = settings.copyright
            }
            is Resource.Error<*> -> binding.layoutLoading.unVeil()
        }
    }
}

/** The legal pages, each opening in the details screen. */
class LegalInformationObserver(private val fragment: SettingFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        // Loading and errors leave the list as it was.
        if (value !is Resource.Success<*>) return
        val pages = (value.data as ResponseLegalInformation).data?.data.orEmpty()
        // Each success sets a new layout manager and adapter, which replace the previous list
        // entirely.
        binding.recyclerLegalInformation.layoutManager = LinearLayoutManager(fragment.requireContext())
        // Tapping a page opens the details screen with its name and text; a missing name or text
        // becomes an empty string.
        binding.recyclerLegalInformation.adapter = AdapterLegal(pages) { page ->
            fragment.findNavController().navigate(R.id.action_setting_to_details,
                DetailsFragmentArgs(page.name.orEmpty(), page.description.orEmpty()).toBundle())
        }
    }
}

/** The app's social accounts, one icon each that opens its page. */
class SocialAccountsObserver(private val fragment: SettingFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        if (value !is Resource.Success<*>) return
        val accounts = (value.data as ResponseSocialAccount).data.orEmpty()
        binding.recyclerSocial.layoutManager = LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerSocial.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = accounts.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Converts 48 dp to pixels, so at density 2.0 each square icon is 96 px.
                val size = (48 * parent.resources.displayMetrics.density).toInt()
                val icon = ImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(size, size) }
                // The holder needs no fields because the ImageView is the whole item.
                return object : RecyclerView.ViewHolder(icon) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Reads from the list captured at this success; a later success builds a new
                // adapter instead of changing this one.
                val account: SocialAccountData = accounts[position]
                (holder.itemView as ImageView).run {
                    contentDescription = account.name
                    load(account.icon)
                    setOnClickListener { fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(account.link))) }
                }
            }
        }
    }
}

/** The settings row: opens or closes the settings under it. */
class SettingClickListener(private val index: Int, private val fragment: SettingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = fragment.binding ?: return
        toggle(binding.layoutSettings, binding.arrowSettings)
    }
}

/**
 * The next state comes from the current visibility, so INVISIBLE also counts as closed and opens.
 * The arrow turns 90 degrees when open and back to 0 when closed.
 */
private fun toggle(section: View, arrow: View) {
    val open = section.visibility != View.VISIBLE
    section.visibility = if (open) View.VISIBLE else View.GONE
    arrow.rotation = if (open) 90f else 0f
}

/**
 * 0: back; 1: the offline payment's complete order, which sends the transaction id (one is
 * required) for the package paid; 2: the about row, which opens or closes the about section.
 */
class ClickListener private constructor(
    private val index: Int,
    private val fragment: Fragment?,
    private val coupon: QueryCoupon?
) : View.OnClickListener {
    /**
     * Outside the coupon screen, index picks the branch in onClick.
     */
    constructor(index: Int, fragment: Fragment) : this(index, fragment, null)

    /** The coupon screen's buttons: 0 back, 1 submit (look the code up), 2 claim. */
    constructor(activity: QueryCoupon, index: Int) : this(index, null, activity)

    override fun onClick(view: View) {
        // A listener built for the coupon screen sends every index to QueryCoupon and never
        // reaches the fragment branches; index 2 and above claim.
        if (coupon != null) {
            when (index) {
                0 -> QueryCoupon.onToolbarClick(coupon, view)
                1 -> QueryCoupon.onSubmitClick(coupon, view)
                else -> QueryCoupon.onClaimClick(coupon, view)
            }
            return
        }
        // The fragment constructor always sets fragment, so this holds whenever coupon is null.
        val fragment = fragment!!
        when (index) {
            1 -> {
                val payment = fragment as OfflinePaymentFragment
                val binding = payment.binding ?: return
                val transactionId = binding.transactionIdEt.text.toString().trim()
                // A blank id stops here with an error on the field, and nothing is sent.
                if (transactionId.isEmpty()) {
                    binding.transactionIdLayout.error = fragment.getString(R.string.required)
                    return
                }
                binding.transactionIdLayout.error = null
                // The package id comes from the navigation arguments that the plans page built,
                // and it goes with the transaction id in the subscription request.
                val args = payment.paymentArgs.value as OfflinePaymentArgs
                (payment.viewModel.value as ExploreViewModel).transactionConfirm(RequestSubscription(transactionId, args.packageId))
            }
            2 -> {
                // Index 2 requires a SettingFragment, and the cast throws for any other fragment.
                val binding = (fragment as SettingFragment).binding ?: return
                toggle(binding.layoutAboutApp, binding.arrowAboutApp)
            }
            else -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}

class FaqClickListener(private val fragment: SettingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().navigate(R.id.action_setting_to_faqs)
    }
}

class ContactUsClickListener(private val index: Int, private val fragment: SettingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().navigate(R.id.action_setting_to_contactUs, ContactUsArgs().toBundle())
    }
}

/** Remove ads (0): the plans that take them away; on the sign-up screen (1), its sign-up button. */
class RemoveAdsClickListener(private val index: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Index 1 is only for a SignUpFragment; every other index navigates to the plans.
        if (index == 1) submitSignUp(fragment as SignUpFragment)
        else fragment.findNavController().navigate(R.id.action_setting_to_plans)
    }
}

/** Lets the user pick one of the languages the settings name; the screens then show it. */
class LanguageClickListener(private val fragment: SettingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val codes = fragment.resources.getStringArray(R.array.language_codes)
        val names = fragment.resources.getStringArray(R.array.language_names)
        // The stored language's position in codes marks the checked item; a code not in the list
        // gives -1, and then no item is checked.
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.language)
            .setSingleChoiceItems(names, codes.indexOf(PreferenceHolder.getLanguage())) { dialog, which ->
                PreferenceHolder.putString("language", codes[which])
                dialog.dismiss()
                // Dismisses the dialog first, then recreates the activity, which rebuilds its
                // views.
                fragment.requireActivity().recreate()
            }
            .show()
    }
}

/** The FAQ list. */
class FaqsResponseHandler(private val fragment: FaqsFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        when (value) {
            is Resource.Success<*> -> {
                binding.recyclerFaqs.layoutManager = LinearLayoutManager(fragment.requireContext())
                // Null FAQ entries are removed before the list goes to AdapterFaqs, and each
                // success replaces the adapter.
                binding.recyclerFaqs.adapter = AdapterFaqs((value.data as ResponseFaqs).data?.data.orEmpty().filterNotNull())
            }
            is Resource.Error<*> -> ViewAnimator.showMessage(fragment.requireContext(), value.message.orEmpty())
        }
    }
}
