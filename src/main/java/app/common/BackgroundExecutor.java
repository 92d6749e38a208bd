package app.common;

import com.flurry.sdk.i2_2;

import java.util.concurrent.Future;

/**
 * A named executor that delegates to the SDK's executor base class.
 */
public class BackgroundExecutor extends i2_2 {
  public BackgroundExecutor(String name) {
    super(name, null, true);
  }

  /**
   * Both overrides only forward to i2_2 and add no behaviour.
   */
  @Override
  public Future<Void> e(final Runnable r) {
    return super.e(r);
  }

  @Override
  public void f(final Runnable r) {
    super.f(r);
  }
}
