/*
 * Runnable that holds a JSONObject and a Context and does its work in the native run method. It
 * has the same shape as DatabaseConfig, whose constructor also takes the JSON first and the
 * Context second. Loading the class calls NativeSupport.init(5) and then sets two single-entry int
 * tables.
 */
package androidx.preference;

import android.content.Context;

import com.evlavia.internetaccess.viewmodels.NativeSupport;

import org.json.JSONObject;

public final class DatabaseUtils implements Runnable {

    private static int[] cacheHashes;
    private static int[] cacheIds;

    static {
        NativeSupport.init(5);
        cacheHashes = new int[]{40207894};
        cacheIds = new int[]{54742481};
    }

    public final JSONObject config;
    public final Context context;

    public DatabaseUtils(JSONObject config, Context context) {
        this.config = config;
        this.context = context;
    }

    @Override
    public final native void run();

    public static native void יʻ(Object owner, Object argument);

    public static native void _ۘۗ֡(Object owner, Object argument);

    public static native int[] _ۨۘۘ();

    public static native int[] _ܺ֨۠();
}
