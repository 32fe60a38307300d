package standin

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.evlavia.internetaccess.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import im.crisp.client.Crisp
import me.ibrahimsn.lib.SmoothBottomBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The stand-ins of the outside libraries (stubs/java) that the main screen and its tabs call. */
@RunWith(RobolectricTestRunner::class)
class LibraryStandInsTest {
    @Test
    fun bottomBarMakesATabPerMenuItemAndTellsThePickedOne() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.menu, "@menu/bottom_nav_menu")
            .build()
        val bar = SmoothBottomBar(RuntimeEnvironment.getApplication(), attrs)
        assertEquals(5, bar.childCount)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.plans), (bar.getChildAt(1) as TextView).text)
        assertEquals(0, bar.itemActiveIndex)
        assertTrue(bar.getChildAt(0).isSelected)

        val picked = mutableListOf<Int>()
        bar.setOnItemSelectedListener { position -> picked += position; true }
        bar.getChildAt(3).performClick()
        bar.getChildAt(3).performClick()
        assertEquals(listOf(3), picked)
        assertEquals(3, bar.itemActiveIndex)
        assertTrue(bar.getChildAt(3).isSelected)
        assertFalse(bar.getChildAt(0).isSelected)
    }

    @Test
    fun consentIsNotRequiredAndNoFormIsShown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val consent = UserMessagingPlatform.getConsentInformation(activity)
        assertEquals(ConsentInformation.ConsentStatus.UNKNOWN, consent.consentStatus)
        assertFalse(consent.canRequestAds())

        var updated = false
        consent.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(),
            { updated = true }, { error -> throw AssertionError(error.message) })
        assertTrue(updated)
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent.consentStatus)
        assertTrue(consent.canRequestAds())
        assertFalse(consent.isConsentFormAvailable)
        assertEquals(ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED,
            consent.privacyOptionsRequirementStatus)

        var loadError: FormError? = null
        UserMessagingPlatform.loadConsentForm(activity, { throw AssertionError("no form exists") }, { loadError = it })
        assertEquals(FormError.ErrorCode.INVALID_OPERATION, loadError!!.errorCode)
        var dismissed = false
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { error -> assertNull(error); dismissed = true }
        assertTrue(dismissed)
    }

    @Test
    fun adsFailToLoadWithNoFillOnTheMainThread() {
        val context = RuntimeEnvironment.getApplication()
        val errors = mutableListOf<LoadAdError>()
        var initialized = false
        MobileAds.initialize(context) { initialized = true }
        InterstitialAd.load(context, "unit", AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) = throw AssertionError("no ads here")
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper())
                errors += loadAdError
            }
        })
        RewardedAd.load(context, "unit", AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) = throw AssertionError("no ads here")
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                errors += loadAdError
            }
        })
        assertTrue(errors.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(initialized)
        assertEquals(listOf(AdRequest.ERROR_CODE_NO_FILL, AdRequest.ERROR_CODE_NO_FILL), errors.map { it.code })
    }

    @Test
    fun chatTakesOnlyAValidEmail() {
        assertTrue(Crisp.setUserEmail("user@example.com"))
        assertFalse(Crisp.setUserEmail("N/A"))
    }
}
