/*
 * Drives the Dashboard's Subscription tab, the OrderConfirmation screen and the manual payment
 * screens in Robolectric, against a Backend that StandIn.start runs for each test, with
 * BillingClient products set or reset per test. Every test reaches the tab through
 * subscriptionTab, which waits until the plans are shown. From there, order clicks the monthly
 * plan and builds OrderConfirmation from the intent the Dashboard queued. A test then either
 * follows the bank transfer gateway into ManualPaymentSubmission and ManualPaymentHistory, or taps
 * the Google Play button. The records the Backend keeps are read back to check what the screens
 * sent.
 */
package com.evlavia.internetaccess.screens

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.evlavia.internetaccess.MainApplication
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.StandIn
import com.evlavia.internetaccess.viewmodels.GlobalViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.Backend

/** screens.Dashboard's Subscription tab, the order screen and the manual payment screens against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SubscriptionScreensTest {
    /**
     * Replaced in every setUp, so each test gets a new Backend with no records from earlier tests.
     */
    private lateinit var backend: Backend
    /**
     * The device id the Backend is given when a test marks a plan as premium; the Dashboard must
     * find its status under this id.
     */
    private val device = "0123456789abcdef"

    @Before
    fun setUp() {
        StandIn.online()
        backend = StandIn.start()
        StandIn.darkThemeOnly()
    }

    @After
    fun tearDown() {
        backend.stop()
        // Clears the products a test set on BillingClient, so a later test sees none unless it
        // sets them again.
        BillingClient.resetForTest()
    }

    /** Opens the Dashboard on its Subscription tab, as the `open_subscription` extra does, once the plans are in. */
    private fun subscriptionTab(): Dashboard {
        // The extra makes the Dashboard open on the Subscription tab instead of its first tab.
        val intent = Intent(RuntimeEnvironment.getApplication(), Dashboard::class.java).putExtra("open_subscription", true)
        val dashboard = Robolectric.buildActivity(Dashboard::class.java, intent).setup().get()
        val vm = (dashboard.application as MainApplication).getViewModel(GlobalViewModel::class.java)
        // Polls until the view model holds products and the "Monthly" label is drawn, since the
        // plans arrive after the activity is set up.
        StandIn.idleUntil { vm.products.value!!.isNotEmpty() && StandIn.findText(dashboard.window.decorView, "Monthly") != null }
        return dashboard
    }

    private fun click(root: View, text: String) {
        // Waits for the label first, because it may be drawn only after a fetch completes.
        StandIn.idleUntil { StandIn.findText(root, text) != null }
        var v: View? = StandIn.findText(root, text)
        // The text usually sits on a view inside the clickable row, so the loop climbs to the
        // first clickable ancestor; if none is clickable, v ends null and the !! below fails the
        // test.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    /** Picks the monthly plan on the Subscription tab and opens the order screen it starts. */
    private fun order(dashboard: Dashboard = subscriptionTab()): OrderConfirmation {
        click(dashboard.window.decorView, "Monthly")
        // nextStartedActivity takes the intent off the shadow's queue, so it can be read once; the
        // intent then builds the screen as Android would.
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(OrderConfirmation::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(OrderConfirmation::class.java, next).setup().get()
    }

    @Test
    fun subscriptionShowsThePremiumStatus() {
        // Marks the device premium on the yearly plan with a start and an expiry timestamp; the
        // tab must name the plan "Yearly" and show the expiry as day, month and year.
        backend.setSPremium(device, "plan_year", "2026-01-01T00:00:00Z", "2099-01-31T00:00:00Z")
        val root = subscriptionTab().window.decorView
        // Waits on the premium container because the status comes from the back end after the tab
        // opens.
        StandIn.idleUntil { root.findViewById<View>(R.id.premiumUserContainer).visibility == View.VISIBLE }
        assertEquals(View.GONE, root.findViewById<View>(R.id.freeUserSubscriptionContainer).visibility)
        assertEquals("Yearly", root.findViewById<TextView>(R.id.tvActivePlanName).text.toString())
        assertEquals("31 Jan, 2099", root.findViewById<TextView>(R.id.tvExpiryDate).text.toString())
    }

    @Test
    fun aPlanOpensTheOrderScreenWithItsProductAndTheGateways() {
        val dashboard = subscriptionTab()
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.freeUserSubscriptionContainer).visibility)
        val order = order(dashboard)
        // The plan row passes its product id and its day count of 30 to the order screen.
        assertEquals("premium_month", order.intent.getStringExtra("product_sku"))
        assertEquals(30, order.intent.getIntExtra("product_day_count", 0))
        assertEquals("Monthly", order.binding.tvSelectedPlan.text.toString())
        // The price comes from the plan data, not from Play Billing, since no products were set on
        // BillingClient in this test.
        assertEquals("$4.99", order.binding.tvPlanPrice.text.toString())
        // The "30 days access" text appears later than the plan name, so it is polled; the gateway
        // list is checked once it is there.
        StandIn.idleUntil { StandIn.findText(order.binding.root, "30 days access") != null }
        assertNotNull(StandIn.findText(order.binding.root, "Bank transfer"))
    }

    @Test
    fun aManualPaymentIsSentOnlyWithATransactionIdAndListedInTheHistory() {
        val order = order()
        click(order.binding.root, "Bank transfer")
        val next = shadowOf(order).nextStartedActivity
        // The bank transfer row hands its gateway id to the submission screen.
        assertEquals("gw1", next.getStringExtra("gateway_id"))
        val submission = Robolectric.buildActivity(ManualPaymentSubmission::class.java, next).setup().get()
        // Submitting with an empty transaction id is refused with a toast, and nothing is sent, as
        // the single record below proves.
        submission.findViewById<View>(R.id.btnSubmitPayment).performClick()
        assertEquals("Please enter transaction ID", ShadowToast.getTextOfLatestToast())
        submission.findViewById<EditText>(R.id.etTransactionId).setText("TX42")
        submission.findViewById<View>(R.id.btnSubmitPayment).performClick()
        // progressDialog is null until a submit starts, so this holds only once the dialog was
        // shown and then dismissed.
        StandIn.idleUntil { submission.progressDialog?.isShowing == false }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // single fails on zero or on more than one record, so exactly the second submit reached
        // the back end.
        val sent = backend.records("manualPayment").single()
        assertEquals("TX42", sent.get("transaction_id").asString)
        assertEquals("pending", sent.get("status").asString)

        order.binding.ivHistory.performClick()
        // The history icon's intent is taken from the order screen's queue and built into
        // ManualPaymentHistory.
        val history = Robolectric.buildActivity(ManualPaymentHistory::class.java, shadowOf(order).nextStartedActivity).setup().get()
        StandIn.idleUntil { StandIn.findText(history.recyclerView, "TX42") != null }
        // The row shows the pending status in upper case.
        assertNotNull(StandIn.findText(history.recyclerView, "PENDING"))
    }

    @Test
    fun aCancelledPlayPurchaseLeavesTheUserFree() {
        // Play Billing gives prices in micros, so 4_990_000 is 4.99 in USD, on a one-month period.
        BillingClient.setProductsForTest(listOf(ProductDetails.forTest("premium_month", "offer", "$4.99", 4_990_000, "USD", "P1M")))
        val order = order()
        order.binding.btnPayWithGoogle.performClick()
        // The purchase ends as cancelled here; the test waits for its toast.
        StandIn.idleUntil { ShadowToast.getTextOfLatestToast() == "Payment cancelled" }
        assertFalse(order.viewModel.isPremium.value!!)
        // After the cancel, the user stays free and the order screen stays open.
        assertFalse(order.isFinishing)
    }
}
