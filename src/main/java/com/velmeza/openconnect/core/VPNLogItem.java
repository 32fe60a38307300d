/*
 * Holds one log entry: a millisecond timestamp plus a message.
 */
package com.velmeza.openconnect.core;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VPNLogItem implements Serializable {
    public long timestamp;
    public String message;

    @Override
    public final String toString() {
        Date date = new Date(this.timestamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
        );
        // The result is the local-time date, a space, then the message, so "Connected" becomes
        // "<yyyy-MM-dd HH:mm:ss> Connected".
        return new StringBuilder(simpleDateFormat.format(date) + " ")
                .append(this.message).toString();
    }
}
