/*
 * Exception carrying the text that NetModule.errorMessage builds: the server's "message" or an
 * "HTTP <code> <reason>" line.
 */
package com.velterix.common.exception;

import java.io.IOException;

/**
 * A non-2xx backend answer, thrown by the Shipme OkHttp client so that every call's error branch
 * receives it (an IOException, so OkHttp and Retrofit pass it on unchanged).
 */
public class HttpFailedException extends IOException {
    public HttpFailedException(String detailMessage) {
        super(detailMessage);
    }
}
