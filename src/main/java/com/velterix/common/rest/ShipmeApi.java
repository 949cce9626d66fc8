/*
 * Declares the Retrofit interface for the app's own backend, covering login and account updates,
 * reference-data sync, shipment and trip actions, and address and fee lookups. Every method
 * returns an RxJava Observable, so no request is sent until it is subscribed. Paths without a
 * leading slash resolve against the base URL's path, while those starting with '/' resolve from
 * the host root. Calls typed Response<...> expose the HTTP status and headers; the others deliver
 * only the parsed body and signal a non-2xx status as an error.
 */
package com.velterix.common.rest;

import com.velterix.common.model.Address;
import com.velterix.common.model.Bank;
import com.velterix.common.model.BankBrand;
import com.velterix.common.model.Catalog;
import com.velterix.common.model.City;
import com.velterix.common.model.Customer;
import com.velterix.common.model.CustomerLoginResult;
import com.velterix.common.model.District;
import com.velterix.common.model.FeeOption;
import com.velterix.common.model.FeePromotion;
import com.velterix.common.model.News;
import com.velterix.common.model.Position;
import com.velterix.common.model.Resp;
import com.velterix.common.model.Session;
import com.velterix.common.model.Shipment;
import com.velterix.common.model.ShipmentLog;
import com.velterix.common.model.Shipper;
import com.velterix.common.model.ShipperLoginResult;
import com.velterix.common.model.TransactionShipments;
import com.velterix.common.model.Trip;
import com.velterix.common.model.UploadAvatarResp;
import com.velterix.common.model.UploadShipmentImageResp;
import com.velterix.common.rest.param.Address2Param;
import com.velterix.common.rest.param.AddressParam;
import com.velterix.common.rest.param.ChangePasswordParam;
import com.velterix.common.rest.param.CreateBankParam;
import com.velterix.common.rest.param.DeviceInfoParam;
import com.velterix.common.rest.param.PromotionCodeParam;
import com.velterix.common.rest.param.RateParam;
import com.velterix.common.rest.param.Reason;
import com.velterix.common.rest.param.ShipmentDraft;
import com.velterix.common.rest.param.UpdateCurrentAddressParam;
import com.velterix.common.rest.param.UpdateCustomerParam;
import com.velterix.common.rest.param.UpdateLocationParam;
import com.velterix.common.rest.param.UpdateNotificationParam;
import com.velterix.common.rest.param.UpdateShipperParam;
import com.velterix.common.rest.param.UserLoginParam;
import com.velterix.common.rest.param.UserLoginSocialParam;
import com.velterix.common.rest.param.UserRegisterParam;

import java.util.List;

import okhttp3.RequestBody;

