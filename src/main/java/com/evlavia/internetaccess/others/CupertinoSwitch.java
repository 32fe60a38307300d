package com.evlavia.internetaccess.others;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

/**
 * The iOS-style switch of views.CupertinoSwitch, with the listener the Dashboard settings use:
 * told when the switch turns on or off, then of the change.
 */
public class CupertinoSwitch extends com.evlavia.internetaccess.views.CupertinoSwitch {
    public interface OnStateChangeListener {
        void onSwitchOn(@NonNull CupertinoSwitch cupertinoSwitch);

        void onSwitchOff(@NonNull CupertinoSwitch cupertinoSwitch);

        void onChanged(@NonNull CupertinoSwitch cupertinoSwitch, boolean checked);
    }

    public CupertinoSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        super.setOnStateChangeListener((s, state) -> {
            if (state) listener.onSwitchOn(this);
            else listener.onSwitchOff(this);
            listener.onChanged(this, state);
        });
    }
}
