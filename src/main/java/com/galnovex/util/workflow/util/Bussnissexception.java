/*
 * Checked exception for business-level failures; each constructor passes its arguments unchanged
 * to the matching Exception constructor, so callers must catch or declare it.
 */
package com.galnovex.util.workflow.util;

/**
 * 系统需要异常
 */
public class Bussnissexception extends Exception{
    public Bussnissexception() {
    }

    public Bussnissexception(String message) {
        super(message);
    }

    public Bussnissexception(Throwable cause) {
        super(cause);
    }

    public Bussnissexception(String message, Throwable cause) {
        super(message, cause);
    }

    public Bussnissexception(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
