/*
 * An unchecked BaseException subtype that carries only a detail message.
 */
package com.velterix.common.exception;

public class UnauthoredException extends BaseException {
    public UnauthoredException(String detailMessage) {
        super(detailMessage);
    }
}
