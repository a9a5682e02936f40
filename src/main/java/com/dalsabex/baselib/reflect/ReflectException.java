package com.dalsabex.baselib.reflect;

/**
 * Thrown to indicate a reflection-specific problem
 *
 * a reflection-specific problem class
 */
public class ReflectException extends RuntimeException {

    /**
     * Fixed stream version so serialized instances stay compatible while the class shape is
     * unchanged.
     */
    public static final long serialVersionUID = 663038727503637969L;

    /**
     * No message or cause; getMessage and getCause both return null.
     */
    public ReflectException() {
    }

    /**
     * constructor
     * @param cause throwable
     */
    public ReflectException(Throwable cause) {
        super(cause);
    }
}
