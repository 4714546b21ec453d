/*
 * Declares the backend's HTTP endpoints as a Retrofit interface: each method binds one verb and
 * path to a Call, and Retrofit's converter decodes the reply into the declared type. The endpoints
 * cover sign-in and token refresh, profile and phone checks, ride and announce editing, car
 * catalogue lookups, place and itinerary search, the cart, reservations, evaluations and settings.
 * Calls come back unexecuted, so nothing is sent until the caller executes or enqueues them. Paths
 * ending in CACHE_THIS_CALL are the ones BaseApiCallback re-sends with an ETag check when a
 * response came from the HTTP cache.
 */
package app.network;

import com.torretra.android.model.api.announce.ApiAnnounce;
import com.torretra.android.model.api.announce.ApiSavedAnnounce;
import com.torretra.android.model.api.car.ApiCarColor;
import com.torretra.android.model.api.car.ApiCarManufacturer;
import com.torretra.android.model.api.car.ApiCarModel;
import com.torretra.android.model.api.car.ApiCarType;
import com.torretra.android.model.api.car.ApiCarYear;
import com.torretra.android.model.api.cart.ApiCart;
import com.torretra.android.model.api.cart.transnational.ApiTransnational;
import com.torretra.android.model.api.countries.Country;
import com.torretra.android.model.api.evaluation.EvaluationReservation;
import com.torretra.android.model.api.evaluation.EvaluationRide;
import com.torretra.android.model.api.general.ApiCar;
import com.torretra.android.model.api.general.ApiMember;
import com.torretra.android.model.api.velviVik.ApiVelviVik;
import com.torretra.android.model.api.login.ApiLogin;
import com.torretra.android.model.api.login.ApiLoginRefresh;
import com.torretra.android.model.api.missinginfo.ApiMissingInfo;
import com.torretra.android.model.api.profileinfo.ApiProfileInfo;
import com.torretra.android.model.api.search.ApiPreloadPlace;
import com.torretra.android.model.api.search.ApiSearchFilter;
import com.torretra.android.model.api.search.ApiSearchItinerary;
import com.torretra.android.model.api.search.ApiSearchPickupPoint;
import com.torretra.android.model.api.search.ApiSearchPlace;
import com.torretra.android.model.api.settings.ApiSettings;
import com.torretra.android.model.api.trip.ApiBaseTrip;
import com.torretra.android.model.api.trip.ApiEvaluationTrip;
import com.torretra.android.model.api.trip.ApiTripCpsCodeConfirm;
import com.torretra.android.model.api.trip.ApiTripReservationCancel;
import com.torretra.android.model.api.trip.ApiTripStopInfo;
import com.torretra.android.model.api.midelin.ApiMideLin;
import com.torretra.android.model.requests.RequestAcceptTransnational;
import com.torretra.android.model.requests.RequestAddDriverLicense;
import com.torretra.android.model.requests.RequestAddNewPickupPoint;
import com.torretra.android.model.requests.RequestAnnounceDropPoint;
import com.torretra.android.model.requests.RequestAnnounceInit;
import com.torretra.android.model.requests.RequestAnnouncePickupPoint;
import com.torretra.android.model.requests.RequestAnnouncePreferences;
import com.torretra.android.model.requests.RequestAnnounceSeats;
import com.torretra.android.model.requests.RequestAnnounceStopPoint;
import com.torretra.android.model.requests.RequestCancelSeats;
import com.torretra.android.model.requests.RequestCartCheckout;
import com.torretra.android.model.requests.RequestCartCreditsAdd;
import com.torretra.android.model.requests.RequestConfirmMideLin;
import com.torretra.android.model.requests.RequestFirebaseToken;
import com.torretra.android.model.requests.RequestItineraryReserve;
import com.torretra.android.model.requests.RequestNameFriends;
import com.torretra.android.model.requests.RequestPhoneSendCode;
import com.torretra.android.model.requests.RequestPhoneVerifyCode;
import com.torretra.android.model.requests.RequestReAnnounce;
import com.torretra.android.model.requests.RequestRideStopUpdatePickupPoint;
import com.torretra.android.model.requests.RequestRideUpdateBoarding;
import com.torretra.android.model.requests.RequestRideUpdateOpeningStatus;
import com.torretra.android.model.requests.RequestSearchFilters;
import com.torretra.android.model.requests.RequestSearchItineraries;
import com.torretra.android.model.requests.RequestSubscribeStudent;
import com.torretra.android.model.requests.RequestSubscribeUser;
import com.torretra.android.model.requests.RequestUpdateMissingInfo;
import com.torretra.android.model.requests.RequestUpdatePassword;
import com.torretra.android.model.requests.RequestUserCarStore;
import com.torretra.android.model.requests.RequestUserPasswordReset;
import com.torretra.android.model.requests.settings.RequestUpdateSettings;
import com.torretra.android.model.responses.ApiListResponse;
import com.torretra.android.model.responses.ApiLoginResponse;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime. Every path starts with "/", so Retrofit resolves
 * it from the root of the base URL's host and drops any path segment in the base URL.
 */
