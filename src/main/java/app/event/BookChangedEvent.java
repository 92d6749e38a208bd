package app.event;

/**
 * Posted on EventBus when the recent books change (one recorded, history cleared); the history
 * list reloads on it.
 */
public class BookChangedEvent {
}
