/*
 * Declares a public Constants class with no fields, methods or constructors of its own.
 */
package de.blinkt.openvpn;

public class Constants {
}