public interface ApiService {

    /**
     * Shares /oauth/token with refreshLoginToken; only the JSON body, built from ApiLogin or
     * ApiLoginRefresh, tells the two requests apart.
     */
    @POST("/oauth/token")
    Call<ApiLoginResponse> loginWithCredentials(
            @Body ApiLogin login
    );

    @POST("/oauth/token")
    Call<ApiLoginResponse> refreshLoginToken(
            @Body ApiLoginRefresh refreshApiLogin
    );

    @POST("/password/email")
    Call<AEBaseResponse> requestPasswordReset(
            @Body RequestUserPasswordReset requestPasswordReset
    );

    /**
     * PUT sends the password update to /me/update-security, while getUpdateSecurityStatus reads
     * the same path by GET with no body.
     */
    @PUT("/me/update-security")
    Call<AEBaseResponse> updateSecurityPassword(
            @Body RequestUpdatePassword requestUpdatePassword
    );

    @GET("/me/update-security")
    Call<AEBaseResponse> getUpdateSecurityStatus();

    /**
     * Declared as Call<Void>, so Retrofit decodes no reply and a successful response carries a
     * null body.
     */
    @PUT("/device-id-update")
    Call<Void> updateDeviceId(
            @Body RequestFirebaseToken t
    );

    /**
     * Phone checks take two POSTs: this one to /text/send-validate, then confirmPhoneVerifyCode to
     * /text/check-validate-code. A GET on that second path reads the status.
     */
    @POST("/text/send-validate")
    Call<AEBaseResponse> sendPhoneValidationCode(
            @Body RequestPhoneSendCode requestPhoneSendCode
    );

    @POST("/text/check-validate-code")
    Call<AEBaseResponse> confirmPhoneVerifyCode(
            @Body RequestPhoneVerifyCode requestPhoneVerifyCode
    );

    @GET("/text/check-validate-code")
    Call<AEBaseResponse> checkPhoneVerifyCodeStatus();

    /**
     * The CACHE_THIS_CALL suffix is part of the relative URL, so the full request URL ends with it
     * and BaseApiCallback's endsWith check selects this call.
     */
    @GET("/me/profileCACHE_THIS_CALL")
    Call<ApiNestedResponse<ApiProfileInfo>> getProfile();

    /**
     * Both sign-up endpoints decode ApiProfileInfo at the top level of the reply rather than
     * inside the ApiNestedResponse wrapper that getProfile uses.
     */
    @POST("/subscribe")
    Call<ApiProfileInfo> subscribeUser(
            @Body RequestSubscribeUser requestSubscribeUser
    );

    @POST("/subscribe/student")
    Call<ApiProfileInfo> subscribeStudent(
            @Body RequestSubscribeStudent requestSubscribeStudent
    );

    @GET("/me/missing-info")
    Call<ApiNestedResponse<ApiMissingInfo>> getMissingInfo();

    /**
     * The PUT reply is an ApiMember, not the ApiMissingInfo that the GET on the same path returns.
     */
    @PUT("/me/missing-info")
    Call<ApiNestedResponse<ApiMember>> updateMissingInfo(
            @Body RequestUpdateMissingInfo requestUpdateMissingInfo
    );

