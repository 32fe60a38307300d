package com.evlavia.internetaccess.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evlavia.internetaccess.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.skydoves.androidveil.VeilLayout

/** View binding for plans: the views its screen looks up, built by the screen itself. */
class PlansBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val duration: TextView,
    @JvmField val endDate: TextView,
    @JvmField val layoutLoading: VeilLayout,
    @JvmField val layoutSubscribedAlready: LinearLayout,
    @JvmField val layoutToolbar: LayoutToolbarBinding,
    @JvmField val name: TextView,
    @JvmField val price: TextView,
    @JvmField val startDate: TextView,
    @JvmField val tabLayout: TabLayout,
    @JvmField val viewPager: ViewPager2
)

/** View binding for fragment_refer: the views its screen looks up, built by the screen itself. */
class FragmentReferBinding(
    @JvmField val root: ScrollView,
    @JvmField val achievements: TextView,
    @JvmField val btnClose: ImageView,
    @JvmField val btnInviteFriend: MaterialCardView,
    @JvmField val btnUseReferral: ImageView,
    @JvmField val invitationCode: TextView,
    @JvmField val layoutLoading: VeilLayout,
    @JvmField val referralCodeEt: TextInputEditText,
    @JvmField val referralCodeLayout: TextInputLayout
)

/** View binding for fragment_contact_us: the views its screen looks up, built by the screen itself. */
class FragmentContactUsBinding(
    @JvmField val root: LinearLayout,
    @JvmField val btnSubmit: MaterialCardView,
    @JvmField val layoutLoading: VeilLayout,
    @JvmField val layoutToolbar: LayoutToolbarBinding,
    @JvmField val mailEt: TextInputEditText,
    @JvmField val mailLayout: TextInputLayout,
    @JvmField val messageEt: TextInputEditText,
    @JvmField val messageLayout: TextInputLayout,
    @JvmField val nameEt: TextInputEditText,
    @JvmField val nameLayout: TextInputLayout,
    @JvmField val subjectLayout: TextInputLayout,
    @JvmField val subjectSpinner: AutoCompleteTextView
)

/** View binding for fragment_filter_application: the views its screen looks up, built by the screen itself. */
class FragmentFilterApplicationBinding(
    @JvmField val root: LinearLayout,
    @JvmField val btnDisableAll: TextView,
    @JvmField val btnEnableAll: TextView,
    @JvmField val layoutToolbar: LayoutToolbarBinding,
    @JvmField val progressBar: ProgressBar,
    @JvmField val recyclerApp: RecyclerView,
    @JvmField val textActiveAppsCount: TextView,
    @JvmField val textTotalAppsCount: TextView
)

/** View binding for fragment_private_browser: the views its screen looks up, built by the screen itself. */
class PrivateBrowserBinding(
    @JvmField val root: LinearLayout,
    @JvmField val backButton: MaterialCardView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val searchEt: EditText,
    @JvmField val webView: WebView
)

/** View binding for fragment_setting: the views its screen looks up, built by the screen itself. */
class FragmentSettingBinding(
    @JvmField val root: LinearLayout,
    @JvmField val arrowAboutApp: ImageView,
    @JvmField val arrowSettings: ImageView,
    @JvmField val btnAboutApp: MaterialCardView,
    @JvmField val btnChangeLanguage: MaterialCardView,
    @JvmField val btnContactUs: MaterialCardView,
    @JvmField val btnFaq: MaterialCardView,
    @JvmField val btnRefer: MaterialCardView,
    @JvmField val btnRemoveAds: MaterialCardView,
    @JvmField val btnSetting: MaterialCardView,
    @JvmField val layoutAboutApp: LinearLayout,
    @JvmField val layoutLoading: VeilLayout,
    @JvmField val layoutSettings: LinearLayout,
    @JvmField val toolbar: LayoutToolbarBinding,
    @JvmField val recyclerLegalInformation: RecyclerView,
    @JvmField val recyclerSocial: RecyclerView,
    @JvmField val switchAutoConnect: SwitchMaterial,
    @JvmField val switchKillSwitch: SwitchMaterial,
    @JvmField val switchNotification: SwitchMaterial,
    @JvmField val switchOptimizeNetwork: SwitchMaterial,
    @JvmField val textCopyright: TextView,
    @JvmField val textDevelopedBy: TextView,
    @JvmField val textEmail: TextView,
    @JvmField val textPhone: TextView,
    @JvmField val textSelectedLanguage: TextView
)

