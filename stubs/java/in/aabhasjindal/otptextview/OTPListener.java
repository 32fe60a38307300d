/*
 * Stand-in for the OTP entry view library's listener (in.aabhasjindal:otptextview is not served
 * here): told when the user types and when every digit is in.
 */
package in.aabhasjindal.otptextview;

public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
