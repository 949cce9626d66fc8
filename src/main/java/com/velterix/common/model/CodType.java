/*
 * Two directions, FROM and TO, with no fields or behaviour.
 */
package com.velterix.common.model;

public enum CodType {
    FROM,
    TO;
}
