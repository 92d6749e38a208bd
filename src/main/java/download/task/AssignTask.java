/*
 * Lifecycle contract of an assignment download: start on a scheduler, stop, and query its state
 * and assignment.
 */
package download.task;

import com.evdeto.maoer.assign.AssignBean;

import io.reactivex.Scheduler;

public interface AssignTask {
    boolean isRunning();

    void start(Scheduler scheduler);

    void stop();
    AssignBean getAssign();
}
