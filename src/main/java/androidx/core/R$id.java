/*
 * Holds forty-five int id resource constants for the core package, each a static final field with
 * a distinct value. Because the initializers are constants, Java copies these values into any
 * class that reads them, so a changed value reaches such classes only after they are rebuilt.
 */
package androidx.core;

public abstract class R$id {
    /**
     * The fields a through h, together with transient__2, implements__2, instanceof__2 and
     * synchronized__2, lie between 2131297101 and 2131297113, and no field takes 2131297110.
     */
    public static final int a = 2131297105;
    /**
     * The other thirty-three fields fill every value from 2131296274 to 2131296306 exactly once,
     * so one more field inside that run would duplicate an existing value.
     */
    public static final int abstract_ = 2131296301;
    public static final int b = 2131297106;
    public static final int break_ = 2131296281;
    public static final int c = 2131297107;
    public static final int case_ = 2131296277;
    public static final int catch_ = 2131296282;
    public static final int class_ = 2131296283;
    public static final int const_ = 2131296284;
    public static final int continue_ = 2131296302;
    public static final int d = 2131297108;
    public static final int default_ = 2131296296;
    public static final int e = 2131297109;
    public static final int else_ = 2131296278;
    public static final int extends_ = 2131296297;
    public static final int f = 2131297111;
    public static final int final_ = 2131296285;
    public static final int finally_ = 2131296298;
    public static final int for_ = 2131296274;
    public static final int g = 2131297112;
    public static final int goto_ = 2131296279;
    public static final int h = 2131297113;
    public static final int implements__2 = 2131297102;
    public static final int import_ = 2131296289;
    public static final int instanceof__2 = 2131297103;
    public static final int interface__2 = 2131296305;
    public static final int native_ = 2131296290;
    public static final int new_ = 2131296275;
    public static final int package_ = 2131296299;
    public static final int private_ = 2131296300;
    public static final int protected__2 = 2131296306;
    public static final int public_ = 2131296291;
    public static final int return_ = 2131296292;
    public static final int static_ = 2131296293;
    public static final int strictfp__2 = 2131296303;
    public static final int super_ = 2131296286;
    public static final int switch_ = 2131296294;
    public static final int synchronized__2 = 2131297104;
    public static final int this_ = 2131296280;
    public static final int throw_ = 2131296287;
    public static final int throws_ = 2131296295;
    public static final int transient__2 = 2131297101;
    public static final int try__2 = 2131296276;
    public static final int volatile__2 = 2131296304;
    public static final int while_ = 2131296288;
}
