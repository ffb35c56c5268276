package app.music.core.util;

/**
 * Handed to the Dispatcher; nothing is recorded through it yet.
 */
public final class Analytics {
}
