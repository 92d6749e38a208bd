/*
 * Abstract base for main-thread dispatchers; both constructors do nothing.
 */
package app.handler;

import coroutine.MainDispatcher;

import marker.ConstructorMarker;

public abstract class DispatcherBase extends MainDispatcher {
    public DispatcherBase(ConstructorMarker marker) {}

    public DispatcherBase() {}
}
