/*
 * Declares native methods implemented in the encryptionlib library. The static block loads that
 * library when the class is first initialized, which happens before any of these methods can be
 * called.
 */
package com.evlavia.internetaccess.utils;

public class Bridge {

    public native String getAPIBaseURL();
    public native String aesDecrypt(String encryptedBase64);
    public native boolean isDebuggerAttached();
    public native boolean isHooked();
    public native boolean isDeviceRooted();
    public native boolean isDeviceSecure();
    public native int getSecurityStatus();

    static {
        System.loadLibrary("encryptionlib");
    }
}
