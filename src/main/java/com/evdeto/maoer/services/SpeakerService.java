/*
 * Reads a book aloud as a foreground Android service and keeps a custom notification showing the
 * book name, the chapter, a sleep countdown and a play/pause button. Callers use the static
 * helpers, which put an action string and extras into an Intent and start the service.
 * onStartCommand then dispatches on that action to start, pause, reset, quit or time the session.
 * Speech runs through the shared SpeakerManager, whose static started and paused flags are written
 * here alongside the service's own paused field. Pause, chapter and timer-clear changes rebuild
 * the notification under id 11166 and broadcast so screens can refresh. The notification's pause
 * button broadcasts back to SpeakerBtnReceiver, which onCreate registers and onDestroy
 * unregisters.
 */
package com.evdeto.maoer.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.view.activity.MainActivity;
import com.iflytek.cloud.SpeechSynthesizer;
import com.ioquulinstudio.maoer.R;

import app.background.SpeakerManager;

import app.storage.AdTiming;
import app.storage.BgmPlayer;
import app.storage.JsonAssetLoader;

import task.CountdownTask;

import java.util.Timer;

import app.common.StringUtils;

public class SpeakerService extends Service {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Shared speech manager. onStartCommand and startPlay fetch it again each time, and every use
     * checks it for null first.
     */
    public SpeakerManager ttsHelper;
    /**
     * Counts speech restarts after failures in the current session. startPlay resets it to 0.
     */
    public int retryCount;
    public MoerBook book;
    /**
     * Runs the sleep countdown. setTimer cancels and replaces it, and onDestroy cancels it.
     */
    public Timer timer;
    /**
     * Sleep duration in milliseconds. -1 means no timer, and getTimeText then returns an empty
     * string.
     */
    public Long sleepTime = -1L;
    /**
     * Milliseconds counted toward sleepTime. It is reset to 0 whenever a new countdown starts.
     */
    public int elapsed;
    /**
     * Selects the pause or play icon each time the notification is rebuilt.
     */
    public boolean paused;
    public SpeakerBtnReceiver receiver;
    /**
     * Views of the most recent notification build. The cover callback compares against it so that
     * a stale load is not re-posted.
     */
    public RemoteViews notificationViews;

