/*
 * Stand-in for the Crisp chat SDK's Crisp entry point (the SDK is not served here, and the chat
 * is an outside service). It keeps the identity the app gives the chat user: a nickname, and an
 * email only when it is a valid address, as the SDK refuses others.
 */
package im.crisp.client;

import android.util.Patterns;

public final class Crisp {
    private static String userEmail;
    private static String userNickname;

    private Crisp() {
    }

    /** Sets the chat user's email; returns false, and keeps the previous one, when it is not valid. */
    public static synchronized boolean setUserEmail(String email) {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return false;
        }
        userEmail = email;
        return true;
    }

    public static synchronized void setUserNickname(String nickname) {
        userNickname = nickname;
    }
}
