package app.verification;

/**
 * Marks the screen that hosts the announce review: it keeps the reviewed announce and shows the
 * stop buttons.
 */
public interface VerificationHost {
}
