/*
 * Holds nine DES-encrypted strings and decrypts them on demand for message numbers 0 to 7 plus an
 * error text. The static initializer builds a key from a long, decrypts two runs of
 * length-prefixed chunks into messages, and allocates a matching cache. lookupMessage derives a
 * scrambled index and a per-message key from the caller's long. decryptMessage unscrambles the
 * index, decrypts with a Cipher kept per thread in ciphers, and caches the result so later calls
 * return the stored String.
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

public class u {
  /**
   * Base long XORed with a constant for the initializer key and with the caller's d in
   * lookupMessage.
   */
  private static final long key = wv.a(3708503527904352522L,-5533225795666612347L,null).a(34503945925730L);
  private static final String[] messages;
  /**
   * Per-thread Cipher, SecretKeyFactory and IV, keyed by thread id.
   */
  private static final Map ciphers;
  private static final String [] cache;
  static {
    ciphers = new HashMap(13);
    try {
      long keyy = (key^0x376d9cbd69f8L);
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
      byte[] keyBytes = new byte[8];
      // Byte i of keyBytes is byte i of the long counting from the most significant end.
      keyBytes[0]=(byte)(keyy>>>56);
      for(int i=1; i<8; i++)
         keyBytes[i]=(byte)(((keyy<<(i*8))>>>56));
      DESKeySpec desKeySpec = new DESKeySpec(keyBytes);
      SecretKey secretKey = secretKeyFactory.generateSecret(desKeySpec);
      cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(new byte[8]));
      String[] table = new String[9];
      int count = 0;
      // Every chunk after the first is preceded by a char holding its length
      String encoded = "";
      int length = "".length();
      // ' ' is 32, so the first chunk is 32 chars; each later chunk's length is the char just
      // before it.
      char chunkLength = ' ';
      int index = -1;
      while (true) {
        index++;
        // Each chunk is decrypted, decoded and interned into the next table slot; the loop stops
        // once index reaches length.
        table[count++] = decodeModifiedUtf8(cipher.doFinal(encoded.substring(index, index + chunkLength).getBytes("ISO-8859-1"))).intern();
        if ((index += chunkLength) >= length)
          break;
        chunkLength = encoded.charAt(index);
      }
      encoded = "";
      length = "".length();
      // The second run starts with a 24-char chunk and keeps appending after the first run's
      // entries.
      chunkLength = '\u0018';
      index = -1;
      while (true) {
        index++;
        table[count++] = decodeModifiedUtf8(cipher.doFinal(encoded.substring(index, index + chunkLength).getBytes("ISO-8859-1"))).intern();
        if ((index += chunkLength) >= length)
          break;
        chunkLength = encoded.charAt(index);
      }
      messages = table;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
    // One cache slot per table entry, filled lazily by decryptMessage.
    cache = new String[9];
  }

  /**
   * Both the per-case constant and key are XORed into d, so the resulting DES key matches only for
   * the d the caller is expected to pass; other numbers fall through to an
   * IllegalArgumentException with a decrypted text plus the number.
   */
  public static String lookupMessage(final int message, long d) {
    d^=key;
    try{switch (message) {
      case 0: return u.decryptMessage(1856,(0x509101306ac5f0bfL^d));
      case 1: return u.decryptMessage(21621,(0x1414453ad3842389L^d));
      case 2: return u.decryptMessage(19703,(0x3cefe9f7442fbb0cL^d));
      case 3: return u.decryptMessage(5800,(0x1cfc10c3b141e156L^d));
      case 4: return u.decryptMessage(10757,(0x534dac63a53bddffL^d));
      case 5: return u.decryptMessage(32059,(0x3f776326b01a0ac6L^d));
      case 6: return u.decryptMessage(25281,(0xf8317ee65841538L^d));
      case 7: return u.decryptMessage(21515,(0x945b062ea38a3f3L^d));
    }}catch(IllegalArgumentException e_){ throw unwrap(e_);}
    throw new IllegalArgumentException(u.decryptMessage(31859,(0x33cd59b7c9360b84L^d))+message);
  }
private static IllegalArgumentException unwrap(IllegalArgumentException e_) {
    return e_;
}

/**
   * Decode a modified UTF-8 string without validating input data.
   */
  private static String decodeModifiedUtf8(byte[] bytes)
  {
    // Sized for the worst case of one char per byte.
    char[] chars = new char[bytes.length];

    int count = 0;
    for (int i = 0, length = bytes.length; i<length; i++)
    {
      // Two-byte sequences take 5 bits from the lead and 6 from the next byte, three-byte ones
      // 4+6+6; an incomplete trailing 3-byte sequence is skipped.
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

  private static String decryptMessage(int index, final long key) {
  // XORing with the key's low 15 bits and a constant recovers the slot, so an unexpected key can
  // push the index past the 9 slots.
  try{index ^= (int)(key&0x7fff) ^ 24906;
  if(cache[index]==null)
  {
    Object[] tools;
    try{
      // A missing entry means this thread has not decrypted before, so fresh tools are created and
      // stored.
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
    // Key bytes come from the long most significant byte first, as in the initializer.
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
    bytes = messages[index].getBytes("ISO-8859-1");
    // Decrypted text is cached so each slot is normally decrypted once.
    cache[index] = decodeModifiedUtf8(((Cipher)tools[0]).doFinal(bytes));
  }
  return cache[index];
}catch(Throwable e_){ throw sneakyThrow(e_);}
}

/**
 * Rethrows any Throwable without a checked-exception declaration; callers use throw
 * sneakyThrow(e).
 */
private static <T extends Throwable> RuntimeException sneakyThrow(
    Throwable e_)  throws T {
	throw (T) e_;
}
}
