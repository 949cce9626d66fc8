package com.velterix.common.rest.param;

/**
 * Only named in ShipmeApi by a call this app never makes; it carries no fields.
 */
public class UpdateLocationParam {
}
