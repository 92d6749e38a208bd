package app.common;

import java.util.Map;

/** The origin attributes of the app, sent as one frame: its name, version and parameters. */
public final class OriginAttributes {

    public final String name;
    public final String version;
    public final Map<String, String> params;

    public OriginAttributes(String name, String version, Map<String, String> params) {
        this.name = name;
        this.version = version;
        this.params = params;
    }
}
