package com.hikvision.exception;

/**
 * Hik exception
 *
 * @description Hik exception
 */
public class HikException extends Exception {

    /**
     * default serialVersionUID
     */
    private static final long serialVersionUID = 4171025625511243073L;

    /**
     * Constructs a new {@code Exception} that includes the current stack trace.
     */
    public HikException() {
        // All four constructors only delegate to Exception, so message and cause behave exactly as
        // in the superclass.
        super();
    }

    /**
     * Constructs a new {@code Exception} with the current stack trace and the
     * specified detail message.
     *
     * @param detailMessage
     *            the detail message for this exception.
     */
    public HikException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Constructs a new {@code Exception} with the current stack trace, the
     * specified detail message and the specified cause.
     *
     * @param detailMessage
     *            the detail message for this exception.
     * @param throwable
     *            the cause of this exception.
     */
    public HikException(String detailMessage, Throwable throwable) {
        // Passing the cause keeps the underlying failure in the stack trace when a lower-level
        // error is wrapped.
        super(detailMessage, throwable);
    }

    /**
     * Constructs a new {@code Exception} with the current stack trace and the
     * specified cause.
     *
     * @param throwable
     *            the cause of this exception.
     */
    public HikException(Throwable throwable) {
        // The message is taken from the cause's toString, or is null when the cause is null.
        super(throwable);
    }

}
