/*
 * An unchecked BaseException subtype that carries only a detail message.
 */
package com.velterix.common.exception;

public class NetworkException extends BaseException {
    public NetworkException(String detailMessage) {
        super(detailMessage);
    }
}
