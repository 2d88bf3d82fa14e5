/*
 * An empty event type that carries no data.
 */
package app.feed.event;

public class PlainEvent {
}
