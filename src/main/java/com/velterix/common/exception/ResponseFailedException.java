/*
 * An unchecked BaseException subtype that carries only a detail message.
 */
package com.velterix.common.exception;

public class ResponseFailedException extends BaseException {
    public ResponseFailedException(String detailMessage) {
        super(detailMessage);
    }
}
