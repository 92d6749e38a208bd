/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


import org.json.JSONException;
import org.json.JSONObject;

/** The data of one frame; each kind adds its own values to the JSON that a() builds. */
public class t2_2 {

    public t2_2() {
    }

    /** The frame as JSON: this base part is empty and the kinds put their values in. */
    public JSONObject a() throws JSONException {
        return new JSONObject();
    }
}
