package events;

/**
 * Posted when the shelf may have changed: a book was subscribed or unsubscribed on its detail
 * page, or the reader closed. The shelf page reloads on it.
 */
public class ReaderClosedEvent {
}
