/*
 * Runnable that captures a Context at construction and does its work in the native run method.
 * Loading the class calls NativeSupport.init(0) first, then sets two single-entry int tables
 * identical to those in DatabaseUtils$a.
 */
package androidx.preference;

import android.content.Context;

import com.evlavia.internetaccess.viewmodels.NativeSupport;

public final class DatabaseConfig$a implements Runnable {

    private static int[] taskHashes;
    private static int[] taskIds;

    static {
        NativeSupport.init(0);
        taskHashes = new int[]{77670959};
        taskIds = new int[]{30674256};
    }

    public final Context context;

    public DatabaseConfig$a(Context context) {
        this.context = context;
    }

    @Override
    public final native void run();

    public static native void יʻ(Object owner);

    public static native int[] _ܽۙ۫();

    public static native void _᩷۫ۗ(Object owner);

    public static native int[] _᩹ᩳ᩶();
}
