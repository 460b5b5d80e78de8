package app.error;

/**
 * Declares no members, so it behaves exactly as its superclass.
 */
public final class AppPlaceholder extends b.c.a.q.a {}
