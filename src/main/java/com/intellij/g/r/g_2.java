/*
 * Converts a Date to an int by formatting it with a date pattern and parsing the resulting text as
 * a number. The static initializer sets dates to null, builds a DES key from seed the same way as
 * the message tables, and decrypts the pattern once. setDates and getDates store and return the
 * int array reference as given, without copying.
 */
package com.intellij.g.r;

import com.intellij.ide.lookup.wv;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class g_2 {
private static int[] dates;
/**
 * Only used XORed with a constant to derive the DES key for pattern.
 */
private static final long seed = wv.a(-1740002902219147934L,4405881123584243258L,null).a(204194649989969L);
private static final String pattern;
static{
try{
long seedd = (seed^0x2b5d545b26aeL);
setDates(null);
Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
byte[] keyBytes = new byte[8];
// Big-endian split of the long into the 8 key bytes.
keyBytes[0]=(byte)(seedd>>>56);
for(int i=1; i<8; i++)
   keyBytes[i]=(byte)(((seedd<<(i*8))>>>56));
DESKeySpec desKeySpec = new DESKeySpec(keyBytes);
SecretKey secretKey = secretKeyFactory.generateSecret(desKeySpec);
cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(new byte[8]));
pattern = decodeModifiedUtf8(cipher.doFinal(("".getBytes("ISO-8859-1")))).intern();
}catch(Throwable e_){ throw sneakyThrow(e_);}
}

/**
 * Locale.US keeps the formatted text independent of the default locale; Integer.valueOf throws
 * NumberFormatException if the pattern yields non-digits or a value beyond int range.
 */
public static int formatDateAsInt(Date date, final long seed1) {
   long seeds=seed^seed1;
   return Integer.valueOf(new SimpleDateFormat(pattern, Locale.US).format(date)).intValue();
}


  public static void setDates(int[] dates) {
    g_2.dates = dates;
  }

    public static int[] getDates() {
    return g_2.dates;
  }
   /**
   * Decode a modified UTF-8 string without validating input data.
   */
  private static String decodeModifiedUtf8(byte[] bytes)
  {
    char[] chars = new char[bytes.length];

    int count = 0;
    for (int i = 0, length = bytes.length; i<length; i++)
    {
      // Same decoding as the message tables: one, two or three bytes per char by lead-byte range.
      int ch = bytes[i] & 0xff;
      if (ch<0xc0)
        chars[count++] = (char) ch;
      else if (ch<0xe0)
        chars[count++] = (char) ((ch&0x1f)<<6 | bytes[++i]&0x03f);
      else if(i<length-2)
        chars[count++] = (char) (((ch&0x0f)<<12 | (bytes[++i]&0x03f)<<6) | bytes[++i]&0x03f);
    }
    return new String(chars, 0, count);
  }


/**
 * Throws the given Throwable unchecked; the return type exists only so callers can write throw.
 */
private static <T extends Throwable> RuntimeException sneakyThrow(
    Throwable e_)  throws T {
	throw (T) e_;
}
}
