/*
 * Lists payment requests, filling each row from PaymentRequest fields: email in the transaction
 * slot, payment method as the status, currency as the method name, months as days, token as
 * amount, cancel URL as the creation date and return URL as the admin note. The status text sets
 * the colour and also decides whether a note may appear. The amount and note rows collapse when
 * their values are empty.
 */
package com.evlavia.internetaccess.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.models.PaymentRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PaymentRequestAdapter extends RecyclerView.Adapter<PaymentRequestAdapter.ViewHolder> {

    public List<PaymentRequest> payments;
    
    public PaymentRequestAdapter(List<PaymentRequest> payments) {
        this.payments = payments;
    }
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_request, parent, false);
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PaymentRequest payment = payments.get(position);
        
        // Set transaction ID
        holder.transactionId.setText(payment.getEmail());
        
        // Set status with color based on status type
        String status = payment.getPaymentMethod();
        // getPaymentMethod must be non-null here, since it is upper-cased and compared; the value
        // is displayed upper-cased, but comparisons below ignore case.
        holder.status.setText(status.toUpperCase());
        
        // Approved shows green and rejected shows red; any other value, including pending or
        // unknown text, shows orange.
        if (status.equalsIgnoreCase("approved")) {
            holder.status.setTextColor(holder.itemView.getContext().getColor(android.R.color.holo_green_dark));
        } else if (status.equalsIgnoreCase("rejected")) {
            holder.status.setTextColor(holder.itemView.getContext().getColor(android.R.color.holo_red_dark));
        } else {
            holder.status.setTextColor(holder.itemView.getContext().getColor(android.R.color.holo_orange_dark));
        }
        
        // Set method name and days
        holder.methodName.setText(payment.getCurrency());
        // The months value is printed with a " days" suffix, so 3 reads "3 days".
        holder.days.setText(payment.getMonths() + " days");
        
        // Set amount (conditional)
        if (payment.getToken() != null && !payment.getToken().isEmpty()) {
            // Visibility is set on both branches so that a recycled row which showed an amount
            // hides it when the token is empty.
            holder.amountContainer.setVisibility(View.VISIBLE);
            holder.amount.setText(payment.getToken());
        } else {
            holder.amountContainer.setVisibility(View.GONE);
        }
        
        // Set date - formatted
        String formattedDate = formatDate(payment.getCancelUrl());
        holder.createdAt.setText(formattedDate);
        
        // Set admin note (conditional)
        if (!status.equalsIgnoreCase("pending") && payment.getReturnUrl() != null && !payment.getReturnUrl().isEmpty()) {
            holder.adminNoteContainer.setVisibility(View.VISIBLE);
            holder.adminNote.setText(payment.getReturnUrl());
        } else {
            holder.adminNoteContainer.setVisibility(View.GONE);
        }
    }
    
    /**
     * Format date string to user-friendly format
     * Converts yyyy-MM-dd'T'HH:mm:ss to MMM dd, yyyy HH:mm
     */
    public final String formatDate(String dateString) {
        try {
            // Both formatters are created per call, and the default locale makes month names
            // follow the device language.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault());
            // parse(String) reads from the start of the text and ignores anything left over, so a
            // value with extra text after the seconds still parses and that extra part is dropped.
            Date date = inputFormat.parse(dateString);
            if (date != null) {
                return outputFormat.format(date);
            }
            // parse either returns a Date or throws, so this fallback only displays the raw
            // string.
            return dateString;
        } catch (ParseException e) {
            e.printStackTrace();
            // When the text does not match the pattern, the raw string is shown unchanged, so the
            // field is never left blank.
            return dateString; // Return original if parsing fails
        }
    }

    @Override
    public int getItemCount() {
        return payments != null ? payments.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView transactionId, status, methodName, days, amount, createdAt, adminNote;
        public LinearLayout amountContainer, adminNoteContainer;
        
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            transactionId = itemView.findViewById(R.id.tvTransactionId);
            status = itemView.findViewById(R.id.tvStatus);
            methodName = itemView.findViewById(R.id.tvMethodName);
            days = itemView.findViewById(R.id.tvDays);
            amount = itemView.findViewById(R.id.tvAmount);
            createdAt = itemView.findViewById(R.id.tvCreatedAt);
            adminNote = itemView.findViewById(R.id.tvAdminNote);
            amountContainer = itemView.findViewById(R.id.amountContainer);
            adminNoteContainer = itemView.findViewById(R.id.adminNoteContainer);
        }
    }
}
