/*
 * Immutable wrapper for a non-null name, with equality and hash taken from that name and toString
 * giving Encoding{name="x"}.
 */
package unnamed;

public final class EncodingName {
  public final String name;

  public EncodingName(String name) {
    if (name == null) {
      NullChecks.fail("name is null");
      throw null;
    }
    this.name = name;
  }

  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof EncodingName)) return false;
    EncodingName that = (EncodingName) obj;
    return name.equals(that.name);
  }

  public int hashCode() {
    int h$ = 0xf4243;
    h$ ^= name.hashCode();
    return h$;
  }

  public String toString() {
    return Strings.build(new StringBuilder("Encoding{name=\""), name, "\"}");
  }
}
