package consent;

/** The user's consent as the agent reports it. */
public final class Consent {
}
