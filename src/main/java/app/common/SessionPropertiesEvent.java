/*
 * Wraps an event so that it reports the SESSION_PROPERTIES type. valueParams builds a new
 * one-entry map that holds the given string under the key "value".
 */
package app.common;

import com.flurry.sdk.ji;
import com.flurry.sdk.t2_2;

import java.util.HashMap;
import java.util.Map;

/**
 * The session properties event.
 */
public final class SessionPropertiesEvent extends EventWrapper {
  public static Map<String, String> valueParams(String value) {
    Map<String, String> params = new HashMap<>();
    params.put("value", value);
    return params;
  }

  public SessionPropertiesEvent(t2_2 e) {
    super(e);
  }

  @Override public final ji getEventType() {
    return ji.SESSION_PROPERTIES;
  }
}
