/*
 * Click listener that holds a Context and a JSONObject, both set once in the constructor, and
 * handles clicks in the native onClick. Loading the class calls NativeSupport.init(3) before
 * setting two single-entry int tables, which hold the same values as DatabaseConfig$b. Two static
 * natives take an owner and two arguments.
 */
package androidx.preference;

import android.content.Context;
import android.view.View;

import com.evlavia.internetaccess.viewmodels.NativeSupport;

import org.json.JSONObject;

public final class DatabaseUtils$b implements View.OnClickListener {

    private static int[] clickHashes;
    private static int[] clickIds;

    static {
        NativeSupport.init(3);
        clickHashes = new int[]{76187157};
        clickIds = new int[]{21175579};
    }

    public final Context context;
    public final JSONObject config;

    public DatabaseUtils$b(Context context, JSONObject config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public final native void onClick(View view);

    public static native void יʻ(Object owner, Object first, Object second);

    public static native void _ۚۖۖ(Object owner, Object first, Object second);

    public static native int[] _᩵ۤᩴ();

    public static native int[] _᩸ᩴ᩻();
}
