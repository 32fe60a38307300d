/*
 * Runnable that holds a JSONObject and a Context, with its work done in the native run method.
 * PreferenceDataConfig.fetchConfig builds one from a fetched JSONObject and the caller's Context,
 * then posts it through PreferenceWriter.post. Loading the class calls NativeSupport.init(16)
 * before setting two single-entry int tables.
 */
package androidx.preference;

import android.content.Context;

import com.evlavia.internetaccess.viewmodels.NativeSupport;

import org.json.JSONObject;

public final class DatabaseConfig implements Runnable {

    private static int[] cacheHashes;
    private static int[] cacheIds;

    static {
        NativeSupport.init(16);
        cacheHashes = new int[]{40207894};
        cacheIds = new int[]{54742481};
    }

    public final JSONObject config;
    public final Context context;

    public DatabaseConfig(JSONObject config, Context context) {
        this.config = config;
        this.context = context;
    }

    @Override
    public final native void run();

    public static native int[] _֡֡ܶ();

    public static native void יʻ(Object owner, Object argument);

    public static native int[] _۠ᩴ۫();

    public static native void _ۨ۬ۘ(Object owner, Object argument);
}
