package com.evlavia.internetaccess.helper;

/**
 * Razorpay's settings from the app data: whether it is offered, and its keys.
 */
public class ConfigRazorPay {
    public static boolean RAZOR_PAY_STATUS = false;
    public static String API_KEY = "";
    public static String SECRET_KEY = "";
}
