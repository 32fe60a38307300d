package com.evlavia.internetaccess.bkashpayment;

import androidx.lifecycle.MutableLiveData;

import com.galsaren.popupdialog.PopupDialog;

/**
 * bKash's settings from the app data: whether it is offered, and the checkout's sandbox
 * credentials; and the state of the payment under way: its progress dialog, amount, payment id,
 * the granted token, and whether the checkout page reported success.
 */
public class Constants {
    public static boolean BKASH_STATUS = false;
    public static String bkashSandboxAppKey = "";
    public static String bkashSandboxAppSecret = "";
    public static String bkashSandboxUsername = "";
    public static String bkashSandboxPassword = "";

    public static PopupDialog pd;
    public static String amount = "";
    public static String paymentIDBkash = "";
    public static String sessionIdToken = "";
    public static MutableLiveData<Boolean> liveData = new MutableLiveData<>();
}
