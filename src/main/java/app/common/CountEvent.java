package app.common;

import com.flurry.sdk.t2_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 0 reports an error count; any other kind reports the app orientation,
 * which kind 1 clamps at zero.
 */
public final class CountEvent extends t2_2 {

  public final int kind;
  public final int count;

  public CountEvent(int count, int countEventType) {
    super();
    this.kind = countEventType;
    // Only kind 1 clamps negatives, so -3 becomes 0. Other kinds keep the count as given.
    if (countEventType != 1) {
      this.count = count;
    } else {
      this.count = count < 0 ? 0 : count;
    }
  }

  @Override public final JSONObject a() throws JSONException {
    switch (this.kind) {
      case 0:
        JSONObject object = super.a();
        object.put("fl.error.count", this.count);
        return object;
      // Every kind except 0, including kind 1, is reported under fl.app.orientation.
      default:
        JSONObject object1 = super.a();
        object1.put("fl.app.orientation", this.count);
        return object1;
    }
  }

}
