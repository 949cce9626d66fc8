package com.velterix.common.model;

/**
 * The place autocomplete answer. Nothing in the app calls that endpoint or reads its fields.
 */
public class PredictionsPlace {
}
