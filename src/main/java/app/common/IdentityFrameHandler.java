/*
 * Takes a ConfigSnapshot, sends its identity values in an envelope of kind 18 when there are any,
 * and then builds a map from identity names to strings in which the installation id is converted
 * from Base64 to upper-case hex. That map is local to accept and is dropped when the method
 * returns.
 */
package app.common;

import android.util.Base64;

import com.flurry.sdk.al;
import com.flurry.sdk.p2_2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class IdentityFrameHandler
        implements Callback {

    @Override
    public final void accept(Object param) {
        ConfigSnapshot payload = (ConfigSnapshot) param;
        // Null or empty values send nothing; the loop below still runs when values is an empty
        // map.
        if (payload.values != null && payload.values.size() != 0) {
            p2_2 frame = new p2_2(payload.values, payload.enabled);
            FrameEnvelope fe = new FrameEnvelope(frame, 18);
            FrameHub.getInstance().send(fe);
        }

        Map<al, String> identities = payload.values;
        Map<String, String> idString = new HashMap<>();

        if (identities != null) {
            for (Map.Entry e : identities.entrySet()) {
                boolean isInstallationId = ((al) e.getKey()).equals(al.AndroidInstallationId);
                if (!isInstallationId) {
                    idString.put(((al) e.getKey()).name(), (String) e.getValue());
                } else {
                    String id = (String) e.getValue();
                    /* The installation id is Base64; re-encode it as an upper-case hex string. */
                    byte[] bytes = Base64.decode(id, Base64.NO_WRAP);
                    StringBuilder builder = new StringBuilder(2 * bytes.length);
                    for (byte b: bytes) {
                        // Masking before shifting keeps negative bytes in 0..15; each byte gives
                        // two characters, high nibble first, e.g. 0x3C uses indexes 3 and 12 of
                        // CharTable.values.
                        int higher = (b & 0xF0) >> 4;
                        builder.append(CharTable.values[higher]);
                        int lower = (b & 0x0F);
                        builder.append(CharTable.values[lower]);
                    }
                    // Upper-casing follows the default locale.
                    String newID = builder.toString().toUpperCase(Locale.getDefault());
                    idString.put(((al) e.getKey()).name(), newID);
                }
            }
        }
    }
}
