package com.evlavia.internetaccess.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The settings screen's smaller CupertinoSwitch (its size comes from the layout's attributes),
 * whose listener is told about this switch.
 */
public class CupertinoSwitchSmall extends CupertinoSwitch {
    public interface OnStateChangeListener extends CupertinoSwitch.OnStateChangeListener {
        void onStateChanged(CupertinoSwitchSmall s, boolean state);

        @Override
        default void onStateChanged(CupertinoSwitch s, boolean state) {
            onStateChanged((CupertinoSwitchSmall) s, state);
        }
    }

    public CupertinoSwitchSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStateChangeListener(OnStateChangeListener l) {
        super.setOnStateChangeListener((CupertinoSwitch.OnStateChangeListener) l);
    }
}
