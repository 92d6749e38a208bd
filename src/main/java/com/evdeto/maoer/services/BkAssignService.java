package com.evdeto.maoer.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import com.evdeto.maoer.assign.AssignBean;
import com.ioquulinstudio.maoer.R;

import download.assign.AssignDownloadTask;
import download.task.ChapterEntry;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Downloads the chapters that the reader asks to cache. Each "BK_ASSIGN_TASKADD" start intent
 * carries an AssignBean ("BK_ASSIGN_ONE") and becomes an AssignDownloadTask; one task runs at a
 * time and the others wait in taskMap. A notification shows the running task's progress, and the
 * service stops itself when no task is left.
 */
public class BkAssignService extends Service {
    public static final String CHANNEL_ID = "bk_assign";
    public static final int NOTIFICATION_ID = 11167;

    /**
     * True while a service instance is alive.
     */
    public static boolean running = false;
    public Scheduler scheduler = Schedulers.io();
    /**
     * Tasks by their index, in the order they were added; a task leaves when it ends.
     */
    public Map<Integer, AssignDownloadTask> taskMap = new LinkedHashMap<>();
    /**
     * When the notification was last updated, shared by all tasks.
     */
    public long lastStartTime;
    public int taskCount;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "BK_ASSIGN_TASKADD".equals(intent.getAction())) {
            AssignBean assignBean = intent.getParcelableExtra("BK_ASSIGN_ONE");
            if (assignBean != null) {
                int index = taskCount++;
                assignBean.assignId = String.valueOf(index);
                // The task reads its chapters in the background and starts itself when canStart()
                // allows; it waits here until then.
                taskMap.put(index, new AssignDownloadTask(this, index, assignBean));
            }
        }
        return START_NOT_STICKY;
    }

    /**
     * A task may start only while no other one is running.
     */
    public boolean canStart() {
        for (AssignDownloadTask task : taskMap.values()) {
            if (task.isRunning()) {
                return false;
            }
        }
        return true;
    }

    /**
     * While a chapter is fetched: the book, the chapter and the progress bar. With a null chapter
     * the task is over: the count of chapters fetched; when it was the last task the notification
     * stays as it is after the service stops.
     */
    public void updateNotification(ChapterEntry chapterEntry, AssignBean assignBean) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setContentTitle(assignBean.bookName);
        builder.setOnlyAlertOnce(true);
        if (chapterEntry != null) {
            builder.setSmallIcon(android.R.drawable.stat_sys_download);
            builder.setContentText(chapterEntry.chapterName);
            builder.setProgress(assignBean.total, assignBean.progress, false);
            builder.setOngoing(true);
        } else {
            builder.setSmallIcon(android.R.drawable.stat_sys_download_done);
            builder.setContentText(assignBean.progress + "/" + assignBean.total);
        }
        startForeground(NOTIFICATION_ID, builder.build());
        if (chapterEntry == null && taskMap.isEmpty()) {
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH);
        }
    }

    @Override
    public void onDestroy() {
        running = false;
        for (AssignDownloadTask task : taskMap.values()) {
            task.stop();
        }
        taskMap.clear();
        super.onDestroy();
    }
}