    /**
     * The form fetch and the update share one path. Both use Object as the type argument, so no
     * model class is bound to the payload.
     */
    @GET("/add-or-update-driver-licence")
    Call<ApiNestedResponse<Object>> fetchDriverLicenceForm();

    @PUT("/add-or-update-driver-licence")
    Call<ApiNestedResponse<Object>> updateDriverLicence(
            @Body RequestAddDriverLicense requestAddDriverLicense
    );

    /**
     * GET reads ApiMideLin from /me/user-warnings; confirmMideLin sends its body back to the same
     * path by PUT.
     */
    @GET("/me/user-warnings")
    Call<ApiNestedResponse<ApiMideLin>> getMideLin();

    @PUT("/me/user-warnings")
    Call<AEBaseResponse> confirmMideLin(
            @Body RequestConfirmMideLin requestConfirmMideLin
    );

    /**
     * Carries the cache marker too. Most ride edits below reply with the same
     * ApiListResponse<ApiBaseTrip> type as this list.
     */
    @GET("/me/trip-listCACHE_THIS_CALL")
    Call<ApiListResponse<ApiBaseTrip>> getTripList();

    /**
     * The reservation id becomes a path segment; id 42 gives /me/reservation/42/friends. The PUT
     * below writes to the same path.
     */
    @GET("/me/reservation/{reservation_id}/friends")
    Call<ApiListResponse<ApiBaseTrip>> getReservationFriends(
            @Path("reservation_id") int reservationId
    );

    @PUT("/me/reservation/{reservation_id}/friends")
    Call<AEBaseResponse> nameReservationFriends(
            @Path("reservation_id") int reservationId,
            @Body RequestNameFriends requestNameFriends
    );

    /**
     * Ride edits name the ride by id in the path. The announce edits further down reuse the same
     * request bodies (pickup point, drop point, stop, preferences) without any id.
     */
    @PUT("/me/ride/{ride_id}/pickup-point")
    Call<ApiListResponse<ApiBaseTrip>> updateRidePickupPoint(
            @Path("ride_id") int rideId,
            @Body RequestAnnouncePickupPoint requestAnnouncePickupPoint
    );

    /**
     * Two int path ids: ride 7 and stop 3 give /me/ride/7/stop/3/pickup-point. A swapped argument
     * order still compiles, so the order must match rideId then stopId.
     */
    @PUT("/me/ride/{ride_id}/stop/{stop_id}/pickup-point")
    Call<ApiListResponse<ApiBaseTrip>> updateStopPickupPoint(
            @Path("ride_id") int rideId,
            @Path("stop_id") int stopId,
            @Body RequestRideStopUpdatePickupPoint requestRideStopUpdatePickupPoint
    );

    @POST("/me/ride/{ride_id}/stop")
    Call<ApiListResponse<ApiBaseTrip>> addRideStop(
            @Path("ride_id") int rideId,
            @Body RequestAnnounceStopPoint requestAnnounceStopPoint
    );

    @PUT("/me/ride/{ride_id}/stop/{stop_id}")
    Call<ApiListResponse<ApiBaseTrip>> updateRideStop(
            @Path("ride_id") int rideId,
            @Path("stop_id") int stopId,
            @Body RequestAnnounceStopPoint requestAnnounceStopPoint
    );

    /**
     * Unlike adding or updating a stop, deleting one replies with a bare AEBaseResponse that
     * carries no trip data.
     */
    @DELETE("/me/ride/{ride_id}/stop/{stopId}")
    Call<AEBaseResponse> deleteRideStop(
            @Path("ride_id") int rideId,
            @Path("stopId") int stopId
    );

    /**
     * The marker follows the id directly, so reservation 42 gives
     * /me/reservation/42CACHE_THIS_CALL, which is the suffix BaseApiCallback matches.
     */
    @GET("/me/reservation/{reservation_id}CACHE_THIS_CALL")
    Call<ApiListResponse<ApiBaseTrip>> getReservationDetails(
            @Path("reservation_id") int reservationId
    );

    @GET("/me/ride/{ride_id}CACHE_THIS_CALL")
    Call<ApiListResponse<ApiBaseTrip>> getRideDetails(
            @Path("ride_id") int rideId
    );

