/*
 * Click listener that captures a Context and a JSONObject at construction and leaves the click
 * handling to the native onClick. Loading the class calls NativeSupport.init(2) before setting two
 * single-entry int tables, the same values DatabaseUtils$b uses. Two of its four static natives
 * take an owner plus two arguments.
 */
package androidx.preference;

import android.content.Context;
import android.view.View;

import com.evlavia.internetaccess.viewmodels.NativeSupport;

import org.json.JSONObject;

public final class DatabaseConfig$b implements View.OnClickListener {

    private static int[] clickHashes;
    private static int[] clickIds;

    static {
        NativeSupport.init(2);
        clickHashes = new int[]{76187157};
        clickIds = new int[]{21175579};
    }

    public final Context context;
    public final JSONObject config;

    public DatabaseConfig$b(Context context, JSONObject config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public final native void onClick(View view);

    public static native void יʻ(Object owner, Object first, Object second);

    public static native void _ۗۜ᩶(Object owner, Object first, Object second);

    public static native int[] _ۨ۠ۘ();

    public static native int[] _ܽ۫ۖ();
}
