package app.common;

import java.util.List;
import java.util.Map;

/** One error as it is reported: its id, when, what, and the throwable if there is one. */
public final class ErrorFrameData {
    public final String errorId;
    public final long timestamp;
    public final String message;
    public final String detail;
    public final Throwable throwable;
    public final Map<String, String> params;
    public final Map<String, String> extraParams;
    /** The steps that led to the error. */
    public final List breadcrumbs;

    public ErrorFrameData(String errorId, long timestamp, String message, String detail, Throwable throwable,
            Map<String, String> params, Map<String, String> extraParams, List breadcrumbs) {
        this.errorId = errorId;
        this.timestamp = timestamp;
        this.message = message;
        this.detail = detail;
        this.throwable = throwable;
        this.params = params;
        this.extraParams = extraParams;
        this.breadcrumbs = breadcrumbs;
    }
}
