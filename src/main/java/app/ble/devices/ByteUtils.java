/*
 * Static helpers for encoding and checking values exchanged with devices: parse a colon-separated
 * MAC into six bytes, write and read big-endian unsigned integers, pack a password into six
 * zero-padded bytes, read zero-terminated strings, and map light modes to and from integer codes.
 * Each check throws IllegalArgumentException with an English-formatted message naming the given
 * label. toBytes and readInt use the same byte order, so readInt(0, n, toBytes(n, v, label))
 * returns v for any v from 0 to that size's maximum.
 */
package app.ble.devices;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lighting.LightMode;

public final class ByteUtils {
   public static byte[] parseMac(String label, String mac) {
      if (mac != null) {
         // Colons are stripped and exactly 12 characters must remain, so "AA:BB:CC:DD:EE:FF" gives
         // six bytes 0xAA through 0xFF; null or any other length falls through to the exception
         // below.
         String hex = mac.replace(":", "");
         if (hex.length() == 12) {
            byte[] bytes = new byte[6];

            for(int i = 0; i < hex.length() / 2; ++i) {
               // Each two-character pair is decoded as hex; a non-hex pair makes Integer.decode
               // throw NumberFormatException rather than the labelled message, and pairs above 7F
               // wrap to negative bytes.
               bytes[i] = (byte)Integer.decode("0x" + hex.substring(i * 2, i * 2 + 2)).intValue();
            }

            return bytes;
         }
      }

      throw new IllegalArgumentException(String.format(Locale.ENGLISH, "%s %s invalid", label, mac));
   }

   public static void checkArrayLength(String label, int expectedLength, Object array) throws IllegalArgumentException {
      // Works for any array type through reflection; a non-array argument makes Array.getLength
      // throw IllegalArgumentException as well.
      int length = Array.getLength(array);
      if (length != expectedLength) {
         throw new IllegalArgumentException(String.format(Locale.ENGLISH, "%s length must be %d, current is %d", label, expectedLength, length));
      }
   }

   public static void checkSupported(String label, List supported, Enum value) throws IllegalArgumentException {
      if (!supported.contains(value)) {
         throw new IllegalArgumentException(String.format(Locale.ENGLISH, "%s %s not support", label, value));
      }
   }

   public static byte[] toBytes(int size, int value, String label) throws IllegalArgumentException {
      // Largest unsigned value that fits in size bytes: size 1 gives 255 and size 2 gives 65535.
      int max = (int)Math.pow(256.0D, (double)size) - 1;
      if (value <= max) {
         byte[] bytes = new byte[size];

         for(int i = 0; i < size; ++i) {
            // Most significant byte first: size 2 with value 258 yields {0x01, 0x02}.
            bytes[i] = (byte)(value >> (size - i - 1) * 8 & 255);
         }

         return bytes;
      } else {
         throw new IllegalArgumentException(String.format(Locale.ENGLISH, "%s cannot over %d, current is %d", label, max, value));
      }
   }

   public static int getModeValue(String label, LinkedHashMap modes, LightMode mode) throws IllegalArgumentException {
      // A mode that is absent and a mode mapped to null both reach the exception.
      Integer value = (Integer)modes.get(mode);
      if (value != null) {
         return value;
      } else {
         throw new IllegalArgumentException(String.format(Locale.ENGLISH, "%s %s not support", label, mode));
      }
   }

   public static LightMode getModeByValue(LinkedHashMap modes, int value) throws IllegalArgumentException {
      // Scans entries in insertion order, so if several modes share a code the first inserted
      // wins; an empty map or an unmatched code throws.
      Iterator iterator = modes.entrySet().iterator();

      Map.Entry entry;
      do {
         if (!iterator.hasNext()) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "%s value %d cannot be found in supportedList", "mode", value));
         }

         entry = (Map.Entry)iterator.next();
      } while(!((Integer)entry.getValue()).equals(value));

      return (LightMode)entry.getKey();
   }

   public static void checkRange(int min, int max, String label, int value) throws IllegalArgumentException {
      // Both bounds are inclusive: min 0 and max 100 accept 0 and 100 but reject 101.
      if (value < min || value > max) {
         throw new IllegalArgumentException(String.format(Locale.ENGLISH, "%s must be between %d and %d, current is %d", label, min, max, value));
      }
   }

   public static byte[] toPasswordBytes(String password) throws IllegalArgumentException {
      // Uses the platform default charset, so the six-byte limit applies to encoded bytes, not
      // characters; a four-byte password is followed by two zero bytes.
      byte[] bytes = password.getBytes();
      if (bytes.length <= 6) {
         byte[] padded = new byte[6];
         System.arraycopy(bytes, 0, padded, 0, bytes.length);
         return padded;
      } else {
         throw new IllegalArgumentException(String.format(Locale.ENGLISH, "%s bytes.length cannot over %d, current is %d", "password", 6, bytes.length));
      }
   }

   public static String toHexString(byte[] bytes) {
      String[] hex = new String[bytes.length];

      for(int i = 0; i < bytes.length; ++i) {
         // The result looks like "[0A, FF]": two upper-case hex digits per byte, bracketed and
         // comma-separated by Arrays.toString.
         hex[i] = String.format("%02X", bytes[i]);
      }

      return Arrays.toString(hex);
   }

   public static int readInt(int offset, int length, byte[] bytes) {
      int value = 0;

      for(int i = 0; i < length; ++i) {
         // Each byte is masked to 0..255 before shifting, so {0x01, 0x02} at offset 0 with length
         // 2 gives 258; four bytes with the top bit set wrap to a negative int.
         value += (bytes[offset + i] & 255) << (length - i - 1) * 8;
      }

      return value;
   }

   public static String readString(int offset, int length, byte[] bytes) {
      for(int i = 0; i < length; ++i) {
         // Stops at the first zero byte, so {0x41, 0x00, 0x42} with length 3 yields one character;
         // with no zero, all length bytes are decoded in the default charset.
         if (bytes[offset + i] == 0) {
            return new String(bytes, offset, i);
         }
      }

      return new String(bytes, offset, length);
   }
}
