package download.task;

import com.evdeto.maoer.assign.AssignBean;

import x1.q_2;

/**
 * Lifecycle of one assignment download run on a given scheduler.
 */
public interface AssignTask {
    boolean isRunning();

    void start(q_2 scheduler);

    void stop();
    AssignBean getAssign();
}
