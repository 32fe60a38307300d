/*
 * Stand-in for the OpenConnect client's native libraries ("openconnect", "openconnect_10",
 * "stoken"), which are absent here: the app only loads them, so the build makes each from this
 * file, which defines nothing. The OpenConnect stand-in in stubs/java does the client's share.
 */
