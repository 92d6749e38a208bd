/*
 * Drives iFlytek speech synthesis for the reader layout through one shared manager whose playback
 * position lives in static fields. Once synthesizer and pendingText are set, applyParams
 * configures the engine from preferences and speak splits the text into 4000-character chunks,
 * speaking the first and queuing the rest. On each completion synthListener plays the next queued
 * chunk, or turns the page when the queue is empty. It also starts SpeakerService when speech
 * begins and posts an AdClickTask when progress passes the current page. resumeSpeaking cuts
 * pendingText at chunkStart plus the last progress offset and speaks again.
 */
package app.background;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.custom.SpeakerLayout;
import com.evdeto.maoer.services.SpeakerService;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.util.ResourceUtil;
import com.ioquulinstudio.maoer.R;

import app.storage.AdTiming;
import app.storage.JsonAssetLoader;
import app.storage.PrefsManager;
import app.storage.UiHandler;

import app.common.StringUtils;

import app.task.AdClickTask;

import app.storage.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 讯飞语音合成管理器，单例模式
 */
public class SpeakerManager {

    public static boolean started = false;
    public static boolean paused = false;
    /**
     * Chooses which action onSpeakBegin sends; it turns false once the first utterance begins or
     * completes.
     */
    public static boolean firstStart = true;
    /**
     * Chunks waiting behind speakingText; each chunk is removed right after startSpeaking is
     * called on it, so chunkStart can count the queue as unspoken text.
     */
    public static List<String> textChunks;
    /**
     * Start of the last reported progress segment, relative to speakingText; resumeSpeaking resets
     * it to 0 after cutting pendingText.
     */
    public static int progressOffset = 0;
    /**
     * Full text handed to speak; resumeSpeaking replaces it with its unread tail.
     */
    public static String pendingText;
    public static String speakingText;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile SpeakerManager instance;
    public SpeechSynthesizer synthesizer;
    public SpeakerUi ui;
    public SpeakerCallback callback;
    public Context context;
    public boolean ready = false;

