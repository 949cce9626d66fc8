/*
 * Empty model with no state, used only as PromotionViewModel's model type.
 */
package com.velterix.customer.ui.promotion;

public class PromotionModel {
}
