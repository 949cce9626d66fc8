/*
 * Parses a shipper login answer; the shipper field has no getter here.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a shipper login: the session token plus the shipper.
 */
public class ShipperLoginResult extends Session {
    @SerializedName("shipper")
    Shipper shipper;
}
