package app.common;

/** A task with a priority: lower values run first (see PriorityComparator). */
public abstract class PrioritizedRunnable implements Runnable {
    public final int priority;

    public PrioritizedRunnable(int priority) {
        this.priority = priority;
    }
}