    /**
     * Asks the service to clear the sleep timer, stop speech and stop itself. Like the other
     * helpers, it ignores a null context and uses startForegroundService on API 26+, where
     * onCreate then posts a notification at once.
     */
    public static void startResetTime(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SpeakerService.class);
        intent.setAction("speaker_play_resettime");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        }
        else {
            context.startService(intent);
        }
    }

    /**
     * true pauses speech and background music, and false resumes them; onStartCommand hands the
     * flag to setPaused.
     */
    public static void sendPause(Context context, boolean paused) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SpeakerService.class);
        intent.setAction("speaker_play_pause");
        intent.putExtra("key_speaker_pause", paused);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        }
        else {
            context.startService(intent);
        }
    }

    /**
     * Stops speech and the service. The retry callback in startPlay also calls it after repeated
     * failures.
     */
    public static void sendQuit(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SpeakerService.class);
        intent.setAction("speaker_play_quit");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        }
        else {
            context.startService(intent);
        }
    }

    /**
     * Restarts speaking with SpeakerManager.progressOffset set to 0. If no manager is available,
     * the service stops itself instead.
     */
    public static void sendReset(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SpeakerService.class);
        intent.setAction("speaker_play_reset");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        }
        else {
            context.startService(intent);
        }
    }

    /**
     * Passes the book as a parcelable extra. onStartCommand ignores the request when the extra is
     * missing.
     */
    public static void startVoice(Context context, MoerBook book) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SpeakerService.class);
        intent.putExtra("key_speaker_book", book);
        intent.setAction("play_startvoice");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        }
        else {
            context.startService(intent);
        }
    }

    /**
     * time is in milliseconds, and -1 clears any running countdown.
     */
    public static void startTimer(Context context, long time) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SpeakerService.class);
        intent.setAction("speaker_play_timer");
        intent.putExtra("key_speaker_seletime", time);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        }
        else {
            context.startService(intent);
        }
    }


    /**
     * Formats the remaining sleep time as mm:ss. For example, sleepTime 600000 and elapsed 125000
     * leave 475000 ms, which is 475 s, 7 min and 55 s, shown as "07:55". Minutes are not wrapped
     * at 60, so 90 minutes shows as "90:00".
     */
    public final String getTimeText() {
        String timeText;
        if (sleepTime == -1) {
            timeText = "";
        }
        else {
            long time = sleepTime - elapsed;
            long totalSeconds = time / 1000L;
            long minutes = totalSeconds / 60L;
            String minText = String.valueOf(minutes);
            // Pads a single digit to two, so 7 becomes "07".
            if (minutes < 10) {
                minText = "0" + minText;
            }
            long sec = totalSeconds % 60L;
            String secText = String.valueOf(sec);
            if (sec < 10) {
                secText = "0" + secText;
            }
            timeText = minText + ":" + secText;
        }
        return timeText;
    }

    /**
     * What the speech manager tells the service: onSpeakStop when a session ends with an error or
     * there is nothing to speak.
     */
    public abstract class TtsCallback implements SpeakerManager.SpeakerCallback {
        public final SpeakerService speakerService = SpeakerService.this;

        public abstract void onSpeakStop();
    }

    /**
     * Handles clicks on the notification's pause button. The 10000 extra it checks matches the one
     * updateNotification puts on that broadcast.
     */
    public class SpeakerBtnReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("speaker_play_no_pause".equals(intent.getAction())) {
                if (intent.getIntExtra("pause_action", 0) == 10000) {
                    // Flips the service's paused field and hands the new value to setPaused.
                    setPaused(paused = !paused);
                    updateNotification(book);
                }
            }
        }
    }

    /**
     * Does nothing, and leaves paused unchanged, when there is no speech manager. Otherwise it
     * pauses or resumes both the background music and the synthesizer. It then refreshes the
     * notification and broadcasts the new state as key_speaker_pause.
     */
    public void setPaused(boolean paused) {
        if (ttsHelper == null) {
            return;
        }
        SpeakerService.this.paused = paused;
        BgmPlayer instance = BgmPlayer.getInstance();
        if (paused) {
            instance.pause();
            if (ttsHelper.synthesizer != null) {
                // The static flag is set before the synthesizer call so SpeakerManager sees the
                // paused state.
                SpeakerManager.paused = true;
                ttsHelper.synthesizer.pauseSpeaking();
            }
        }
        else {
            // Resumes an existing music player. If none exists and speaker music is enabled, it
            // starts the configured track instead. A failure here is swallowed so speech still
            // resumes below.
            try {
                MediaPlayer mediaPlayer = instance.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
                else if (AdTiming.isSpeakerBgmEnabled()) {
                    instance.play(instance.getSource(AdTiming.getSpeakerBgmIndex()));
                }
            }
            catch (Exception ignored) {
            }
            if (ttsHelper.synthesizer != null) {
                SpeakerManager.paused = false;
                ttsHelper.synthesizer.resumeSpeaking();
            }
        }
        updateNotification(book);
        Intent intent = new Intent("speaker_play_no_update");
        intent.putExtra("key_speaker_pause", paused);
        sendBroadcast(intent);
    }

    /**
     * Clears SpeakerManager.started, stops synthesis and marks it paused. The exit broadcast goes
     * out even when there is no manager, so the main screen always resets its play button.
     */
    public final void stopPlayback() {
        if (ttsHelper != null) {
            if (ttsHelper.synthesizer != null) {
                SpeakerManager.started = false;
                ttsHelper.synthesizer.stopSpeaking();
                SpeakerManager.paused = true;
            }
        }
        sendBroadcast(new Intent("speaker_play_exit"));//主界面控制播放的按钮变更
    }

    /**
     * Stores msec as sleepTime before branching, so getTimeText reflects the new value at once. -1
     * cancels the countdown and redraws the notification without a time. Any other value starts a
     * fresh CountdownTask that runs immediately and then every 1000 ms.
     */
    public void setTimer(Long msec) {
        this.sleepTime = msec;
        if (msec == -1) {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            updateNotification(book);
        }
        else {
            // An existing countdown is cancelled first so that two tasks never run against the
            // same elapsed field.
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            // A new Timer is needed because a cancelled Timer cannot schedule again.
            timer = new Timer();
            elapsed = 0;
            CountdownTask task = new CountdownTask(this, msec);
            timer.schedule(task, 0, 1000);
        }
    }

    /**
     * Rebuilds and re-posts the foreground notification for book. A null book is ignored.
     * Synchronized so overlapping rebuilds don't interleave writes to notificationViews.
     */
    public final synchronized void updateNotification(MoerBook book) {
        if (book == null) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("FROM_NOTIFICATION", true);
        PendingIntent pendingIntent;
        // API 31+ requires a mutability flag on PendingIntents, so the immutable flag is used
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // The chapter name is passed through StringUtils.cleanText before display.
        String speakerText = StringUtils.cleanText(book.getCurrChaName());
        String bookName = book.bkName;
        String timeText = getTimeText();

        // Fresh views are built every time. The cover callback relies on this object identity to
        // tell whether its build is still current.
        notificationViews = new RemoteViews(getPackageName(), R.layout.notification_speaker);
        setViewText(notificationViews, R.id.tvSpeakerName, bookName);
        setViewText(notificationViews, R.id.tvSpeakerContent, speakerText);
        setViewText(notificationViews, R.id.tvSpeakerTime, timeText);

        if (paused) {
            notificationViews.setImageViewResource(R.id.pause, R.mipmap.ic_notifi_pause);
        }
        else {
            notificationViews.setImageViewResource(R.id.pause, R.mipmap.ic_notifi_play);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "bk_speaker");
        builder.setWhen(System.currentTimeMillis());
        // Priority affects only pre-API 26 devices. On newer ones, the low-importance channel from
        // onCreate applies.
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setSound(null);
        builder.setVibrate(null);
        builder.setContentIntent(pendingIntent);
        PendingIntent pendingIntentNotification;
        // Request code 10000 keeps this broadcast PendingIntent apart from the activity one, which
        // uses 0.
        Intent notificationIntent = new Intent("speaker_play_no_pause");
        notificationIntent.putExtra("pause_action", 10000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On API 31+, the same views serve both the collapsed and the expanded layout.
            builder.setCustomContentView(notificationViews);
            builder.setCustomBigContentView(notificationViews);
            pendingIntentNotification = PendingIntent.getBroadcast(this, 10000, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        }
        else {
            builder.setContent(notificationViews);
            pendingIntentNotification = PendingIntent.getBroadcast(this, 10000, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // The cover loads asynchronously. When it arrives, the notification is posted again under
        // the same id so the image shows, unless a later rebuild has replaced these views.
        final RemoteViews views = notificationViews;
        Glide.with(this)
                .asBitmap()
                .override(JsonAssetLoader.dpToPx(42), JsonAssetLoader.dpToPx(48))
                .transform(new CenterCrop(), new RoundedCorners(JsonAssetLoader.dpToPx(4)))
                .placeholder(R.mipmap.icon_bk_init)
                .load(book.bkImg)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        views.setImageViewBitmap(R.id.ttscover, resource);
                        if (views == notificationViews) {
                            startForeground(11166, builder.build());
                        }
                    }
                });
        // Attaches the pause-button broadcast to the current views before they are posted.
        notificationViews.setOnClickPendingIntent(R.id.pause, pendingIntentNotification);
        // Posts at once with the placeholder cover, under the same id used by onCreate and the
        // cover callback, so the system replaces the earlier notification rather than adding a new
        // one.
        startForeground(11166, builder.build());
        // Tells the playback screen to refresh its information.
        sendBroadcast(new Intent("SPEAKER_MAIN_UP"));//播放界面信息更新
    }

    /**
     * The service is only started, never bound, so binding returns no interface.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * On API 26+, it creates the channel and posts a plain placeholder notification right away.
     * This meets startForegroundService's requirement before any book is known, and
     * updateNotification later replaces it under the same id. The receiver is registered only once
     * for each instance.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel both notifications post to.
            NotificationChannel channel = new NotificationChannel("bk_speaker", getString(R.string.speaker_title), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "bk_speaker");
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            builder.setOngoing(false);
            builder.setContentTitle(getString(R.string.speaker_title));
            builder.setContentText(getString(R.string.speaker_title));
            Notification notification = builder.build();
            startForeground(11166, notification);
        }
        if (receiver == null) {
            receiver = new SpeakerBtnReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("speaker_play_no_pause");
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Resets the retry count, stores the book and shows its notification before speech starts. It
     * then installs the failure callback. Without a network connection, it broadcasts failure and
     * returns without speaking, and the notification stays up.
     */
    public final void startPlay(MoerBook book) {
        retryCount = 0;
        this.book = book;
        updateNotification(book);
        ttsHelper = SpeakerManager.getInstance(this);
        ttsHelper.callback = new TtsCallback() {
            @Override
            public void onSpeakStop() {
                // Up to three failures restart speech. The fourth reports failure and asks the
                // service to quit.
                // retry up to three times before giving up
                if (retryCount < 3) {
                    retryCount++;
                    if (ttsHelper != null) {
                        if (ttsHelper.synthesizer != null) {
                            ttsHelper.synthesizer.stopSpeaking();
                        }
                        // After stopping the failed synthesis, it asks the manager to resume
                        // speaking.
                        ttsHelper.resumeSpeaking();
                    }
                }
                else {
                    sendBroadcast(new Intent("speaker_play_failed"));//播放失败，请重试
                    // Sends loaddone alongside the failure so that waiting screens can drop their
                    // loading state.
                    sendBroadcast(new Intent("speaker_play_loaddone"));
                    SpeakerService.sendQuit(SpeakerService.this);//停止播放
                }
            }
        };
        if (!StringUtils.isNetworkAvailable()) {
            sendBroadcast(new Intent("speaker_play_failed"));//播放失败，请重试
            return;
        }
        if (ttsHelper != null) {
            ttsHelper.speak();
        }
        sendBroadcast(new Intent("speaker_play_begin"));//开始播放
    }

    /**
     * Fetches the shared manager on every call and dispatches on the action. A null intent does
     * nothing, and a null action stops the service. Any exception from a handler is caught, so the
     * base-class return value is still given.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null) {
                String action = intent.getAction();
                if (action != null) {
                    ttsHelper = SpeakerManager.getInstance(this);
                    MoerBook sentBook;
                    switch (action) {
                        // Replaces the current book with whatever was sent. updateNotification
                        // skips a null book, which leaves the previous notification showing.
                        case "speaker_play_update_chapter":
                            sentBook = intent.getParcelableExtra("key_speaker_book");
                            book = sentBook;
                            updateNotification(sentBook);
                            break;
                        case "speaker_play_resettime":
                            // The timer is cleared first so its countdown cannot fire after the
                            // stop.
                            setTimer(-1L);
                            stopPlayback();
                            stopSelf();
                            break;
                        case "speaker_play_reset":
                            if (ttsHelper != null) {
                                // Rewinds the manager's progress offset to 0 before speaking
                                // again.
                                SpeakerManager.progressOffset = 0;
                                ttsHelper.speak();
                            }
                            else {
                                stopSelf();
                            }
                            break;
                        case "speaker_play_quit":
                            stopPlayback();
                            stopSelf();
                            break;
                        case "speaker_play_pause":
                            setPaused(intent.getBooleanExtra("key_speaker_pause", false));
                            break;
                        case "speaker_play_timer":
                            setTimer(intent.getLongExtra("key_speaker_seletime", -1L));
                            break;
                        case "speaker_play_speed":
                            // Restarts speech through the manager, then broadcasts and redraws the
                            // pause state.
                            intent.getIntExtra("key_speaker_speed", 50);
                            if (ttsHelper != null) {
                                ttsHelper.resumeSpeaking();
                            }

                            sendBroadcast(new Intent("speaker_play_dopause"));
                            // The pause state is taken from whether the manager reports speech as
                            // started.
                            paused = !SpeakerManager.started;
                            updateNotification(book);
                            break;
                        case "speaker_play_update":
                            if (ttsHelper != null) {
                                if (ttsHelper.synthesizer != null) {
                                    // Stops current synthesis before resuming, the same sequence
                                    // the retry callback uses.
                                    ttsHelper.synthesizer.stopSpeaking();
                                }
                                ttsHelper.resumeSpeaking();
                            }
                            sendBroadcast(new Intent("speaker_play_dopause"));
                            paused = !SpeakerManager.started;
                            updateNotification(book);
                            break;
                        case "play_startvoice":
                            sentBook = intent.getParcelableExtra("key_speaker_book");
                            // A missing book leaves playback untouched.
                            if (sentBook != null) {
                                startPlay(sentBook);
                            }
                            break;
                        case "speaker_play_once_more":
                            if (ttsHelper != null) {
                                ttsHelper.speak();
                            }
                            break;
                        // Both load-end actions only relay a loaddone broadcast.
                        case "speaker_play_endload_inpop":
                        case "speaker_play_endload":
                            sendBroadcast(new Intent("speaker_play_loaddone"));//章节加载完成
                            break;
                    }
                }
                else {
                    stopSelf();
                }
            }
        }
        catch (Exception ex) {
            ex.getMessage();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Sets the text of a single view in the notification layout.
     */
    public final void setViewText(RemoteViews view, @IdRes int viewId, String text) {
        view.setTextViewText(viewId, text);
    }

    @Override
    public void onDestroy() {
        // A sleep countdown ends with the service, so it cannot quit a later session.
        if (timer != null) {
            timer.cancel();
        }
        // Removes the foreground notification. cancelAll then clears any others this app has
        // posted.
        stopForeground(true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        if (receiver != null) {
            // Unregistered here to balance the registration in onCreate, then nulled so it is not
            // unregistered twice.
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }
}
