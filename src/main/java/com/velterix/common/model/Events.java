/*
 * Defines the messages that parts of the app pass to each other. Several classes carry nothing and
 * signal by their type alone; others wrap a location, a shipment status, a Google Play services
 * connection result, a notification or a shipment. ShipperChangeLocationEvent and
 * ShipperLocationData are also Gson targets whose fields map to the JSON keys command, data, lng,
 * lat and shipperId. No holder checks its values, so receivers must handle default zeros and nulls
 * themselves.
 */
package com.velterix.common.model;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Events {

    /**
     * Marker event with no fields, so only its type tells a receiver what happened; the other
     * empty classes here work the same way.
     */
    public static class RateSuccessEvent {
    }

    public static class AddAddressEvent {
    }

    public static class UpdateProfileEvent {
    }

    public static class RegisterCompleteEvent {

    }

    public static class LocationChangeEvent {
        public double lat;
        public double lng;

        public LocationChangeEvent(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        /**
         * Leaves lat and lng at 0.0, which is also a real coordinate, so a receiver cannot tell an
         * unset event from one placed at that point.
         */
        public LocationChangeEvent() {
        }

        @Override
        public String toString() {
            // Example output: lat 10.5 and lng 106.7 print as "LocationChangeEvent{lat=10.5,
            // lng=106.7}".
            return "LocationChangeEvent{" + "lat=" + lat + ", lng=" + lng + '}';
        }
    }

    public static class ShipmentStatusChangeEvent {
        public long shipmentId;
        public ShipmentStatus status;

        public ShipmentStatusChangeEvent() {
        }

        public ShipmentStatusChangeEvent(long shipmentId, ShipmentStatus status) {
            this.shipmentId = shipmentId;
            this.status = status;
        }

        @Override
        public String toString() {
            // Status is printed through its own toString inside single quotes, so a null status
            // shows as 'null'.
            return "ShipmentStatusChangeEvent{" + "shipmentId=" + shipmentId + ", status='" + status + '\'' + '}';
        }
    }

    public static class ConnectedEvent {
        /**
         * Wraps a Bundle, which may be null; the setter lets one instance be reused with new
         * content.
         */
        private Bundle bundle;

        public ConnectedEvent(Bundle bundle) {
            this.bundle = bundle;
        }

        public Bundle getBundle() {
            return bundle;
        }

        public void setBundle(Bundle bundle) {
            this.bundle = bundle;
        }
    }

    public static class ConnectionFailedEvent {
        /**
         * Holds the Play services ConnectionResult as given, with no copy or check.
         */
        private ConnectionResult connectionResult;

        public ConnectionFailedEvent(ConnectionResult connectionResult) {
            this.connectionResult = connectionResult;
        }

        public ConnectionResult getConnectionResult() {
            return connectionResult;
        }

        public void setConnectionResult(ConnectionResult connectionResult) {
            this.connectionResult = connectionResult;
        }
    }

    public static class ConnectionSuspendedEvent {
        private int id;

        public ConnectionSuspendedEvent(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class NotificationEvent {
        public NotificationMessage msg;

        public NotificationEvent(NotificationMessage msg) {
            this.msg = msg;
        }

        public NotificationEvent() {
        }

    }

    public static class UpdateShipment {
        /**
         * Final, so the reference cannot be reassigned after construction, though the Shipment
         * object it points to can still be changed.
         */
        public final Shipment shipment;

        public UpdateShipment(Shipment shipment) {
            this.shipment = shipment;
        }
    }

    public static class ShipperChangeLocationEvent extends Resp  {
        @Expose
        @SerializedName("data")
        private ShipperLocationData data;
        @Expose
        @SerializedName("command")
        private String command;

        public ShipperLocationData getData() {
            return data;
        }

        public void setData(ShipperLocationData data) {
            this.data = data;
        }

        public String getCommand() {
            return command;
        }

        public void setCommand(String command) {
            this.command = command;
        }
    }

    /**
     * Gson maps the nested data object here by the keys lng, lat and shipperId.
     */
    public static class ShipperLocationData {

        @SerializedName("lng")
        private double lng;
        @SerializedName("lat")
        private double lat;
        @SerializedName("shipperId")
        private long shipperId;

        /**
         * Leaves all three fields at zero until they are set or filled by Gson.
         */
        public ShipperLocationData() {

        }

        /**
         * Argument order is lng, lat, shipperId, the reverse of LocationChangeEvent's lat, lng;
         * swapping them silently moves the point.
         */
        public ShipperLocationData(double lng, double lat, long shipperId) {
            this.lng = lng;
            this.lat = lat;
            this.shipperId = shipperId;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public long getShipperId() {
            return shipperId;
        }

        public void setShipperId(long shipperId) {
            this.shipperId = shipperId;
        }
    }

    public static class RequestConnectGoogleApiEvent {
        /**
         * Stores the string as passed, with no check; null is accepted.
         */
        public String requestClass;

        public RequestConnectGoogleApiEvent(String requestClass) {
            this.requestClass = requestClass;
        }
    }

    public static class NotificationReadedEvent {
    }

    public static class RequestLoginEvent {
    }

    public static class SyncComplete {
    }
}
