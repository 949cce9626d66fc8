/*
 * A shipment counts as complete only when its status is DELIVERED; any other value, null included,
 * counts as incomplete.
 */
package com.velterix.common.util;

import com.velterix.common.model.ShipmentStatus;

public final class ShipmentStatusUtil {
    private ShipmentStatusUtil() {
    }

    public static boolean isComplete(ShipmentStatus status) {
        return status == ShipmentStatus.DELIVERED;
    }
}