import org.joda.time.LocalDate;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ShipmeApi {

    /**
     * Shares its endpoint and body with authenticateShipper; only the type Gson parses the reply
     * into differs, so the caller picks the method that matches the account kind.
     */
    @POST("api/authenticate")
    Observable<CustomerLoginResult> authenticateCustomer(@Body UserLoginParam body);

    @POST("api/authenticate")
    Observable<ShipperLoginResult> authenticateShipper(@Body UserLoginParam body);

    /**
     * As with authenticate, the customer and shipper variants share one endpoint and differ only
     * in the result type.
     */
    @POST("api/login_social")
    Observable<CustomerLoginResult> loginSocialCustomer(@Body UserLoginSocialParam body);

    @POST("api/login_social")
    Observable<ShipperLoginResult> loginSocialShipper(@Body UserLoginSocialParam body);

    @PUT("api/account/logout")
    Observable<Response<Void>> logout();

    @POST("api/register")
    Observable<Response<Void>> register(@Body UserRegisterParam body);


    /**
     * getShipperInfo reads this same account/detail endpoint, parsed as Shipper instead of
     * Customer.
     */
    @GET("api/account/detail")
    Observable<Customer> getCustomerInfo();

    /**
     * Both profile updates PUT to account/update; the body type chosen decides which fields are
     * sent.
     */
    @PUT("api/account/update")
    Observable<Response<Void>> updateCustomerProfile(@Body UpdateCustomerParam updateParam);

    @PUT("api/account/update")
    Observable<Response<Void>> updateShipperProfile(@Body UpdateShipperParam updateParam);

    /**
     * The part name embeds a filename after its closing quote, so the Content-Disposition header
     * carries the name file together with the fixed filename image_avatar_shipper.jpg.
     */
    @Multipart
    @POST("api/account/image")
    Observable<UploadAvatarResp> uploadAvatar(@Part("file\"; filename=\"image_avatar_shipper.jpg\" ") RequestBody file);

    @Multipart
    @POST("api/jobs/shipments/image")
    Observable<UploadShipmentImageResp> uploadShipmentImage(@Part("file\"; filename=\"image_shipment.jpg\" ") RequestBody file);

    @PUT("api/account/change_password")
    Observable<Session> changePassword(@Body ChangePasswordParam param);

    @PUT("api/account/notification")
    Observable<Response<Void>> updateNotification(@Body UpdateNotificationParam param);

    @PUT("api/account/device")
    Observable<Response<Void>> updateDevice(@Body DeviceInfoParam param);

    @POST("api/account/bank_account")
    Observable<Response<Void>> createBankAccount(@Body CreateBankParam param);

    @PUT("api/account/promotion")
    Observable<Response<Void>> tryPromotionCode(@Body PromotionCodeParam param);

    @PUT("api/account/update_location")
    Observable<Response<Void>> updateLocation(@Body UpdateLocationParam param);


    /**
     * Each sync call sends lastCode as a query parameter and gets the list wrapped in Response, so
     * the status can be checked before the body is read.
     */
    @GET("api/entity/cities/sync")
    Observable<Response<List<City>>> getCities(@Query("lastCode") int lastCode);

    @GET("api/entity/districts/sync")
    Observable<Response<List<District>>> getDistricts(@Query("lastCode") int lastCode);

    @GET("api/entity/catalogs/sync")
    Observable<Response<List<Catalog>>> getCatalogs(@Query("lastCode") int lastCode);

    @GET("api/entity/banks/sync")
    Observable<Response<List<Bank>>> getBanks(@Query("lastCode") int lastCode);

    @GET("api/entity/bank_branches/sync")
    Observable<Response<List<BankBrand>>> getBankBrands(@Query("lastCode") int lastCode);


    /**
     * The shipment state actions put the id in the path; pickup and deliver send a Position body,
     * while return and cancel send a Reason.
     */
    @PUT("api/jobs/shipments/{shipmentId}/assign")
    Observable<Void> assignShipment(@Path("shipmentId") long shipmentId);

    @PUT("api/jobs/shipments/{shipmentId}/pickup")
    Observable<Void> pickupShipment(@Path("shipmentId") long shipmentId, @Body Position position);

    @PUT("api/jobs/shipments/{shipmentId}/deliver")
    Observable<Void> deliveredShipment(@Path("shipmentId") long shipmentId, @Body Position position);

    @PUT("api/jobs/shipments/{shipmentId}/return")
    Observable<Void> returnedShipment(@Path("shipmentId") long shipmentId, @Body Reason reason);

    @PUT("api/jobs/shipments/{shipmentId}/cancel")
    Observable<Void> cancelShipment(@Path("shipmentId") long shipmentId, @Body Reason reason);

    /**
     * Among the trip PUT calls, only retryTrip returns a body, a Trip.
     */
    @PUT("api/jobs/trips/{tripId}/retry")
    Observable<Response<Trip>> retryTrip(@Path("tripId") long tripId);

    @PUT("api/jobs/trips/{tripId}/reject")
    Observable<Response<Void>> rejectTrip(@Path("tripId") long tripId);

    @PUT("api/jobs/shipments/{shipmentId}/rate")
    Observable<Response<Void>> rateShipment(@Path("shipmentId") long shipmentId, @Body RateParam param);

    @PUT("api/jobs/trips/{tripId}/assign")
    Observable<Response<Void>> assignShipmentByTrip(@Path("tripId") long tripId);


    @GET("api/jobs/customers/tracking_shipment")
    Observable<List<Shipment>> getCustomerTrackingShipment();

    /**
     * offset and limit page the shipper tracking list, whereas the customer variant takes no
     * paging parameters.
     */
    @GET("api/jobs/shippers/tracking_shipment")
    Observable<List<Shipment>> getListTrackingShipment(@Query("offset") int offset, @Query("limit") int limit);

    @GET("/api/jobs/shippers/available_trip")
    Observable<List<Trip>> getTripsAvailable(@Query("offset") int offset, @Query("limit") int limit);

    @GET("api/jobs/shipments/{shipmentId}/behaviour")
    Observable<List<ShipmentLog>> getShipmentLog(@Path("shipmentId") long shipmentId);

    @GET("/api/jobs/shippers/available_shipment")
    Observable<List<Shipment>> getShipmentsAvailable(@Query("offset") int offset, @Query("limit") int limit);

    @GET("api/account/detail")
    Observable<Shipper> getShipperInfo();

    @POST("api/jobs/addresses")
    Observable<Address> createAddress(@Body AddressParam param);

    @POST("api/jobs/addresses2")
    Observable<Address> createAddress2(@Body Address2Param param);

    @POST("api/account/address")
    Observable<Address> createDefaultAddress(@Body AddressParam param);

    /**
     * Sends the two address ids with distance and weight; weight is the only fractional parameter.
     */
    @GET("api/jobs/fee_promotion")
    Observable<FeePromotion> getFreePromotion(@Query("addressFromId") long fromId,
                                              @Query("addressToId") long toId,
                                              @Query("distance") long distance,
                                              @Query("weight") double weight);

    @GET("api/jobs/fee_option")
    Observable<FeeOption> getFeeOption(@Query("addressFromId") long fromId, @Query("addressToId") long toId);

    /**
     * Takes a list of drafts in one request and returns the created shipments wrapped in Response.
     */
    @POST("api/jobs/shipments")
    Observable<Response<List<Shipment>>> createShipment(@Body List<ShipmentDraft> drafts);


    /**
     * getActiveShipment and getShipmentHistory share one path; history adds fromDate and toDate
     * query parameters.
     */
    @GET("api/jobs/shipments")
    Observable<List<Shipment>> getActiveShipment();

    /**
     * Unless a string converter is registered, Retrofit calls toString on each LocalDate, which
     * for a Joda LocalDate gives an ISO yyyy-MM-dd date.
     */
    @GET("api/jobs/shipments")
    Observable<List<Shipment>> getShipmentHistory(@Query("fromDate") LocalDate fromDate,
                                                  @Query("toDate") LocalDate toDate);

    @GET("api/jobs/shipments/transaction")
    Observable<TransactionShipments> getShipmentTransaction(@Query("fromDate") LocalDate fromDay,
                                                           @Query("toDate") LocalDate toDay);

    /**
     * The detail comes wrapped in Response, so a non-2xx status arrives as a value instead of an
     * error.
     */
    @GET("/api/jobs/shipments/{shipmentId}")
    Observable<Response<Shipment>> getShipmentDetail(@Path("shipmentId") long shipmentId);

    @GET("api/jobs/trips/{tripId}/shipment")
    Observable<List<Shipment>> getShipmentByTrip(@Path("tripId") long tripId);

    @GET("api/account/news")
    Observable<News> getNews();

    /**
     * Targets account/address like createDefaultAddress, but the leading slash ties it to the host
     * root, so the two hit the same URL only when the base URL has no path of its own.
     */
    @POST("/api/account/address")
    Observable<Resp> updateCurrentAddress(@Body UpdateCurrentAddressParam updateParam);
}
