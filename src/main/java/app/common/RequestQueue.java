package app.common;

import com.flurry.sdk.de;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Executor queue named "HttpRequestManager" whose tasks are ordered by priority.
 */
public final class RequestQueue extends QueuedExecutor<de> {
  public static RequestQueue instance;

  public RequestQueue() {
    // 11 is only the starting capacity. With mode 0, tasks with lower priority values are taken
    // first.
    super("HttpRequestManager", TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>(11, new PriorityComparator(0)));
  }
}
