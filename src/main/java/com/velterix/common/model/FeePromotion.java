package com.velterix.common.model;

/**
 * The fee_promotion answer. Nothing in the app calls that endpoint or reads its fields.
 */
public class FeePromotion {
}
