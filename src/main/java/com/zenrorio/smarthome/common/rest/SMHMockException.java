/*
 * Checked exception that carries either a plain message or a wrapped cause.
 */
package com.zenrorio.smarthome.common.rest;

public class SMHMockException extends Exception {
    public SMHMockException(String message) {
        super(message);
    }

    public SMHMockException(Throwable e) {
        super(e);
    }
}
