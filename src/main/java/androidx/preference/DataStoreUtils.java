/*
 * Click listener bound to one Dialog that is fixed at construction. onClick and the four static
 * helpers are native. Loading the class calls NativeSupport.init(20), then sets two single-entry
 * int tables whose values match those in DataStoreConfig.
 */
package androidx.preference;

import android.app.Dialog;
import android.view.View;

import com.evlavia.internetaccess.viewmodels.NativeSupport;

public final class DataStoreUtils implements View.OnClickListener {

    private static int[] seedHashes;
    private static int[] seedIds;

    static {
        NativeSupport.init(20);
        seedHashes = new int[]{65863972};
        seedIds = new int[]{24073959};
    }

    public final Dialog dialog;

    public DataStoreUtils(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final native void onClick(View view);

    public static native void יʻ(Object owner, Object argument);

    public static native void _ۗ᩶(Object owner, Object argument);

    public static native int[] _ۢۚ᩵();

    public static native int[] _᩵ܶܶ();
}
