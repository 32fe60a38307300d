/*
 * Exposes functions implemented in the native library encryptionlib. All of their behaviour lives
 * in that library.
 */
package com.evlavia.internetaccess.helper;

public class NativeEncryption
{
    static
    {
        // Runs once when the class is initialized. If the library cannot be found, loadLibrary
        // throws UnsatisfiedLinkError and the class fails to load.
        System.loadLibrary("encryptionlib");
    }

    public native String getEncryptionKey();

    public native String getEncryptionKeyExtras();

    public native String getApiEndpoint();

    public native String getBaseDom();

    public native String getSSLDom();

    public native String getSSL();

    public native boolean isDeviceRooted();

    public native void startChecks();

    public native void stopChecks();
}
