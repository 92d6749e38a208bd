package consent;

import java.util.Map;

/** The user's consent as the agent reports it: whether GDPR applies, and the consent strings. */
public final class Consent {

    public final boolean gdprScope;
    public final Map<String, String> consentStrings;

    public Consent(boolean gdprScope, Map<String, String> consentStrings) {
        this.gdprScope = gdprScope;
        this.consentStrings = consentStrings;
    }
}
