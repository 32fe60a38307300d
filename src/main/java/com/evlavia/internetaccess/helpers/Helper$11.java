/*
 * Submit handler for the feedback dialog: it checks that the email and reason fields are not
 * empty, then closes the dialog, resets the connection count, shows a thank-you message and sends
 * the review without waiting for it. The request carries Helper's name, city, country, IP and
 * device id plus the typed email, reason and star rating, and its result goes to Helper$11$1.
 */
package com.evlavia.internetaccess.helpers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.android.gms.internal.ads.Uy;

class Helper$11 implements View.OnClickListener {
    final Helper owner;
    final EditText emailInput;
    final EditText reasonInput;
    final AlertDialog alertDialog;
    final RatingBar ratingBar;

    public Helper$11(Helper owner, EditText emailInput, EditText reasonInput, AlertDialog alertDialog, RatingBar ratingBar) {
        this.owner = owner;
        this.emailInput = emailInput;
        this.reasonInput = reasonInput;
        this.alertDialog = alertDialog;
        this.ratingBar = ratingBar;
    }

    @Override
    public void onClick(View v) {
            // Only emptiness is checked; on a blank field the error text goes on that field, the
            // field takes focus and the early return leaves the dialog open.
            if (emailInput.getText().toString().isEmpty()) {
                emailInput.setError(owner.getTranslatedText("valid_email", "Valid email required!"));
                emailInput.requestFocus();
                return;
            }
            if (reasonInput.getText().toString().isEmpty()) {
                reasonInput.setError(owner.getTranslatedText("valid_reason", "Valid reason required!"));
                reasonInput.requestFocus();
                return;
            }
            String email = emailInput.getText().toString();
            String reason = reasonInput.getText().toString();
            ApiBuilder apiBuilder = new ApiBuilder(owner.context);
            alertDialog.dismiss();
            owner.resetTotalConnection();
            Uy.p(owner, "thanks_feedback", "Thanks for the feedback!", owner.context, 0);
            // The float rating is sent as text through String.valueOf, e.g. 3.5 gives "3.5" and 4
            // gives "4.0".
            apiBuilder.getApiClient().b(apiBuilder.submitReview(owner.getName(), email, owner.getCity(), owner.getCountry(), owner.getIP(), owner.getDeviceId(), reason, String.valueOf(ratingBar.getRating()))).f(new Helper$11$1(this));
        }
}
