/*
 * Keeps a table of DES-encrypted message strings and returns them as plain text on request. The
 * static initializer derives an 8-byte DES key from a long, decrypts length-prefixed chunks into
 * messages, and allocates an equally sized cache. lookupMessage turns a message number and a
 * caller-supplied long into a table slot and a per-message key. decryptMessage decrypts that slot
 * on first request with the current thread's own Cipher and caches the text, and failures are
 * rethrown unchecked through sneakyThrow.
 */
package com.intellij.g.r;

import com.intellij.ide.lookup.wv;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class b {
  /**
   * Base long mixed into every derived key: XORed with a constant in the initializer and with the
   * caller's value in lookupMessage.
   */
  private static final long key = wv.a(1526002539594820086L,-1330001195680035125L,null).a(266336771858002L);
  private static final String[] messages;
  /**
   * Thread id mapped to that thread's Cipher, SecretKeyFactory and IV, so each thread initializes
   * its own Cipher.
   */
  private static final Map ciphers;
  private static final String [] cache;
  static {
    ciphers = new HashMap(13);
    try {
      long keyy = (key^0x23b0ad1e2268L);
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
      byte[] keyBytes = new byte[8];
      // Splits the long into 8 big-endian bytes: shifting left by 8i moves byte i to the top and
      // >>>56 extracts it, so 0x0102030405060708L gives {1,2,3,4,5,6,7,8}.
      keyBytes[0]=(byte)(keyy>>>56);
      for(int i=1; i<8; i++)
         keyBytes[i]=(byte)(((keyy<<(i*8))>>>56));
      DESKeySpec desKeySpec = new DESKeySpec(keyBytes);
      SecretKey secretKey = secretKeyFactory.generateSecret(desKeySpec);
      cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(new byte[8]));
      String[] table = new String[10];
      int count = 0;
      // Every chunk after the first is preceded by a char holding its length
      String encoded = "";
      int length = "".length();
      char chunkLength = '\u0010';
      int index = -1;
      while (true) {
        index++;
        // index starts at -1 so the increment skips the length char; with chunkLength 16 the first
        // chunk is chars 0 to 15, char 16 holds the next length and that chunk starts at 17.
        // ISO-8859-1 maps each char 0 to 255 to one byte.
        table[count++] = decodeModifiedUtf8(cipher.doFinal(encoded.substring(index, index + chunkLength).getBytes("ISO-8859-1"))).intern();
        if ((index += chunkLength) >= length)
          break;
        chunkLength = encoded.charAt(index);
      }
      encoded = "";
      length = "".length();
      chunkLength = '\u0010';
      index = -1;
      while (true) {
        index++;
        table[count++] = decodeModifiedUtf8(cipher.doFinal(encoded.substring(index, index + chunkLength).getBytes("ISO-8859-1"))).intern();
        if ((index += chunkLength) >= length)
          break;
        chunkLength = encoded.charAt(index);
      }
      // Both loops fill the 10-slot table in order; each entry is still ciphertext that
      // decryptMessage decrypts again.
      messages = table;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
    cache = new String[10];
  }

  /**
   * d is XORed with key and then with a per-case constant to form the DES key, and the fixed index
   * is unscrambled in decryptMessage. Numbers outside the switch reach an IllegalArgumentException
   * whose text is itself a decrypted message followed by the number.
   */
  public static String lookupMessage(long d, final int message) {
    d^=key;
    try{switch (message) {
      case 1: return b.decryptMessage(23416,(0x4e9d99e1bb58b1b7L^d));
      case 4: return b.decryptMessage(28644,(0x11ec61cd8489052aL^d));
      case 5: return b.decryptMessage(28919,(0x1faa0f815d531a3aL^d));
      case 6: return b.decryptMessage(6228,(0x1452b0cebece7298L^d));
      case 7: return b.decryptMessage(27342,(0x191f9a2ff0d48005L^d));
      case 8: return b.decryptMessage(9570,(0x7c0c103a9e1b4fa8L^d));
      case 9: return b.decryptMessage(312,(0x1bb13bebc244ebf1L^d));
      case 10: return b.decryptMessage(10496,(0x7fb2d8669597c3c8L^d));
      case 11: return b.decryptMessage(5687,(0x7819c5dc36fc7cf0L^d));
    }}catch(IllegalArgumentException e_){ throw unwrap(e_);}
    throw new IllegalArgumentException(b.decryptMessage(25058,(0x7fcea6f2b7f80b24L^d))+message);
  }
/**
 * Returns its argument unchanged, so the catch rethrows the same exception.
 */
private static IllegalArgumentException unwrap(IllegalArgumentException e_) {
    return e_;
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
      // Lead bytes below 0xC0 become one char, 0xC0 to 0xDF start a 2-byte sequence, higher ones a
      // 3-byte one; 0xC3 0xA9 gives (0x03<<6)|0x29 = 0xE9. A 3-byte lead with fewer than two bytes
      // after it is dropped.
      int ch = bytes[i] & 0xff;
      if (ch<0xc0)
        chars[count++] = (char) ch;
      else if (ch<0xe0)
        chars[count++] = (char) ((ch&0x1f)<<6 | bytes[++i]&0x03f);
      else if(i<length-2)
        chars[count++] = (char) (((ch&0x0f)<<12 | (bytes[++i]&0x03f)<<6) | bytes[++i]&0x03f);
    }
    // count can be smaller than the array, since multi-byte sequences yield one char.
    return new String(chars, 0, count);
  }

  private static String decryptMessage(int index, final long key) {
  // The slot is the passed index XOR the key's low 15 bits XOR a constant, so a different d gives
  // another slot or an out-of-range index, which leaves as ArrayIndexOutOfBoundsException.
  try{index ^= (int)(key&0x7fff) ^ 30988;
  if(cache[index]==null)
  {
    Object[] tools;
    try{
      long threadId=Thread.currentThread().getId();
      tools= (Object[])ciphers.get(threadId);
      if(tools==null){
        tools= new Object[3];
        tools[0]= Cipher.getInstance("DES/CBC/PKCS5Padding");
        tools[1]= SecretKeyFactory.getInstance("DES");
        tools[2]= new IvParameterSpec(new byte[8]);
        ciphers.put(threadId, tools);
      }
    }catch(Exception e){
      throw new RuntimeException("",e);
    }
    // The Cipher is re-initialized on each cache miss because every message has its own key.
    byte[] keyBytes = new byte[8];
    long tmpKey=key;
    keyBytes[0]=(byte)(tmpKey>>>56);
    for(int i=1; i<8; i++)
      keyBytes[i]= (byte)(((tmpKey<<(i*8))>>>56));
    DESKeySpec desKeySpec = new DESKeySpec(keyBytes);
    SecretKey secretKey;
    secretKey = ((SecretKeyFactory)tools[1]).generateSecret(desKeySpec);
    ((Cipher)tools[0]).init(Cipher.DECRYPT_MODE, secretKey, (IvParameterSpec)(tools[2]));
    final byte[] bytes;
    // ISO-8859-1 reverses the char-to-byte mapping used when the table was built.
    bytes = messages[index].getBytes("ISO-8859-1");
    cache[index] = decodeModifiedUtf8(((Cipher)tools[0]).doFinal(bytes));
  }
  return cache[index];
}catch(Throwable e_){ throw sneakyThrow(e_);}
}

/**
 * The cast to the unchecked type parameter lets checked exceptions leave undeclared; the
 * RuntimeException return type allows callers to write throw sneakyThrow(e), and the method never
 * returns normally.
 */
private static <T extends Throwable> RuntimeException sneakyThrow(
    Throwable e_)  throws T {
	throw (T) e_;
}
}
