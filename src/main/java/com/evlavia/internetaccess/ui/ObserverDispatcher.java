/*
 * Routes each value of an observed LiveData to one of OrderConfirmation's static dispatch methods,
 * picked by the index fixed at construction. The value arrives as Object and is cast to the
 * response class that index expects, so one observer class serves all four payment answers.
 */
package com.evlavia.internetaccess.ui;

import androidx.lifecycle.Observer;

import com.evlavia.internetaccess.bkashpayment.model.response.CreatePaymentResponse;
import com.evlavia.internetaccess.bkashpayment.model.response.ExecutePaymentResponse;
import com.evlavia.internetaccess.bkashpayment.model.response.GrantTokenResponse;
import com.evlavia.internetaccess.bkashpayment.model.response.QueryPaymentResponse;

/**
 * The order confirmation's observer of the bKash answers: 0 the granted token, 1 the created
 * payment, 2 the queried payment, 3 the executed payment.
 */
public final class ObserverDispatcher implements Observer<Object> {
    private final OrderConfirmation activity;
    private final int index;

    public ObserverDispatcher(OrderConfirmation activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onChanged(Object data) {
        // Any index other than 0, 1 or 2 takes the default branch and is handled as an executed
        // payment; a value of the wrong class for its index throws ClassCastException at the cast.
        switch (index) {
            case 0:
                OrderConfirmation.dispatchGrantTokenResponse(activity, (GrantTokenResponse) data);
                break;
            case 1:
                OrderConfirmation.dispatchCreatePaymentResponse(activity, (CreatePaymentResponse) data);
                break;
            case 2:
                OrderConfirmation.dispatchQueryPaymentResponse(activity, (QueryPaymentResponse) data);
                break;
            default:
                OrderConfirmation.dispatchExecutePaymentResponse(activity, (ExecutePaymentResponse) data);
                break;
        }
    }
}
