/*
 * Runnable that captures a Context at construction and runs natively. Loading the class calls
 * NativeSupport.init(1) first, then sets two single-entry int tables with the same values as
 * DatabaseConfig$a.
 */
package androidx.preference;

import android.content.Context;

import com.evlavia.internetaccess.viewmodels.NativeSupport;

public final class DatabaseUtils$a implements Runnable {

    private static int[] taskHashes;
    private static int[] taskIds;

    static {
        NativeSupport.init(1);
        taskHashes = new int[]{77670959};
        taskIds = new int[]{30674256};
    }

    public final Context context;

    public DatabaseUtils$a(Context context) {
        this.context = context;
    }

    @Override
    public final native void run();

    public static native void יʻ(Object owner);

    public static native int[] _ۛۗܳ();

    public static native void _ᩴۗ(Object owner);

    public static native int[] _᩸᩹();
}
