/*
 * Robolectric tests of how PaymentRequestAdapter fills a row. bind builds an adapter over a
 * one-item list, creates a holder under a throwaway FrameLayout parent and binds position 0, and
 * the tests read the holder's views. One test covers an approved request. The other covers a
 * pending request with an empty amount, a note text and an unparsable date.
 */
package com.evlavia.internetaccess.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.evlavia.internetaccess.models.PaymentRequest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentRequestAdapterTest {

    private PaymentRequestAdapter.ViewHolder bind(PaymentRequest request) {
        Context context = RuntimeEnvironment.getApplication();
        PaymentRequestAdapter adapter = new PaymentRequestAdapter(Arrays.asList(request));
        // The FrameLayout serves only as the parent for inflation, and view type 0 is passed.
        PaymentRequestAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void approvedRequestShowsAmountNoteAndGreenStatus() {
        // amount, currency(method), description, email(trx id), name, token(amount), months(days),
        // paymentMethod(status), returnUrl(note), cancelUrl(date), customerId
        PaymentRequest request = new PaymentRequest("", "bKash", "", "TRX42", "", "500", 30,
                "approved", "Activated", "2026-01-05T10:30:00", "");
        PaymentRequestAdapter.ViewHolder holder = bind(request);

        assertEquals("TRX42", holder.transactionId.getText().toString());
        // The status is shown upper-cased, "approved" becoming "APPROVED".
        assertEquals("APPROVED", holder.status.getText().toString());
        // The colour is resolved in the holder's context, the same way the adapter would.
        assertEquals(holder.itemView.getContext().getColor(android.R.color.holo_green_dark),
                holder.status.getCurrentTextColor());
        // The day count is shown with a suffix: 30 becomes "30 days".
        assertEquals("30 days", holder.days.getText().toString());
        assertEquals(View.VISIBLE, holder.amountContainer.getVisibility());
        assertEquals("500", holder.amount.getText().toString());
        // The timestamp is reformatted as abbreviated month, day, year, then hour and minute.
        assertEquals("Jan 05, 2026 10:30", holder.createdAt.getText().toString());
        assertEquals(View.VISIBLE, holder.adminNoteContainer.getVisibility());
    }

    @Test
    public void pendingRequestHidesNoteAndEmptyAmount() {
        PaymentRequest request = new PaymentRequest("", "Nagad", "", "TRX7", "", "", 7,
                "Pending", "not yet", "bad date", "");
        PaymentRequestAdapter.ViewHolder holder = bind(request);

        // A status written "Pending" still maps to orange.
        assertEquals(holder.itemView.getContext().getColor(android.R.color.holo_orange_dark),
                holder.status.getCurrentTextColor());
        // An empty amount string hides the whole amount container.
        assertEquals(View.GONE, holder.amountContainer.getVisibility());
        // The note container stays hidden even though a note text is set, so a note alone does not
        // show it.
        assertEquals(View.GONE, holder.adminNoteContainer.getVisibility());
        // A date that cannot be parsed is shown as given rather than failing.
        assertEquals("bad date", holder.createdAt.getText().toString());
    }
}