    /**
     * PUT on the bare ride path carries only the opening-status body. Other ride fields have their
     * own sub-paths below.
     */
    @PUT("/me/ride/{ride_id}")
    Call<ApiListResponse<ApiBaseTrip>> updateRideOpeningStatus(
            @Path("ride_id") int rideId,
            @Body RequestRideUpdateOpeningStatus requestRideUpdateOpeningStatus
    );

    @PUT("/me/ride/{ride_id}/drop-point")
    Call<ApiListResponse<ApiBaseTrip>> updateRideDropPoint(
            @Path("ride_id") int rideId,
            @Body RequestAnnounceDropPoint requestAnnounceDropPoint
    );

    @PUT("/me/ride/{ride_id}/preferences")
    Call<ApiListResponse<ApiBaseTrip>> updateRidePreferences(
            @Path("ride_id") int rideId,
            @Body RequestAnnouncePreferences requestAnnouncePreferences
    );

    @PUT("/me/ride/{ride_id}/boarding")
    Call<ApiListResponse<ApiBaseTrip>> updateRideBoarding(
            @Path("ride_id") int rideId,
            @Body RequestRideUpdateBoarding requestRideUpdateBoarding
    );

    /**
     * The message goes in the otherDetails query parameter, not in a body, so Retrofit URL-encodes
     * it into the request URL. A null message leaves the parameter out.
     */
    @PUT("/me/ride/{ride_id}/message-for-passengers")
    Call<ApiListResponse<ApiBaseTrip>> updateRideMessage(
            @Path("ride_id") int rideId,
            @Query("otherDetails") String message
    );

    @POST("/me/ride/{ride_id}/cps-code")
    Call<ApiListResponse<ApiBaseTrip>> confirmRideCpsCode(
            @Path("ride_id") int rideId,
            @Body ApiTripCpsCodeConfirm cpsCodeConfirm
    );

    @GET("/me/evaluations")
    Call<ApiListResponse<ApiEvaluationTrip>> getEvaluations();

    /**
     * Shares a GET path with getStopInfoForStop; only the query parameters sent (cityId here,
     * stopId there) tell the two lookups apart.
     */
    @GET("/me/stop-info")
    Call<ApiNestedResponse<ApiTripStopInfo>> getRideStopInfo(@Query("rideId") int rideId, @Query("cityId") int cityId);

    @GET("/me/stop-info")
    Call<ApiNestedResponse<ApiTripStopInfo>> getStopInfoForStop(
            @Query("rideId") int rideId,
            @Query("stopId") int stopId
    );

    /**
     * All five parameters are primitives, so every request sends them, for example
     * pick=true&drop=false.
     */
    @GET("/me/stop-itinerary-info")
    Call<ApiNestedResponse<ApiSearchItinerary>> getStopItineraryInfoForRide(
            @Query("rideId") int rideId,
            @Query("cityId") int cityId,
            @Query("pickupPointId") int pickupPointId,
            @Query("pick") boolean pick,
            @Query("drop") boolean drop
    );

    @GET("/preload-placesCACHE_THIS_CALL")
    Call<ApiListResponse<ApiPreloadPlace>> getPreloadPlaces();

    /**
     * The car catalogue sits outside /me. Lookups chain from manufacturers, to years for a
     * manufacturer id, to models for a year id and a manufacturer id.
     */
    @GET("/car/colors")
    Call<ApiListResponse<ApiCarColor>> getCarColors();

    @GET("/car/types")
    Call<ApiListResponse<ApiCarType>> getCarTypes();

    @GET("/country")
    Call<ApiNestedResponse<Country>> getCountries();

    @GET("/car/manufacturers")
    Call<ApiListResponse<ApiCarManufacturer>> getCarManufacturers();

    @GET("/car/manufacturers/{id}/years")
    Call<ApiListResponse<ApiCarYear>> getManufacturerYears(
            @Path("id") int manufacturerId
    );

