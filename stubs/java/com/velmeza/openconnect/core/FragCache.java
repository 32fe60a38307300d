/*
 * Stand-in for the OpenConnect client's FragCache (com.velmeza.openconnect is not served here);
 * the app only locks on the class.
 */
package com.velmeza.openconnect.core;

public class FragCache {
}
