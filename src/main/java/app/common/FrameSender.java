/*
 * Turns values of several kinds into telemetry frames and hands them to the FrameHub singleton,
 * with the constructor's type code choosing which conversion accept applies. Most branches wrap
 * the frame in a FrameEnvelope with a numeric kind before sending; the error and session-info
 * frames are sent without one, and uncaught-exception errors skip the hub and go to the streaming
 * handler. Each branch casts the argument to its own class, so the type code and the argument
 * class must match or a ClassCastException follows. Branch 8 gathers device state such as boot
 * time, storage, carrier, memory and battery into a properties map.
 */
package app.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.flurry.sdk.a2_2;
import com.flurry.sdk.c_2;
import com.flurry.sdk.ev;
import com.flurry.sdk.ff;
import com.flurry.sdk.fk;
import com.flurry.sdk.ge;
import com.flurry.sdk.h2_2;
import com.flurry.sdk.j2_2;
import com.flurry.sdk.m2_2;
import com.flurry.sdk.n2_2;
import com.flurry.sdk.r2_2;
import com.flurry.sdk.s2_2;
import com.flurry.sdk.w1_2;
import com.flurry.sdk.x_2;
import com.flurry.sdk.y_2;

import consent.Consent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FrameSender
implements Callback {

    /**
     * Selects the branch of accept; any value outside 0 to 8 falls to the default time-zone
     * branch.
     */
    public final int frameType;

    public FrameSender(int type) {
        frameType = type;
    }

    @Override
    public final void accept(Object param) {
        switch (frameType) {
            default: {
                // Default branch: the argument is a time-zone string, sent as a DataFrame in an
                // envelope built with no kind argument.
                String timeZone = (String) param;
                DataFrame frame = new DataFrame(timeZone);
                FrameEnvelope fe = new FrameEnvelope(frame);
                FrameHub.getInstance().send(fe);
                return;
            }
            case 0:  {
                // Both states of the pair feed the frame, previous first.
                h2_2 frame = new h2_2(((StatePair) param).previous.d, ((StatePair) param).current.d);
                FrameEnvelope fe = new FrameEnvelope(frame, 8);
                FrameHub.getInstance().send(fe);
                return;
            }
            case 1: {
                Consent consent = (Consent) param;
                // A null consent is logged at severity 2, which the default AgentLog threshold of
                // 5 hides, and nothing is sent.
                if (consent == null) {
                    AgentLog.log(2, "ConsentFrame", "Consent is null, do not send the frame.");
                    return;
                }

                j2_2 frame = new j2_2(consent.gdprScope, consent.consentStrings);
                FrameEnvelope fe = new FrameEnvelope(frame, 10);
                FrameHub.getInstance().send(fe);
                return;
            }
            case 2: {
                ErrorFrameData error = (ErrorFrameData) param;
                if (error == null) {
                    AgentLog.log(2, "StreamingErrorFrame", "Error is null, do not send the frame.");
                } else {
                    // Breadcrumbs are kept only for uncaught exceptions; every other error passes
                    // null.
                    boolean uncaught = y_2.UNCAUGHT_EXCEPTION_ID.c.equals(error.errorId);
                    List breadcrumbs = uncaught ? error.breadcrumbs : null;
                    // Each error frame takes the next value of a shared atomic counter, so ids
                    // rise across calls.
                    int frameId = ge.e.incrementAndGet();
                    Throwable throwable = error.throwable;
                    String stackTrace;
                    // With no throwable the stack trace is empty; otherwise each element is
                    // followed by ev.a, and the direct cause, one level only, is appended after an
                    // extra ev.a and "Caused by: ".
                    if (throwable == null) {
                        stackTrace = "";
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (StackTraceElement element : throwable.getStackTrace()) {
                            builder.append(element);
                            builder.append(ev.a);
                        }
                        if (throwable.getCause() != null) {
                            builder.append(ev.a);
                            builder.append("Caused by: ");
                            for (StackTraceElement element : throwable.getCause().getStackTrace()) {
                                builder.append(element);
                                builder.append(ev.a);
                            }
                        }
                        stackTrace = builder.toString();
                    }
                    String errorId = error.errorId;
                    ge.a_2 errorType;
                    // A throwable with the uncaught id is an unrecoverable crash and any other
                    // throwable a caught exception; with no throwable, the native-crash id is an
                    // unrecoverable crash and anything else a recoverable error.
                    if (error.throwable != null) {
                        if (!y_2.UNCAUGHT_EXCEPTION_ID.c.equals(errorId)) {
                            errorType = ge.a_2.CAUGHT_EXCEPTION;
                        } else {
                            errorType = ge.a_2.UNRECOVERABLE_CRASH;
                        }
                    } else if (!y_2.NATIVE_CRASH.c.equals(errorId)) {
                        errorType = ge.a_2.RECOVERABLE_ERROR;
                    } else {
                        errorType = ge.a_2.UNRECOVERABLE_CRASH;
                    }
                    // The log type records only whether a throwable was attached.
                    int logType = (error.throwable == null ? ge.b_2.NO_LOG : ge.b_2.ANDROID_LOG_ATTACHED).d;
                    w1_2 errorData = new w1_2(frameId, error.errorId, error.timestamp, error.message, error.detail,
                            stackTrace, errorType.d, logType, error.params, error.extraParams, 1, breadcrumbs, "", "");
                    ge frame = new ge(errorData);
                    if (uncaught) {
                        // Uncaught crashes go straight to the streamer instead of the queue.
                        fk streamer = FrameHub.getInstance().pipeline.streaming.streamer;
                        // When the streamer or its handler is null, the uncaught-crash frame is
                        // neither handled nor sent through the hub.
                        if (streamer != null) {
                            ff handler = streamer.i;
                            if (handler != null) {
                                handler.b(frame);
                            }
                        }
                    } else {
                        FrameHub.getInstance().send(frame);
                    }
                }
                return;
            }
            case 3: {
                ChannelInfo info = (ChannelInfo) param;
                // Sends only when name or value is non-empty; both null or empty sends nothing,
                // and a null info throws NullPointerException here.
                if ((info.name != null && !info.name.isEmpty()) ||
                        (info.value != null && !info.value.isEmpty())) {
                    CustomPropertiesFrame frame = new CustomPropertiesFrame(info.name, info.value);
                    FrameEnvelope fe = new FrameEnvelope(frame);
                    FrameHub.getInstance().send(fe);
                }
                return;
            }
            case 4: {
                LocationConsent consent = (LocationConsent) param;
                // A null consent throws NullPointerException instead of sending a frame.
                Objects.requireNonNull(consent);
                m2_2 frame = new m2_2(-1, consent.optedOut, consent.limited, consent.location);
                FrameEnvelope fe = new FrameEnvelope(frame, 13);
                FrameHub.getInstance().send(fe);
                return;
            }
            case 5: {
                OriginAttributes attributes = (OriginAttributes) param;
                Objects.requireNonNull(attributes);
                // Copies the params so the clear below leaves the caller's map intact; the version
                // key added next counts toward the limit.
                HashMap<String, String> map = new HashMap<>(attributes.params);
                map.put("fl.origin.attribute.version", attributes.version);
                // More than 10 entries replaces the whole map with a single count entry; e.g. 10
                // params plus the version gives 11, so only fl.parameter.limit.exceeded=11 is
                // sent.
                if (map.size() > 10) {
                    int size = map.size();
                    AgentLog.log(2, "OriginAttributeFrame", "MaxOriginParams exceeded: ".concat(String.valueOf(size)));
                    map.clear();
                    map.put("fl.parameter.limit.exceeded", String.valueOf(size));
                }
                n2_2 frame = new n2_2(attributes.name, map);
                FrameEnvelope fe = new FrameEnvelope(frame, 15);
                FrameHub.getInstance().send(fe);
                return;
            }
            case 6: {
                ErrorPayload errorPayload = (ErrorPayload) param;
                // A null payload is ignored without logging.
                if (errorPayload != null) {
                    a2_2 frame = new a2_2(errorPayload);
                    FrameEnvelope fe = new FrameEnvelope(frame, 6);
                    FrameHub.getInstance().send(fe);
                }
                return;
            }
            case 7: {
                c_2 info = (c_2) param;
                if (info != null) {
                    SessionState.getInstance();
                    int mainDeviceType = ev.a_2.AGENT_REPORT_TYPE_MAIN_DEVICE.d;
                    InstantAppInfo instantApp = info.d;
                    // The instant-app report type is used only when instant-app info is present
                    // and enabled; otherwise the main-device type.
                    int reportType = instantApp != null && instantApp.enabled
                            ? ev.a_2.AGENT_REPORT_TYPE_INSTANT_APP.d : mainDeviceType;
                    s2_2 sessionInfo = new s2_2(info.a, reportType, info.b, info.c);
                    r2_2 frame = new r2_2(sessionInfo);
                    FrameHub.getInstance().send(frame);
                }
                return;
            }
            case 8: {
                SnapshotRequest request = (SnapshotRequest) param;
                if (request != null) {
                    Map result = new HashMap();
                    // Boot time, storage and carrier entries are gathered only at start; memory
                    // and battery entries are gathered at both ends, with a .start or .end suffix.
                    if (request.isStart) {
                        // Boot time is wall clock minus time since boot; e.g. 1,000,000 ms now and
                        // 400,000 ms elapsed gives 600,000.
                        result.put("boot.time", SessionPropertiesEvent.valueParams(Long.toString(System.currentTimeMillis() - SystemClock.elapsedRealtime())));
                        StatFs statFs = new StatFs(Environment.getRootDirectory().getAbsolutePath());
                        // Disk sizes are block counts, not bytes.
                        result.put("disk.size.total.internal", SessionPropertiesEvent.valueParams(Long.toString(statFs.getBlockCountLong())));
                        result.put("disk.size.available.internal", SessionPropertiesEvent.valueParams(Long.toString(statFs.getAvailableBlocksLong())));
                        // External storage is read only when instant-app info exists and is
                        // disabled; any exception there just leaves out the external entries.
                        if (request.instantApp != null && !request.instantApp.enabled) {
                            try {
                                StatFs externalStatFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
                                result.put("disk.size.total.external", SessionPropertiesEvent.valueParams(Long.toString(externalStatFs.getBlockCountLong())));
                                result.put("disk.size.available.external", SessionPropertiesEvent.valueParams(Long.toString(externalStatFs.getAvailableBlocksLong())));
                            } catch (Exception debugError) {
                            }
                        }
                        x_2.c();
                        // A null TelephonyManager stores null values under both carrier keys
                        // rather than skipping them.
                        TelephonyManager telephony = (TelephonyManager) AppContextHolder.context.getSystemService(Context.TELEPHONY_SERVICE);
                        result.put("carrier.name", SessionPropertiesEvent.valueParams(
                                telephony == null ? null : telephony.getNetworkOperatorName()));
                        x_2.c();
                        result.put("carrier.details", SessionPropertiesEvent.valueParams(
                                telephony == null ? null : telephony.getNetworkOperator()));
                    }
                    ActivityManager.MemoryInfo availMem = new ActivityManager.MemoryInfo();
                    ((ActivityManager) AppContextHolder.context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(availMem);
                    result.put(new StringBuilder("memory.available").append(request.isStart ? ".start" : ".end").toString(), SessionPropertiesEvent.valueParams(Long.toString(availMem.availMem)));
                    result.put(new StringBuilder("memory.total").append(request.isStart ? ".start" : ".end").toString(), SessionPropertiesEvent.valueParams(Long.toString(availMem.totalMem)));
                    // Level and scale stay -1 when no battery intent is returned or reading it
                    // throws.
                    int level = -1;
                    int scale;
                    boolean isCharging = false;
                    try {
                        // Registering a null receiver for the sticky battery broadcast returns the
                        // last battery intent without installing a listener.
                        Intent batteryStatus = AppContextHolder.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        if (batteryStatus == null) {
                            scale = -1;
                        } else {
                            int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                            isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                                    status == BatteryManager.BATTERY_STATUS_FULL;
                            level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                            scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        }
                    } catch (Exception e) {
                        scale = -1;
                    }
                    // The fraction is level over scale; e.g. 50 and 100 give 0.5, while level and
                    // scale both -1 give 1.0.
                    float batteryPercentage = ((float) level) / ((float) scale);
                    result.put(new StringBuilder("battery.charging").append(request.isStart ? ".start" : ".end").toString(), SessionPropertiesEvent.valueParams(Boolean.toString(isCharging)));
                    result.put(new StringBuilder("battery.remaining").append(request.isStart ? ".start" : ".end").toString(), SessionPropertiesEvent.valueParams(Float.toString(batteryPercentage)));
                    // The instant-app name is added only when instant-app info is present and
                    // enabled.
                    if (request.instantApp != null && request.instantApp.enabled) {
                        result.put("instantapp.name", SessionPropertiesEvent.valueParams(request.instantApp.value));
                    }
                    // The map goes out in a SessionPropertiesEvent rather than a FrameEnvelope.
                    SessionPropertiesEvent event = new SessionPropertiesEvent(new DataFrame(result, 0));
                    FrameHub.getInstance().send(event);
                }
                return;
            }
        }
    }
}