    /**
     * Year comes first in the path: yearId 12 and manufacturerId 5 give
     * /car/12/manufacturers/5/models.
     */
    @GET("/car/{year}/manufacturers/{id}/models")
    Call<ApiListResponse<ApiCarModel>> getCarModels(
            @Path("year") int yearId,
            @Path("id") int manufacturerId
    );

    @GET("/me/announce/car")
    Call<ApiListResponse<ApiCar>> getAnnounceCars();

    @POST("/me/car")
    Call<ApiListResponse<ApiCar>> storeUserCar(
            @Body RequestUserCarStore requestUserCarStore
    );

    @POST("/me/reannounce/{departureCityId}/{destinationCityId}")
    Call<ApiNestedResponse<ApiAnnounce>> reannounceTrip(
            @Path("departureCityId") int departurePlaceId,
            @Path("destinationCityId") int destinationPlaceId,
            @Body RequestReAnnounce requestReAnnounce
    );

    /**
     * No /me/announce call takes an announce id; only the stop calls take a stop id. Each of these
     * POSTs replies with ApiNestedResponse<ApiAnnounce>.
     */
    @POST("/me/announce")
    Call<ApiNestedResponse<ApiAnnounce>> createAnnounce(
            @Body RequestAnnounceInit requestAnnounceInit
    );

    @POST("/me/announce/seats")
    Call<ApiNestedResponse<ApiAnnounce>> updateAnnounceSeats(
            @Body RequestAnnounceSeats requestSubmitSeats
    );

    @POST("/me/announce/preferences")
    Call<ApiNestedResponse<ApiAnnounce>> setAnnouncePreferences(
            @Body RequestAnnouncePreferences requestSubmitPreferencesTook
    );

    @POST("/me/announce/drop-point")
    Call<ApiNestedResponse<ApiAnnounce>> updateAnnounceDropPoint(
            @Body RequestAnnounceDropPoint requestAnnounceDropPoint
    );

    @POST("/me/announce/pickup-point")
    Call<ApiNestedResponse<ApiAnnounce>> updateAnnouncePickupPoint(
            @Body RequestAnnouncePickupPoint requestAnnouncePickupPoint
    );

    /**
     * Intermediary stops are created here, updated by PUT at /me/announce/intermediary/{stop_id},
     * and removed by DELETE at /me/announce/stop/{stopId}.
     */
    @POST("/me/announce/intermediary")
    Call<ApiNestedResponse<ApiAnnounce>> createAnnounceIntermediary(
            @Body RequestAnnounceStopPoint requestAnnounceStopPoint
    );

    /**
     * The cityId query parameter is filled from the placeId argument. None of the four values can
     * be null, so all are always sent.
     */
    @GET("/me/announce/stop-itinerary-info")
    Call<ApiNestedResponse<ApiSearchItinerary>> getAnnounceStopItineraryInfo(
            @Query("cityId") int placeId,
            @Query("pickupPointId") int pickupPointId,
            @Query("pick") boolean pick,
            @Query("drop") boolean drop
    );

    /**
     * Two methods share this GET path: this one sends cityId and stopId, while
     * getAnnounceStopInfoForCity sends cityId alone.
     */
    @GET("/me/announce/stop-info")
    Call<ApiNestedResponse<ApiTripStopInfo>> getAnnounceStopInfo(
            @Query("cityId") int cityId,
            @Query("stopId") int stopId
    );

    @GET("/me/announce/stop-info")
    Call<ApiNestedResponse<ApiTripStopInfo>> getAnnounceStopInfoForCity(
            @Query("cityId") int cityId
    );

    @PUT("/me/announce/intermediary/{stop_id}")
    Call<ApiNestedResponse<ApiAnnounce>> updateAnnounceIntermediary(
            @Path("stop_id") int stopId,
            @Body RequestAnnounceStopPoint requestAnnounceStopPoint
    );

    @DELETE("/me/announce/stop/{stopId}")
    Call<ApiNestedResponse<ApiAnnounce>> deleteAnnounceStop(
            @Path("stopId") int stopId
    );

    /**
     * Sends an empty POST; no argument identifies the announce being completed.
     */
    @POST("/me/announce/complete")
    Call<ApiNestedResponse<ApiAnnounce>> completeAnnounce();

