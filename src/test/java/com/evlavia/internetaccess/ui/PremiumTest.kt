/*
 * Covers the premium flow reached from Dashboard, under Robolectric and against a StandIn back
 * end. It lists plans, opens an order, pays through Play billing, Razorpay, bKash or a manual
 * transfer, and handles coupons and referral codes from the profile tab. setUp points the API and
 * bKash base URLs at that server through system properties and resets the billing client before
 * any activity is built. Each step clicks to open the next screen, and follow waits for the queued
 * intent and builds that activity from it, chaining Dashboard, Premium, OrderConfirmation and the
 * payment screens. Toasts, dialogs, back-end records and approve calls confirm each outcome.
 */
package com.evlavia.internetaccess.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.StandIn
import com.evlavia.internetaccess.bkashpayment.BkashPaymentMethod
import com.evlavia.internetaccess.helper.AppDataLoader
import com.evlavia.internetaccess.helper.Helper
import com.google.android.material.navigation.NavigationView
import com.squareup.picasso.PicassoProvider
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import standin.Backend

/** The D line's Premium, its payments, coupons and referrals, reached from ui.Dashboard, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PremiumTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        StandIn.online()
        backend = StandIn.start()
        System.setProperty("internetaccess.apiEndpoint", backend.baseUrl() + "d")
        System.setProperty("internetaccess.bkashBase", backend.baseUrl() + "bkash/")
        ShadowVpnService.setPrepareResult(null)
        // Runs in every setUp and before the one test that calls setProductsForTest, so each test
        // starts from BillingClient's reset state.
        BillingClient.resetForTest()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        StandIn.darkThemeOnly()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("internetaccess.apiEndpoint")
        System.clearProperty("internetaccess.bkashBase")
    }

    /** ui.Dashboard once the app data is in. */
    private fun dashboard(): Dashboard {
        val dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        // A non-empty "processGoogleBilling" value shows that the app data has been stored, so
        // Premium finds its plans.
        StandIn.idleUntil { Helper(dashboard).getString("processGoogleBilling").isNotEmpty() }
        return dashboard
    }

    private inline fun <reified T : Activity> follow(from: Activity): T {
        // Waits first because these screens start the next one after an asynchronous reply. peek
        // leaves the intent queued for nextStartedActivity to take.
        StandIn.idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        val next = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(T::class.java, next).setup().get()
    }

    /** The first row of a list, once it is laid out. */
    private fun row(list: ListView): View {
        // Rows exist only once the adapter is filled and laid out. getChildAt(0) is then the first
        // visible row.
        StandIn.idleUntil { list.childCount > 0 }
        return list.getChildAt(0)
    }

    /** Drawer -> Premium -> the first plan -> its order. */
    private fun order(): OrderConfirmation {
        val dashboard = dashboard()
        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.plan, 0)
        val premium = follow<Premium>(dashboard)
        row(premium.findViewById(R.id.subscription_list)).findViewById<View>(R.id.subscription).performClick()
        return follow(premium)
    }

    /** The profile tab's row id opens its screen. */
    private inline fun <reified T : Activity> fromProfile(id: Int): T {
        val dashboard = dashboard()
        // Child 3 of the bottom bar is its fourth tab. The wait covers that tab's rows being
        // inflated before the id is clicked.
        dashboard.findViewById<ViewGroup>(R.id.bottomBar).getChildAt(3).performClick()
        StandIn.idleUntil { dashboard.findViewById<View>(id) != null }
        dashboard.findViewById<View>(id).performClick()
        return follow(dashboard)
    }

    private fun toast(text: String) = StandIn.idleUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun aListedPlanOpensItsOrder() {
        val order = order()
        assertEquals("Monthly", order.findViewById<TextView>(R.id.sub_title).text.toString())
        // The first listed plan is Monthly, and its price is shown as the back end gives it.
        assertEquals("$4.99", order.findViewById<TextView>(R.id.sub_price).text.toString())
    }

    @Test
    fun aCancelledPlayPurchaseLeavesTheUserFree() {
        // A single monthly product is offered. Tapping Play billing then ends in a setup-failure
        // toast, no started activity, a free user and no recorded purchase.
        BillingClient.setProductsForTest(listOf(ProductDetails.forTest("premium_monthly", "offer", "$4.99", 4_990_000, "USD", "P1M")))
        val order = order()
        order.findViewById<View>(R.id.google_play).performClick()
        toast("Failed to set up billing. Please try again later.")
        assertNull(shadowOf(order).nextStartedActivity)
        assertFalse(Helper(order).isPremium)
        assertEquals(0, backend.records("googlePlay").size)
    }

    @Test
    fun aRazorpayFailureShowsItsDialog() {
        val order = order()
        order.findViewById<View>(R.id.pay_with_razor).performClick()
        // Razorpay's checkout screen tells the result only through the activity's listener.
        order.onPaymentError(0, "Payment cancelled by user", null)
        // The Razorpay issue dialog is recognised by its description view in the latest dialog
        // shown.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.razorPayIssueDescription))
    }

    /** Pays the order with bKash; the payer approves on the payment page when approve, else leaves it. */
    private fun payWithBkash(approve: Boolean): OrderConfirmation {
        val order = order()
        order.findViewById<View>(R.id.pay_with_bkash).performClick()
        StandIn.idleUntil { shadowOf(order).peekNextStartedActivity() != null }
        // Approval must happen before the payment page is followed, using the paymentID that the
        // order put on the intent. Without it, the flow ends in the cancel dialog.
        if (approve) backend.approveBkashPayment(shadowOf(order).peekNextStartedActivity().getStringExtra("paymentID"))
        val page = follow<BkashPaymentMethod>(order)
        val web = page.findViewById<WebView>(R.id.WebView)
        // The WebView loads nothing here: the page's answer is fetched and the client told where it ends.
        val pay = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header, where the payment page would send
        // the payer, can be passed to onPageFinished as the finished URL.
        pay.instanceFollowRedirects = false
        shadowOf(web).webViewClient.onPageFinished(web, pay.getHeaderField("Location"))
        return order
    }

    @Test
    fun aCancelledBkashPaymentShowsItsDialog() {
        payWithBkash(false)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.bkashPaymentIssueDescription))
    }

    @Test
    fun anApprovedBkashPaymentActivatesPremium() {
        val order = payWithBkash(true)
        // After the toast, reloading the app data must turn isPremium on. The callback is empty
        // because the wait polls the helper itself.
        toast("Activated Premium, Restarting!")
        val helper = Helper(order)
        AppDataLoader.load(order, helper) {}
        StandIn.idleUntil { helper.isPremium }
    }

    @Test
    fun aManualPaymentIsSentAndListed() {
        val order = order()
        // The first payment-method row opens ManualPayment.
        row(order.findViewById(R.id.listViewPaymentMethods)).findViewById<View>(R.id.root).performClick()
        val manual = follow<ManualPayment>(order)
        manual.findViewById<EditText>(R.id.et_user_credential).setText("01711111111")
        manual.findViewById<View>(R.id.btn_submit).performClick()
        // A credential without a transaction id is refused with an error on the transaction field.
        assertEquals("Enter a valid transaction id!", manual.findViewById<EditText>(R.id.et_user_trx_id).error.toString())
        manual.findViewById<EditText>(R.id.et_user_trx_id).setText("TRX123")
        manual.findViewById<View>(R.id.btn_submit).performClick()
        val premium = follow<Premium>(manual)
        premium.findViewById<View>(R.id.history).performClick()
        val history = follow<ManualPaymentHistory>(premium)
        // The submitted transaction id must appear in the history list fetched from the back end.
        StandIn.idleUntil { StandIn.findText(history.window.decorView, "TRX123") != null }
        backend.approveManualPayment("TRX123") // the back end keeps it waiting for approval
    }

    @Test
    fun aCouponIsQueriedAndClaimed() {
        val coupon = fromProfile<QueryCoupon>(R.id.frame_coupon)
        val code = coupon.findViewById<EditText>(R.id.et_coupon_code)
        // Three codes give three outcomes: an expired code is refused, a code with an accented
        // letter gets a different message, and the plain lowercase code is accepted and shown in
        // upper case.
        code.setText("old2020")
        coupon.findViewById<View>(R.id.btn_submit).performClick()
        toast("Invalid or expired coupon code!")
        code.setText("wélcome7")
        coupon.findViewById<View>(R.id.btn_submit).performClick()
        toast("Valid coupon code required!")
        code.setText("welcome7")
        coupon.findViewById<View>(R.id.btn_submit).performClick()
        StandIn.idleUntil { coupon.findViewById<TextView>(R.id.tv_code).text.toString() == "Code - WELCOME7" }
        coupon.findViewById<View>(R.id.btn_claim).performClick()
        toast("Premium activated!")
        // A second claim is refused because the first one started a subscription.
        coupon.findViewById<View>(R.id.btn_claim).performClick()
        toast("Cannot claim as there is subscription already running!")
    }

    @Test
    fun aReferCodeIsSubmittedOnceAndWithdrawIsRefused() {
        val refer = fromProfile<ReferDetails>(R.id.frame_refer_details)
        val code = refer.findViewById<EditText>(R.id.et_refer_code)
        // The device's own code is refused. A code belonging to another device is accepted once
        // and refused on a second submit. Withdrawing is refused while the user has fewer than 10
        // referrals.
        code.setText(Helper(refer).referCode)
        refer.findViewById<View>(R.id.btn_submit).performClick()
        toast("You can't use your own refer code!")
        code.setText(backend.referCode("friend-device"))
        refer.findViewById<View>(R.id.btn_submit).performClick()
        toast("Refer Success!")
        refer.findViewById<View>(R.id.btn_submit).performClick()
        toast("You have already used a refer code!")
        refer.findViewById<View>(R.id.btn_withdraw).performClick()
        toast("A minimum of 10 referrals is required to withdraw!")
    }
}
