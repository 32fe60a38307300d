package com.evlavia.internetaccess.bkashpayment;

/**
 * bKash's settings from the app data: whether it is offered, and the checkout's sandbox
 * credentials.
 */
public class Constants {
    public static boolean BKASH_STATUS = false;
    public static String bkashSandboxAppKey = "";
    public static String bkashSandboxAppSecret = "";
    public static String bkashSandboxUsername = "";
    public static String bkashSandboxPassword = "";
}
