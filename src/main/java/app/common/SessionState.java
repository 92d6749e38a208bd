package app.common;

/** The agent's session state, one for the process. */
public final class SessionState {

    public static SessionState instance;

    public static synchronized SessionState getInstance() {
        if (instance == null) {
            instance = new SessionState();
        }
        return instance;
    }
}
