package app.common;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Installs a default handler that passes crashes to every registered handler,
 * then to the previous default handler.
 */
public final class CrashHandler {
  /**
   * Weak keys let a handler drop out once nothing else references it. The Void values are never
   * used.
   */
  public final Map<Thread.UncaughtExceptionHandler, Void> handlers =  new WeakHashMap<>();

  /** A dispatcher that delivers exceptions to all handlers. */
  public final class Dispatcher implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
      // 包装后将消息分发到其它的处理隧道
      Set<Thread.UncaughtExceptionHandler> copy;
      synchronized (handlers) {
        copy = new HashSet<>(handlers.keySet());
      }
      for (Thread.UncaughtExceptionHandler handler : copy) {
        try {
          handler.uncaughtException(thread, ex);
        } catch (Throwable t) {
          // Ensure other crash destinations get called.
          // 确保其他崩溃目的地被调用
        }
      }

      // Call the original default handler last.
      Thread.UncaughtExceptionHandler defaultHandler = CrashHandler.this.defaultHandler;
      // Runs after every registered handler, so the previous default still sees the crash.
      if (defaultHandler != null) {
        try {
          defaultHandler.uncaughtException(thread, ex);
        } catch (Throwable t) {
          // If anything escapes, I guess we have no choice.
        }
      }
    }
  }


  public final Thread.UncaughtExceptionHandler defaultHandler;

  public CrashHandler() {
    // The previous default must be captured before it is replaced, or the dispatcher would have
    // nothing to call last.
    defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(new Dispatcher());
  }

  public static CrashHandler instance;
}