    /** 讯飞SDK合成回调 */
    public SynthesizerListener synthListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            // The first utterance of a session sends the _inpop action and later ones the plain
            // action; from API 26 a service started from the background must go through
            // startForegroundService.
            if (firstStart) {
                if (context != null) {
                    Intent intent = new Intent(context, SpeakerService.class);
                    intent.setAction("speaker_play_endload_inpop");
                    if (Build.VERSION.SDK_INT >= 26) {
                        context.startForegroundService(intent);
                    } else {
                        context.startService(intent);
                    }
                }
                firstStart = false;
            } else {
                if (context != null) {
                    Intent intent = new Intent(context, SpeakerService.class);
                    intent.setAction("speaker_play_endload");
                    if (Build.VERSION.SDK_INT >= 26) {
                        context.startForegroundService(intent);
                    } else {
                        context.startService(intent);
                    }
                }
            }
            Log.d("SpeakerManager", "开始播放：" + System.currentTimeMillis());
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // beginPos is relative to speakingText, the string last passed to startSpeaking;
            // resumeSpeaking cuts pendingText at chunkStart() plus this offset.
            progressOffset = beginPos;
            if (ui != null) {
                try {
                    speakingText.substring(beginPos, endPos + 1);
                } catch (Exception ex) {
                    ex.getMessage();
                }
                SpeakerLayout layout = (SpeakerLayout) ui;
                if (layout.reader != null) {
                    String currentPageText = layout.reader.getTextFrom(0);
                    int currentPageTextLen = currentPageText == null ? 0 : currentPageText.length();
                    int pendingTextLen = pendingText == null ? 0 : pendingText.length();
                    // Characters read so far on the page text: pendingText length minus
                    // chunkStart() minus endPos is what remains unspoken, and that is subtracted
                    // from the length of getTextFrom(0). Example: 3000 page chars, pendingText
                    // 2000, chunkStart 0 and endPos 500 give 3000 - 1500 = 1500.
                    int readCharCount = currentPageTextLen - (pendingTextLen - chunkStart() - endPos);

                    // Fallback threshold used when the chapter has no pages; otherwise maxChar is
                    // the length of getTextFrom(0) minus the length of getTextFrom(pageIndex + 1).
                    int maxChar = 100000;
                    if (layout.reader.getCurrentPage().chapter != null && layout.reader.getCurrentPage().chapter.getPageCount() != 0) {
                        String current = layout.reader.getTextFrom(0);
                        int currentLen = current == null ? 0 : current.length();
                        String pageText = layout.reader.getTextFrom(layout.reader.pageIndex + 1);
                        maxChar = currentLen - (pageText == null ? 0 : pageText.length());
                    }

                    // Posts at most once per threshold: lastChar and lastPage record the crossing,
                    // so later progress against the same maxChar posts nothing. The task runs on
                    // the UI handler.
                    if (readCharCount > maxChar && readCharCount != layout.lastChar && layout.lastPage != maxChar) {
                        layout.lastChar = readCharCount;
                        layout.lastPage = maxChar;
                        UiHandler.handler.post(new AdClickTask(layout));
                    }
                }
            }
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        @Override
        public void onCompleted(SpeechError speechError) {
            if (speechError == null) {
                firstStart = false;
                Objects.toString(textChunks);
                if (callback != null) {
                    // Success with chunks left: speak the next one and drop it from the queue, so
                    // chunkStart counts only what remains.
                    if (textChunks != null && !textChunks.isEmpty()) {
                        speakingText = StringUtils.cleanText(textChunks.get(0));
                        synthesizer.startSpeaking(speakingText, synthListener);
                        textChunks.remove(0);
                        return;
                    }
                    if (ui != null) {
                        SpeakerLayout layout = (SpeakerLayout) ui;
                        layout.goNextPage();
                    }
                }
            } else if (callback != null) {
                ((SpeakerService.TtsCallback) callback).onSpeakStop();
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {
            if (20001 == eventType) {
                String sid = bundle.getString("audio_url");
                Log.d("SpeakerManager", "session id =" + sid);
            }
        }
    };

    /** 讯飞SDK初始化回调 */
    public InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d("SpeakerManager", "InitListener init() code = " + code);
            // A non-zero code is a failure. callback is null until SpeakerService.startPlay sets
            // it, so the failure is broadcast from the manager's context.
            if (code != 0) {
                SpeakerService.TtsCallback serviceCallback = (SpeakerService.TtsCallback) callback;
                String errMsg = BaseApp.getResString(R.string.speaker_error_init);
                String hint = BaseApp.getResString(R.string.speaker_need_net);
                Intent intent = new Intent("speaker_play_fail");
                intent.putExtra("key_speaker_error", hint);
                context.sendBroadcast(intent);
                JsonAssetLoader.showToast(hint);
                if (serviceCallback != null) serviceCallback.speakerService.retryCount = 0;
                ready = false;
            } else {
                ready = true;
            }
        }
    };

    public SpeakerManager(Context ctx) {
        context = ctx;
    }

    /**
     * The instance is created only once, so the context passed on later calls is ignored and the
     * first caller's context stays in use.
     */
    public static SpeakerManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (SpeakerManager.class) {
                if (instance == null) {
                    instance = new SpeakerManager(ctx);
                }
            }
        }
        return instance;
    }

    /** 开始语音合成，自动按4000字符分段 */
    public void speak() {
        // Does nothing until a synthesizer has been assigned.
        if (synthesizer == null) {
            return;
        }
        try {
            paused = false;
            // Empty text ends the session through the service callback instead of speaking.
            if (TextUtils.isEmpty(pendingText)) {
                ((SpeakerService.TtsCallback) callback).onSpeakStop();
                return;
            }
            // Chunks left from an earlier call are dropped before the new text is split.
            if (textChunks != null) {
                textChunks.clear();
            }
            started = true;
            if (pendingText.length() > 4000) {
                String fullText = pendingText;
                // The chunk count is the ceiling of length / 4000. Example: 9500 characters give 2
                // full chunks plus 1 for the remainder: [0,4000), [4000,8000) and [8000,9500).
                int total = fullText.length() / 4000;
                if (fullText.length() % 4000 != 0) {
                    total++;
                }
                ArrayList<String> chunks = new ArrayList<>();
                for (int idx = 0; idx < total; idx++) {
                    int start = idx * 4000;
                    int end = (idx + 1) * 4000;
                    chunks.add(start > fullText.length() ? null : (end > fullText.length() ? fullText.substring(start) : fullText.substring(start, end)));
                }
                textChunks = chunks;
                Objects.toString(textChunks);
                // Only the cleaned first chunk is spoken now; onCompleted plays the rest in order.
                speakingText = StringUtils.cleanText(textChunks.get(0));
                synthesizer.startSpeaking(speakingText, synthListener);
                textChunks.remove(0);
                Objects.toString(textChunks);
            } else {
                speakingText = StringUtils.cleanText(pendingText);
                synthesizer.startSpeaking(speakingText, synthListener);
            }
        } catch (Exception ignored) {
        }
    }

    /** 应用合成参数（离线/在线语音、音色、语速） */
    public final void applyParams() {
        if (synthesizer == null) {
            return;
        }
        // Passing null for params clears earlier settings, so each call rebuilds the whole
        // parameter set.
        synthesizer.setParameter("params", null);
        // With offline voice resources installed, the local engine loads common.jet and the
        // selected voice's .jet, joined by ';'. Otherwise the cloud engine is used.
        if (PrefsManager.getInstance().preferences.getBoolean("SPEAKER_HAS_NATIVE", false)) {
            synthesizer.setParameter("engine_type", "local");
            synthesizer.setParameter("tts_res_path", ResourceUtil.generateResourcePath(BaseApp.app, ResourceUtil.RESOURCE_TYPE.path, FileUtils.xfttsDir + "/" + "common.jet") + ";" + ResourceUtil.generateResourcePath(BaseApp.app, ResourceUtil.RESOURCE_TYPE.path, FileUtils.xfttsDir + "/" + AdTiming.getVoiceName() + ".jet"));
        } else {
            synthesizer.setParameter("engine_type", "cloud");
        }
        synthesizer.setParameter("voice_name", AdTiming.getVoiceName());
        String speedStr = PrefsManager.getInstance().preferences.getString("SPEAKER_SPEED", "40");
        synthesizer.setParameter("speed", speedStr);
        synthesizer.setParameter("pitch", "50");
        synthesizer.setParameter("volume", "100");
        synthesizer.setParameter("stream_type", "3");
        synthesizer.setParameter("request_audio_focus", "false");
        synthesizer.setParameter("audio_format", "wav");
        synthesizer.setParameter("tts_audio_path", FileUtils.speakerDir + "/" + "tts.pcm");
    }

    /** 从上次暂停位置恢复播放 */
    public void resumeSpeaking() {
        started = true;
        firstStart = false;
        // When no text is left, or the resume point is at or past its end, the layout moves to the
        // next page instead of speaking.
        if (TextUtils.isEmpty(pendingText)) {
            if (ui != null) {
                SpeakerLayout layout = (SpeakerLayout) ui;
                layout.goNextPage();
            }
        } else if (chunkStart() + progressOffset >= pendingText.length()) {
            if (ui != null) {
                SpeakerLayout layout = (SpeakerLayout) ui;
                layout.goNextPage();
            }
        } else {
            // The resume point is where the current chunk starts plus the last progress offset.
            // Example: chunkStart 4000 and progressOffset 120 keep the text from index 4120. The
            // offset is then cleared because it referred to the old speakingText.
            String remaining = pendingText.substring(chunkStart() + progressOffset);
            pendingText = remaining;
            progressOffset = 0;
            applyParams();
            firstStart = false;
            speak();
        }
    }

    /**
     * Where the chunk being spoken starts in pendingText, which is the chunks already spoken,
     * speakingText and the chunks still queued.
     */
    public static int chunkStart() {
        // Example: pendingText of 9500 chars, speakingText of 4000 and one queued chunk of 1500
        // give 9500 - 5500 = 4000. The max clamps the result to 0 if cleaned chunk lengths push
        // the unspoken total past pendingText.
        int unspoken = speakingText == null ? 0 : speakingText.length();
        if (textChunks != null) {
            for (String chunk : textChunks) {
                unspoken += chunk.length();
            }
        }
        return Math.max(0, (pendingText == null ? 0 : pendingText.length()) - unspoken);
    }

    /** TTS界面控制接口 */
    public interface SpeakerUi {
        /**
         * The manager casts ui to SpeakerLayout, so any implementation assigned to ui must be a
         * SpeakerLayout.
         */
        void setPaused(boolean paused);

        void startSpeakerService();

        void onTextUpdated(String text);
    }

    /** TTS服务回调接口 */
    public interface SpeakerCallback {
    }
}
