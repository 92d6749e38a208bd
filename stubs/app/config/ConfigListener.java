/*
 * Stand-in for the analytics SDK's remote config, which cannot be had here. The config "server"
 * is a local settings file (java.util.Properties) whose path the system property maoer.config
 * names: fetch reads it, activation hands the values to the listeners.
 */
package app.config;

public interface ConfigListener {
    void onFetched();

    void onUnchanged();

    void onFetchFailed(boolean retrying);

    void onActivated(boolean fromCache);
}
