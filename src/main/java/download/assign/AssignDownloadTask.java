package download.assign;

import android.content.Intent;

import com.evdeto.maoer.assign.AssignBean;
import com.evdeto.maoer.services.BkAssignService;

import download.task.AssignDownloader;

import java.util.ArrayList;

/**
 * One chapter download task of BkAssignService. AssignDownloader finds and fetches the chapters;
 * this tells the service when the task is over, each task once.
 */
public class AssignDownloadTask extends AssignDownloader {
    public final BkAssignService service;
    public final AssignBean currentAssign;

    public AssignDownloadTask(BkAssignService service, int index, AssignBean assign) {
        super(index, assign);
        this.service = service;
        this.currentAssign = assign;
    }

    /**
     * Every chapter of the range is on disk now, or there was none to fetch.
     */
    public void onTaskEnd(AssignBean assignBean) {
        finish("BK_ASSIGN_TASKEND", assignBean);
    }

    /**
     * The chapter list could not be read, or no chapter of the range could be fetched.
     */
    public void onTaskError(AssignBean assignBean) {
        finish("BK_ASSIGN_TASKERROR", assignBean);
    }

    // Leaves taskMap, shows the result and broadcasts it, then starts the next waiting task; the
    // service stops when no task is left.
    private void finish(String action, AssignBean assignBean) {
        service.taskMap.remove(taskIndex);
        if (assignBean.hasTask) {
            service.updateNotification(null, assignBean);
        }
        Intent intent = new Intent(action);
        intent.putExtra("BK_ASSIGN_ONE", assignBean);
        service.sendBroadcast(intent);
        for (AssignDownloadTask task : new ArrayList<>(service.taskMap.values())) {
            if (!service.canStart()) {
                break;
            }
            task.start(service.scheduler);
        }
        if (service.taskMap.isEmpty()) {
            service.stopSelf();
        }
    }
}
