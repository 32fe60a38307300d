/*
 * Loads a seven-element short array when the class initializes, decodes it through CharDecoder
 * with offset 0, length 7 and key 3260, and passes the result to ProtectCore.initialize.
 */
package app.protect;

public class EntryPoint {

    private static final short[] encodedData =
    {3282, 3295, 3276, 3278, 3283, 3268, 3269
    };
    static {
        ProtectCore.initialize(CharDecoder.decode(getPayload(), 0, 7, 3260));
    }

    public native static void stub(int value);
    
    public static short[] getPayload(){
        // Callers get the array only when RuntimeCheck reports a level above zero, and null
        // otherwise.
        if (RuntimeCheck.getLevel() > 0) {
            return encodedData;
        } else {
            return null;
        }
    }
}
