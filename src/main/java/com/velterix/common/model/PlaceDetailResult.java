/*
 * Declares the place details result as Serializable with no fields, so parsing keeps nothing from
 * it.
 */
package com.velterix.common.model;

import java.io.Serializable;

/**
 * The "result" of a place details answer. Nothing in the app reads its fields.
 */
public class PlaceDetailResult implements Serializable {
    private static final long serialVersionUID = -2745617318125337164L;
}
