package app.common;

/** A custom property: its name and value. */
public final class ChannelInfo {
    public final String name;
    public final String value;

    public ChannelInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