    /**
     * As with updateRideMessage, the text goes in the otherDetails query parameter of a POST with
     * no body.
     */
    @POST("/me/announce/message-for-passengers")
    Call<ApiNestedResponse<ApiAnnounce>> setAnnounceMessageForPassengers(
            @Query("otherDetails") String message
    );

    @DELETE("/me/announce/delete")
    Call<AEBaseResponse> deleteAnnounce();

    @GET("/me/announce/verification")
    Call<ApiNestedResponse<ApiAnnounce>> getAnnounceVerification();

    /**
     * cityOnly is an int rather than a boolean, so it goes out as a number such as cityOnly=1. A
     * null locale is left out of the URL.
     */
    @GET("/search/places")
    Call<ApiListResponse<ApiSearchPlace>> searchPlaces(
            @Query("q") String searchTerm,
            @Query("cityOnly") int cityOnly,
            @Query("locale") String locale
    );

    @GET("/search/places/pickup-points")
    Call<ApiNestedResponse<ApiSearchPickupPoint>> searchPickupPoints(
            @Query("q") String searchTerm,
            @Query("cityId") int cityId,
            @Query("includeDropOnly") int includeDropOnly,
            @Query("locale") String locale
    );

    @POST("/pickup-points")
    Call<ApiNestedResponse<ApiSearchPickupPoint>> addPickupPoint(
            @Body RequestAddNewPickupPoint requestAddNewPickupPoint
    );

    /**
     * Search criteria travel in a POST body. The itinerary endpoints below take an encoded id
     * String, not an int, as their path segment.
     */
    @POST("/search/itineraries")
    Call<ApiNestedResponse<ApiSearchItinerary>> searchItineraries(
            @Body RequestSearchItineraries requestSearchItineraries
    );

    /**
     * Saved filters use four verbs: GET lists, POST creates, PUT at /filters/{id} sends a body for
     * one filter, and DELETE removes one. All but DELETE reply with the filter list.
     */
    @GET("/search/itineraries/filters")
    Call<ApiListResponse<ApiSearchFilter>> getSearchFilters();

    @POST("/search/itineraries/filters")
    Call<ApiListResponse<ApiSearchFilter>> createSearchFilters(
            @Body RequestSearchFilters requestSearchFilters
    );

    /**
     * The id is an Integer, and Retrofit rejects a null path value with an
     * IllegalArgumentException before anything is sent.
     */
    @PUT("/search/itineraries/filters/{id}")
    Call<ApiListResponse<ApiSearchFilter>> getSearchFilterById(
            @Path("id") Integer filterId,
            @Body RequestSearchFilters requestSearchFilters
    );

    @DELETE("/search/itineraries/filters/{id}")
    Call<AEBaseResponse> deleteSearchFilter(
            @Path("id") Integer filterId
    );

    /**
     * Retrofit percent-encodes the String into the path because encoded=true is not set.
     */
    @GET("/itinerary/{itineraryEncodedId}")
    Call<ApiNestedResponse<ApiSearchItinerary>> getItinerary(
            @Path("itineraryEncodedId") String itineraryEncodedId
    );

    /**
     * Reserving replies with ApiCart rather than with trip data.
     */
    @POST("/itinerary/{itineraryEncodedId}/reserve")
    Call<ApiNestedResponse<ApiCart>> reserveItinerary(
            @Path("itineraryEncodedId") String itineraryEncodedId,
            @Body RequestItineraryReserve requestItineraryReserve
    );

    /**
     * Two GETs on /cart: getCart adds a context query parameter (left out when null), and
     * getCartContents sends none.
     */
    @GET("/cart")
    Call<ApiNestedResponse<ApiCart>> getCart(
            @Query("context") String context
    );

    @GET("/cart")
    Call<ApiNestedResponse<ApiCart>> getCartContents();

    /**
     * Two PUTs on /cart/checkout, one without a body and one with a RequestCartCheckout body; both
     * reply with the cart.
     */
    @PUT("/cart/checkout")
    Call<ApiNestedResponse<ApiCart>> checkoutCart();

    @PUT("/cart/checkout")
    Call<ApiNestedResponse<ApiCart>> checkoutCartWithRequest(
            @Body RequestCartCheckout checkoutRequest
    );

