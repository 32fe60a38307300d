/*
 * Click listener bound to one Dialog that is stored at construction and never reassigned. onClick
 * and all four static helpers are native. Loading the class calls NativeSupport.init(13) first,
 * then sets two int tables that each hold one entry.
 */
package androidx.preference;

import android.app.Dialog;
import android.view.View;

import com.evlavia.internetaccess.viewmodels.NativeSupport;

public final class DataStoreConfig implements View.OnClickListener {

    private static int[] seedHashes;
    private static int[] seedIds;

    static {
        NativeSupport.init(13);
        seedHashes = new int[]{65863972};
        seedIds = new int[]{24073959};
    }

    public final Dialog dialog;

    public DataStoreConfig(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final native void onClick(View view);

    public static native void יʻ(Object owner, Object argument);

    public static native int[] _ۖ᩸֡();

    public static native int[] _ۚܶܶ();

    public static native void _ܳ᩵۫(Object owner, Object argument);
}
