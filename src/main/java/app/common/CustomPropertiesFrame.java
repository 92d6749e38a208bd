package app.common;

import com.flurry.sdk.t2_2;

/** The frame of one custom property. */
public final class CustomPropertiesFrame extends t2_2 {
    public final String name;
    public final String value;

    public CustomPropertiesFrame(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