    /**
     * Products and reservations are removed through separate paths; index 0 gives
     * /cart/remove/0/product.
     */
    @DELETE("/cart/remove/{index}/product")
    Call<ApiNestedResponse<ApiCart>> removeCartProduct(@Path("index") int index);

    @DELETE("/cart/remove/{index}/reservation")
    Call<ApiNestedResponse<ApiCart>> removeCartReservation(@Path("index") int index);

    /**
     * GET reads the transnational details for an itinerary, and acceptTransnational PUTs a body to
     * the same path.
     */
    @GET("/itinerary/{itineraryEncodedId}/transnational")
    Call<ApiNestedResponse<ApiTransnational>> getTransnationalItinerary(@Path("itineraryEncodedId") String itineraryEncodedId);

    @PUT("/itinerary/{itineraryEncodedId}/transnational")
    Call<AEBaseResponse> acceptTransnational(@Path("itineraryEncodedId") String itineraryEncodedId, @Body RequestAcceptTransnational acceptTransnational);

    @POST("/cart/reservation-credits/add")
    Call<ApiNestedResponse<ApiCart>> addReservationCredits(@Body RequestCartCreditsAdd creditsAdd);

    @GET("/me/saved-rides")
    Call<ApiNestedResponse<ApiSavedAnnounce>> getSavedRides();

    @DELETE("/me/user-alert")
    Call<AEBaseResponse> deleteUserAlert();

    /**
     * Cacheable read. The PUT to /me/settings has no marker and replies with ApiSettings.
     */
    @GET("/me/settingsCACHE_THIS_CALL")
    Call<ApiNestedResponse<ApiSettings>> getSettings();

    @PUT("/me/settings")
    Call<ApiNestedResponse<ApiSettings>> updateSettings(@Body RequestUpdateSettings t);

    /**
     * GET reads the terms status, and acceptTermsOfService PUTs to a sibling path with no body.
     */
    @GET("/help/terms-updated")
    Call<AEBaseResponse> getTermsUpdated();

    @PUT("/help/terms-accepted")
    Call<AEBaseResponse> acceptTermsOfService();

    @PUT("/me/reservation/{reservation_id}/commitment")
    Call<AEBaseResponse> commitReservation(@Path("reservation_id") int reservationId);

    /**
     * Cancelling is a POST with a RequestCancelSeats body, while a GET on the same path returns
     * ApiTripReservationCancel entries.
     */
    @POST("/me/reservation/{reservation_id}/cancel")
    Call<AEBaseResponse> cancelReservation(@Path("reservation_id") int reservationId, @Body RequestCancelSeats t);

    @GET("/me/reservation/{reservation_id}/cancel")
    Call<ApiListResponse<ApiTripReservationCancel>> getReservationCancelInfo(@Path("reservation_id") int reservationId);

    @PUT("/me/ride/{ride_id}/cancel")
    Call<AEBaseResponse> cancelRide(@Path("ride_id") int rideId);

    /**
     * Submit and skip exist for both rides and reservations. The skip variants take an Integer,
     * which Retrofit rejects when null, while the submit variants take an int.
     */
    @POST("/me/evaluations/ride/{ride_id}")
    Call<AEBaseResponse> submitRideEvaluation(@Path("ride_id") int rideId, @Body EvaluationRide t);

    @POST("/me/evaluations/ride/{ride_id}/skip")
    Call<AEBaseResponse> skipRideEvaluation(@Path("ride_id") Integer rideId);

    @POST("/me/evaluations/reservation/{reservation_id}")
    Call<AEBaseResponse> submitReservationEvaluation(@Path("reservation_id") int ride, @Body EvaluationReservation t);

    @POST("/me/evaluations/reservation/{reservation_id}/skip")
    Call<AEBaseResponse> skipReservationEvaluation(@Path("reservation_id") Integer rideId);

    /**
     * The trailing slash stays in the request URL, so it is /me/invalid-place/ exactly.
     */
    @GET("/me/invalid-place/")
    Call<ApiNestedResponse<ApiVelviVik>> getInvalidePlaces();
}
