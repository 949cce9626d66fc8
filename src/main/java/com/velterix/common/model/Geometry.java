/*
 * Declares the geometry of a place result as Serializable, with an empty nested Wrapper; neither
 * one has fields.
 */
package com.velterix.common.model;

import java.io.Serializable;

/**
 * A place search result's geometry. Nothing in the app reads its fields.
 */
public class Geometry implements Serializable {
    /**
     * Changing this fixed id makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1581539563380829390L;

    public static class Wrapper implements Serializable {
        private static final long serialVersionUID = -8245616452883434591L;
    }
}
