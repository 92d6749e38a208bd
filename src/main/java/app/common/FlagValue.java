/*
 * An immutable pair of a boolean flag and a string value, both set once in the constructor.
 */
package app.common;

public final class FlagValue {
  public final boolean enabled;
  public final String value;

  public FlagValue(boolean enabled, String value) {
    this.enabled = enabled;
    this.value = value;
  }
}
