/*
 * The unchecked base exception here, carrying only a detail message.
 */
package com.velterix.common.exception;

public class BaseException extends RuntimeException {
    public BaseException(String detailMessage) {
        super(detailMessage);
    }
}
