/*
 * Orders runnables for a priority queue. In mode 0, compare ranks tasks by the priority value that
 * priorityOf returns, putting lower values first; any other mode treats every pair as equal.
 */
package app.common;

import java.util.Comparator;

/**
 * Compare two Runnable objects by their "priority" in mode 0; other modes treat all as equal.
 * 比较两个可运行对象的优先级
 */
public final class PriorityComparator implements Comparator {

  public final int mode;

  public PriorityComparator(int mode) {
    this.mode = mode;
  }

  @Override
  public int compare(Object o1, Object o2) {
    switch (this.mode) {
      case 0: {
        Runnable r1 = (Runnable)o1;
        Runnable r2 = (Runnable)o2;
        int p1 = priorityOf(r1);
        int p2 = priorityOf(r2);
        // The values are compared explicitly rather than subtracted, because p1 - p2 could
        // overflow when one side is Integer.MAX_VALUE and the other is negative.
        if (p1 < p2) return -1;
        else if (p1 > p2) return 1;
        else return 0;
      }
      default:
        return 0;
    }
  }

  /**
   * Unwraps a WeakFutureTask to its referenced PrioritizedRunnable. A null runnable, a cleared
   * reference or any other runnable gets Integer.MAX_VALUE, so it sorts no earlier than any
   * prioritized task.
   */
  public static int priorityOf(Runnable r) {
    PrioritizedRunnable flurryRunnable = null;
    if (r == null) {
      return Integer.MAX_VALUE;
    } else if (r instanceof WeakFutureTask) {
      flurryRunnable = (PrioritizedRunnable) ((WeakFutureTask)r).runnableRef.get();
      if (flurryRunnable == null) {
        return Integer.MAX_VALUE;
      }
    } else if (r instanceof PrioritizedRunnable) {
      flurryRunnable = (PrioritizedRunnable)r;
    } else {
      return Integer.MAX_VALUE;
    }
    return flurryRunnable.priority;
  }
}