/** View binding for fragment_faqs: the views its screen looks up, built by the screen itself. */
class FragmentFaqsBinding(
    @JvmField val root: LinearLayout,
    @JvmField val layoutToolbar: LayoutToolbarBinding,
    @JvmField val recyclerFaqs: RecyclerView
)

/** View binding for fragment_offline_payment: the views its screen looks up, built by the screen itself. */
class FragmentOfflinePaymentBinding(
    @JvmField val root: LinearLayout,
    @JvmField val btnCompleteOrder: MaterialCardView,
    @JvmField val description: TextView,
    @JvmField val layoutToolbar: LayoutToolbarBinding,
    @JvmField val progressBar: ProgressBar,
    @JvmField val transactionIdEt: TextInputEditText,
    @JvmField val transactionIdLayout: TextInputLayout
)

/** View binding for fragment_details: the views its screen looks up, built by the screen itself. */
class FragmentDetailsBinding(
    @JvmField val root: LinearLayout,
    @JvmField val description: TextView,
    @JvmField val layoutToolbar: LayoutToolbarBinding
)

/** View binding for fragment_change_password: the views its screen looks up, built by the screen itself. */
class FragmentChangePasswordBinding(
    @JvmField val root: LinearLayout,
    @JvmField val btnChangePass: MaterialCardView,
    @JvmField val btnProgress: ProgressBar,
    @JvmField val btnText: TextView,
    @JvmField val confirmPasswordEt: TextInputEditText,
    @JvmField val confirmPasswordLayout: TextInputLayout,
    @JvmField val currentPassEt: TextInputEditText,
    @JvmField val currentPassLayout: TextInputLayout,
    @JvmField val layoutToolbar: LayoutToolbarBinding,
    @JvmField val newPassEt: TextInputEditText,
    @JvmField val newPassLayout: TextInputLayout
)

/** View binding for fragment_edit_profile: the views its screen looks up, built by the screen itself. */
class FragmentEditProfileBinding(
    @JvmField val root: ScrollView,
    @JvmField val btnProgress: ProgressBar,
    @JvmField val btnText: TextView,
    @JvmField val btnUpdate: MaterialCardView,
    @JvmField val firstNameEt: TextInputEditText,
    @JvmField val firstNameLayout: TextInputLayout,
    @JvmField val lastNameLayout: TextInputLayout,
    @JvmField val lastnameEt: TextInputEditText,
    @JvmField val layoutToolbar: LayoutToolbarBinding,
    @JvmField val phoneEt: TextInputEditText,
    @JvmField val profileImage: ShapeableImageView
)

/** View binding for item_faqs: the views its screen looks up, built by the screen itself. */
class ItemFaqsBinding(
    @JvmField val root: LinearLayout,
    @JvmField val answer: TextView,
    @JvmField val question: TextView
)

/** View binding for item_filter_app: the views its screen looks up, built by the screen itself. */
class ItemFilterAppBinding(
    @JvmField val root: LinearLayout,
    @JvmField val appLogo: ImageView,
    @JvmField val appTitle: TextView,
    @JvmField val switchControl: SwitchMaterial
)

/** View binding for item_legal: the views its screen looks up, built by the screen itself. */
class ItemLegalBinding(
    @JvmField val root: LinearLayout,
    @JvmField val title: TextView
)

/** View binding for item_offline_plan. */
class ItemOfflinePlanBinding(
    @JvmField val root: LinearLayout,
    @JvmField val image: ImageView,
    @JvmField val selector: MaterialRadioButton,
    @JvmField val title: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ItemOfflinePlanBinding {
            val view = inflater.inflate(R.layout.item_offline_plan, parent, false) as LinearLayout
            return ItemOfflinePlanBinding(view, view.findViewById(R.id.image), view.findViewById(R.id.selector), view.findViewById(R.id.title))
        }
    }
}

/** View binding for item_plan. */
class ItemPlanBinding(
    @JvmField val root: LinearLayout,
    @JvmField val period: TextView,
    @JvmField val price: TextView,
    @JvmField val selector: MaterialRadioButton,
    @JvmField val title: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ItemPlanBinding {
            val view = inflater.inflate(R.layout.item_plan, parent, false) as LinearLayout
            return ItemPlanBinding(view, view.findViewById(R.id.period), view.findViewById(R.id.price), view.findViewById(R.id.selector), view.findViewById(R.id.title))
        }
    }
}
