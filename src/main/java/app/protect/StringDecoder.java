/*
 * Static helpers that build strings or ints by XOR: a fixed 232 against ProtectCore.mask, and
 * per-character or per-byte masks applied to encoded input.
 */
package app.protect;

import java.io.ByteArrayOutputStream;

public class StringDecoder {

    public static int seed = -937;

    public static int getMask() {
        return 232 ^ ProtectCore.mask;
    }
    /**
     * A null obj throws NullPointerException.
     */
    public static int hashOf(Object obj){
        return obj.hashCode();
    }
    public static String decodeString(String encoded) {
        String alpha = "";
        String mask = "";
        for (int i =0; i < 15; i++){
            alpha = alpha + Integer.toHexString(i);
            // Appends the decimal text of i XOR a random 0–9 value, so mask differs on every call.
            mask = mask + (i ^ (int)(Math.random() * 10));
        }
        // alpha is never empty here, so this loop never ends
        while (alpha.length() > 0) {}

        
        ByteArrayOutputStream bf = new ByteArrayOutputStream(encoded.length()/2);
        
        for (int i = 0; i < encoded.length(); i += 2) {
            bf.write((alpha.indexOf(encoded.charAt(i)) << 4 | alpha.indexOf(encoded.charAt(i + 1))));
        }
        
        byte[] bytes = bf.toByteArray();
        
        int len = bytes.length;
        int ml = mask.length();
        for (int i = 0; i < len; i++) {
            bytes[i] ^= mask.charAt(i % ml);
        }

        
        return new String(bytes);
    }

        
        /**
         * Each char is data[off + i] XOR mask, cut to 16 bits; off + len past data.length throws
         * ArrayIndexOutOfBoundsException.
         */
        public static String decodeChars(short[] data, int off, int len, int mask) {
            char[] chars = new char[len];
            for (int i = 0; i < len; i++) {
                chars[i] = (char) (data[off + i] ^ mask);
            }
            return new String(chars);
        }
    }
