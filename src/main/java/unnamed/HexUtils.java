package unnamed;

/** Utility for converting between hex strings and byte arrays. */
public abstract class HexUtils {

  private static final String HEX_ALPHABET = "0123456789abcdef";

  /**
   * Parses a hexadecimal string into a byte array.
   *
   * @param hex a string of even length containing only hex digits
   * @return the decoded byte array, or {@code null} if the input is malformed
   */
  public static byte[] hexToBytes(String hex) {
    // An odd length can never be split into whole bytes. An empty string yields an empty array.
    if (hex.length() % 2 != 0) {
      // null is returned only if Checks2.fail returns normally.
      Checks2.fail("Expected a string of even length");
      return null;
    }

    int resultLength = hex.length() / 2;
    byte[] result = new byte[resultLength];
    for (int i = 0; i < resultLength; i++) {
      // Character.digit accepts upper and lower case, and returns -1 for anything that is not a
      // digit.
      int firstDigit = Character.digit(hex.charAt(i * 2), 16);
      int secondDigit = Character.digit(hex.charAt(i * 2 + 1), 16);
      if (firstDigit == -1 || secondDigit == -1) {
        Checks2.fail("input is not hexadecimal");
        return null;
      }
      // Example: "0aff" gives {10, (byte) 255}, which is {10, -1}.
      result[i] = (byte) (firstDigit * 16 + secondDigit);
    }
    return result;
  }

  /**
   * Converts a byte array to its hexadecimal string representation.
   *
   * @param bytes the byte array to encode
   * @return a lowercase hex string with two characters per byte
   */
  public static String bytesToHex(byte[] bytes) {
    StringBuilder hex = new StringBuilder(2 * bytes.length);
    for (byte b : bytes) {
      // Masking removes sign extension, so -1 becomes 255 and encodes as "ff", not a negative
      // index.
      int value = b & 0xFF;
      hex.append(HEX_ALPHABET.charAt(value / 16));
      hex.append(HEX_ALPHABET.charAt(value % 16));
    }
    return hex.toString();
  }
}
