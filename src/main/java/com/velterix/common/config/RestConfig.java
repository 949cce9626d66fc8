/*
 * Reads the master-data sync version from the X-Last-Code header of a Retrofit response.
 */
package com.velterix.common.config;

import retrofit2.Response;

public final class RestConfig {
    /**
     * Master-data sync version sent by the backend with every sync answer.
     */
    private static final String HEADER_LAST_CODE = "X-Last-Code";

    private RestConfig() {
    }

    /**
     * The X-Last-Code header of a sync answer, 0 when absent.
     */
    public static int getLastCodeFromResponse(Response<?> response) {
        String lastCode = response.headers().get(HEADER_LAST_CODE);
        // Surrounding spaces are trimmed, so " 42 " gives 42; a value that is not a whole number
        // throws NumberFormatException.
        return lastCode == null ? 0 : Integer.parseInt(lastCode.trim());
    }
}
