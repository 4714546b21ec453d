/*
 * Enumerates six request states, including waiting for size, completion, failure and clearing.
 */
package app.request;

public enum RequestStatus {
    PENDING,
    RUNNING,
    WAITING_FOR_SIZE,
    COMPLETE,
    FAILED,
    CLEARED
}
