/*
 * Pairs a message with a timestamp in epoch milliseconds and renders it as one line: the formatted
 * time, a colon, the message, then a newline.
 */
package app.common;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** A single timestamped message. */
public final class TimestampedMessage {

  // 格式化时间戳，如下格式
  public static SimpleDateFormat DATE_FORMAT =
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

  // 时间戳
  public long timestamp;
  public String message;

  public TimestampedMessage(String message, long timestamp) {
    this.message = message;
    this.timestamp = timestamp;
  }

  @Override
  public final String toString() {
    // Format accepts the long as epoch milliseconds, and the Z pattern renders the zone offset,
    // for example +0000.
    return DATE_FORMAT.format(this.timestamp) + ": "  + this.message + "\n";
  }
}
