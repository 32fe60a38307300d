/*
 * Static helpers around a JSON config. fetchConfig obtains a JSONObject and posts a DatabaseConfig
 * task that carries it. handleConfig reads flags from such an object to decide whether to call
 * PreferenceWriter.show, and keeps a show counter in SharedPreferences. onActionClick launches a
 * string taken from the object, and onButtonTouch and dismissDialog act as view callbacks. Loading
 * the class calls NativeSupport.init(29) first, then fills the lookup tables, takes the shared
 * executor and creates a Handler on PreferenceWriter.mainLooper(). Most members are native, and
 * every Java method is static.
 */
package androidx.preference;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle._u5abu6e1u1a76;

import com.evlavia.internetaccess.viewmodels.NativeSupport;
import com.evlavia.internetaccess.viewmodels.PreferenceWriter;
import com.evlavia.internetaccess.viewmodels.ViewSupport;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public class PreferenceDataConfig {

    private static int[] flagTable;
    private static int[] limitTable;
    private static int[] bitTable;
    private static int[] keyTable;
    private static int[] keyIds;
    private static int[] positionTable;
    private static int[] countTable;
    private static int[] offsetTable;
    private static int[] versionTable;
    private static int[] idTable;
    private static int[] maskTable;
    private static int[] sizeTable;
    private static short[] shortTable;
    private static final ExecutorService executor;
    private static final Handler handler;

    static {
        NativeSupport.init(29);
        flagTable = new int[]{84368850, 68997607, 42993395, 63522037, 33275276, 70759857, 38236685, 22152711,
                67431869, 82307420, 60498378};
        limitTable = new int[]{99716894, 89116372, 19660925, 92703378, 90255588, 6150501, 49165657, 95926299, 49846767,
                6878692, 3860480};
        bitTable = new int[]{90779, 56743363, 2264762};
        keyTable = new int[]{57630847};
        keyIds = new int[]{88862749};
        positionTable = new int[]{64429840};
        countTable = new int[]{43346437, 11345130};
        offsetTable = new int[]{25769519, 38755606, 30108796, 41026577, 85358613, 60778945, 7448690, 69078540, 14219825,
                71797874, 77897158, 39280884, 81710866, 46643597, 28619387, 50431528, 65831923, 87205295, 98927080,
                49342572, 48718388, 86809474, 90683028, 63945084, 12408561, 23357733, 6110230, 2962760, 49387008,
                21812331, 8409312, 50506917, 88162678, 26036951, 57088799, 41001249, 98279966, 19053321, 13742606};
        versionTable = new int[]{44868361};
        idTable = new int[]{38097826};
        maskTable = new int[]{40146369};
        sizeTable = new int[]{37687119};
        shortTable = new short[]{-10638, -10656, -10641, -10638, -10708, -10638, -10652, -10637, -10648, -10649,
                -10708, -10644, -10652, -10651, -10648, -10636, -10644, 11778, 11776, 11793, 957, 931, 932, 942, 933,
                957, 32339, 32348, 32342, 32320, 32349, 32347, 32342, 32284, 32347, 32348, 32326, 32343, 32348, 32326,
                32284, 32339, 32337, 32326, 32347, 32349, 32348, 32284, 32356, 32379, 32375, 32357, -9003, -9010, -9015,
                -9007, -8990, -9009, -9017, -9014, -9015, -9023, -4539, -4524, -4541, -4542, -4529, -4526, -4523,
                -12032, -12021, -11999, -11994, -11979, -12024, -11995, -11976, -9274, -9270, -9269, -9263, -9257,
                -9270, -9271, -9241, -9252, -9226, -9267, -9270, -9262, -9242, -9270, -9264, -9269, -9263, -5828, -5866,
                -5871, -5886, -5836, -5857, -5858, -5863, -5864, -5864, -16383, -16371, -16364, -16321, -16380, -16381,
                -16357, -16337, -16381, -16359, -16382, -16360, -13483, -13480, -13488, -13475, -13474, -13482, -13458,
                -13486, -13474, -13500, -13473, -13499, 1750, 1757, 1759, 1753, 1740, 1745, 1742, 1757, 1786, 1741,
                1740, 1740, 1751, 1750, 1773, 1738, 1748, -4027, -4012, -4010, -4010, -4010, -4010, -4010, -4010, -4010,
                -3508, -3503, -3508, -3500, -3491, -6344, -6358, -6363, -6344, -6298, -6344, -6354, -6343, -6366, -6355,
                -6298, -6362, -6354, -6353, -6366, -6338, -6362, -7626, -7642, -7642, -7642, -7642, -7642, -7642, -7255,
                -7263, -7241, -7241, -7259, -7261, -7263, -11004, -7308, -7382, -7366, -7306, -2234, -2221, -2221,
                -2221, -2221, -2221, -2221, -5364, -5353, -5360, -5368, -5327, -5350, -5352, -5346, -5365, -5354, -5367,
                -5350, -5315, -5366, -5365, -5365, -5360, -5359, -11524, -11545, -11552, -11528, -11553, -11552, -11524,
                -11546, -11525, -11546, -11527, -11542, -11571, -11526, -11525, -11525, -11552, -11551, -10607, -10622,
                -10622, -10619, -10509, -10508, -10508, -4689, -4700, -4698, -4704, -4683, -4696, -4681, -4700, -4733,
                -4684, -4683, -4683, -4690, -4689, -4715, -4700, -4679, -4683, -3558, -3579, -3559, -3581, -3554, -3581,
                -3556, -3569, -3544, -3553, -3554, -3554, -3579, -3580, -3522, -3569, -3566, -3554};
        // The single shared executor for the class, obtained once at load time from
        // _u5abu6e1u1a76._ۤ֫ܶ().
        executor = _u5abu6e1u1a76._ۤ֫ܶ();
        // The handler is bound to the looper returned by PreferenceWriter.mainLooper(), so
        // runnables posted through it run on that looper's thread.
        handler = new Handler(PreferenceWriter.mainLooper());
    }

    public static native void initialize(Context context);

    public static native int ʻʽˈיˏˆˉˏʻ(Object owner);

    private static native int ʽʻˋʻ(Context context, int value);

    /**
     * The parameters match a (Dialog, View) click callback. Only the dialog is passed on, to
     * _u5abu6e1u1a76._᩹ᩳۚ, and the view is never read.
     */
    static void dismissDialog(Dialog dialog, View view) {
        int guard;
        do {
            _u5abu6e1u1a76._᩹ᩳۚ(dialog);
            guard = NativeSupport.dismissGuards()[0];
        } while (guard >= 0 && guard % (0x5677942 ^ guard) == 0);
    }

    static void fetchConfig(Context context) {
        // The JSONObject is fetched synchronously on the calling thread. Any further handling
        // happens later, in the native run of the DatabaseConfig task posted below, not in this
        // method.
        JSONObject object = _u5abu6e1u1a76._۫ᩳ᩶();
        // The task goes to ViewSupport.dispatcher() rather than to this class's own executor or
        // handler, and it carries the caller's context along with the JSON.
        PreferenceWriter.post(ViewSupport.dispatcher(), new DatabaseConfig(object, context));
        int guard = NativeSupport.loadGuards()[0];
        if (guard >= 0) {
            int masked;
            do {
                masked = guard & (0x1ccf552 ^ guard);
                guard = 35652105;
            } while (masked != 35652105);
            return;
        }
    }

    // Shows the config dialog; when limited, only until the stored show count reaches the configured maximum.
    static void handleConfig(JSONObject object, Context context) {
        // The loop body runs only while three conditions hold: the object is non-null, its flag
        // under the key decoded from range 52–62 is true (a missing flag counts as false), and
        // _u5abu6e1u1a76._᩵ܰۗ accepts the string read under range 62–69 together with the text
        // decoded from range 69–77. A null object leaves at once and touches no preferences.
        while (object != null && NativeSupport.optBoolean(object, NativeSupport.decode(52, 62, -9050), false)
                && _u5abu6e1u1a76._᩵ܰۗ(ViewSupport.optString(object, NativeSupport.decode(62, 69, -4570),
                NativeSupport.defaultText()), NativeSupport.decode(69, 77, -11968))) {
            // A missing key counts as limited, because the default passed here is true.
            boolean limited = NativeSupport.optBoolean(object, NativeSupport.decode(77, 95, -9307), true);
            SharedPreferences preferences = NativeSupport.getSharedPreferences(context, NativeSupport.decode(95, 105, -5769), 0);
            if (limited) {
                // A missing or zero maximum means there is no cap, because the check below treats
                // 0 as unlimited.
                int maxShows = _u5abu6e1u1a76._ܺ᩷ۚ(object, NativeSupport.decode(105, 117, -16276), 0);
                String countKey = NativeSupport.decode(117, 129, -13519);
                int shownCount = NativeSupport.getInt(preferences, countKey, 0);
                // Worked example: with maxShows 3 and a stored count of 2, 2 < 3 holds, so show is
                // called and the count becomes 3. On the next call 3 < 3 fails and the loop breaks
                // without showing.
                if (maxShows == 0 || shownCount < maxShows) {
                    PreferenceWriter.show(context, object);
                    int firstGuard = NativeSupport.configGuards()[0];
                    if (firstGuard >= 0 && firstGuard % (0x3827fe3 ^ firstGuard) == 90779) {}
                    // The count is raised only after show returns, so an exception thrown by show
                    // leaves the stored count unchanged.
                    PreferenceWriter.apply(PreferenceWriter.putInt(PreferenceWriter.edit(preferences), countKey, shownCount + 1));
                    int secondGuard = NativeSupport.configGuards()[1];
                    if (secondGuard >= 0) {
                        int masked;
                        do {
                            masked = secondGuard & (0x50270dc ^ secondGuard);
                            secondGuard = 39945475;
                        } while (masked != 39945475);
                        return;
                    }
                }
                // This ends a limited pass. When the cap has already been reached, nothing has
                // been shown on the way here.
                break;
            }
            // On the unlimited path, show is called every time the loop conditions hold, and the
            // stored count is never read or written.
            PreferenceWriter.show(context, object);
            int guard = NativeSupport.configGuards()[2];
            if (guard < 0 || guard % (0x19ae1e6 ^ guard) != 0) {
                break;
            }
        }
    }

    public static native ExecutorService ʽˉʿˑʾʻˏʿʽ();

    /**
     * These natives share the (start, end, key) parameter shape of the NativeSupport.decode calls
     * in handleConfig and onActionClick.
     */
    private static native String ʽˎיʿˉˏʼ(int start, int end, int key);

    public static native Handler ʽיˋˊˉ();

    public static native int ʿˋˋˊˉˊˏˉʼ(Object owner, int value);

    public static native Button ˆˈˆˏ(Object owner, Object first, Object second);

    private static native Button ˈʻʻ(Context context, String first, String second);

    private static native JSONObject ˈʻʾ();

    private static native void ˈˑˑʼיʼ(Context context, String value);

    public static native short[] ˊʿˑ();

    public static native void ˋˉʻˊ(Context context, JSONObject config);

    public static native void ˎˆˋʼʻʼˈ(Object owner, Object argument);

    // Dims the touched view while pressed and restores it on release or cancel.
    static boolean onButtonTouch(View view, MotionEvent event) {
        while (true) {
            // The values 0, 1 and 3 are those of MotionEvent.ACTION_DOWN, ACTION_UP and
            // ACTION_CANCEL.
            switch (_u5abu6e1u1a76._ᩴ۫۠(event)) {
                case 0:
                    {
                        // A 0.7 alpha gives the pressed look. Other actions, such as ACTION_MOVE
                        // (2), fall to the default case and leave the alpha as it is.
                        ViewSupport.setAlpha(view, 0.7F);
                        int guard = ViewSupport.touchGuards()[1];
                        if (guard >= 0) {
                            int masked;
                            do {
                                masked = guard & (0x1ac6f0f ^ guard);
                                guard = 69856;
                            } while (masked != 69856);
                        }
                        break;
                    }
                case 1:
                case 3:
                    {
                        // Both ACTION_UP and ACTION_CANCEL restore full opacity, so a press that
                        // slides off the view and is cancelled does not leave it dimmed.
                        ViewSupport.setAlpha(view, 1.0F);
                        int guard = ViewSupport.touchGuards()[0];
                        if (guard >= 0 && guard % (0x2d21f98 ^ guard) == 0) {
                            continue;
                        }
                        break;
                    }
                default:
                    break;
            }
            // When used as a View.OnTouchListener, returning false leaves the event unconsumed, so
            // the view's own handlers, such as its click listener, still receive it after the
            // alpha change.
            return false;
        }
    }

    public static native JSONObject ˏˈʽיˋˑˏˏ();

    static void onActionClick(Context context, JSONObject object, View view) {
        // The string is read from the object under the key decoded from range 129–146, then passed
        // with the context to ViewSupport.launch. The clicked view is not read.
        ViewSupport.launch(context, NativeSupport.optString(object, NativeSupport.decode(129, 146, 1720)));
        int guard = _u5abu6e1u1a76._᩺۠ܳ()[0];
        if (guard >= 0) {
            int masked;
            do {
                masked = guard & (0x2d9c44 ^ guard);
                guard = 64094992;
            } while (masked != 64094992);
            return;
        }
    }

    public static native String ˑʽיˉʼˑ(int start, int end, int key);

    public static native int _֡ܿ(Object owner);

    public static native int[] _֨᩸ۗ();

    public static native int[] _֫ܽۗ();

    private static native int יˏˎˉʻʿ(Context context);

    public static native ExecutorService _ۖ᩸();

    public static native int[] _ۘ();

    public static native int[] _ۘ᩺۠();

    public static native void _ۚ֨ۗ(Object owner, Object argument);

    public static native int[] _ۛۘۘ();

    public static native int _ۛ᩺(Object owner, int value);

    public static native Button _۠ۡۗ(Object owner, Object first, Object second);

    public static native int[] _۠ۤ᩵();

    public static native short[] _ۧ֡ۗ();

    public static native JSONObject _ۧۤۗ();

    public static native int[] _ۧ۫ܶ();

    public static native int[] _ܰܶܳ();

    public static native int[] _ܶ֨ܶ();

    public static native int[] _ܶۙۖ();

    public static native Handler _᩵ۢܳ();

    public static native String _᩶۫֡(int start, int end, int key);

    public static native int[] _᩶ᩴ();

    public static native int[] _᩺ۜۚ();
}
