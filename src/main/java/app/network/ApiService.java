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

import cd.h_2;
import ed.a_2;
import ed.b_2;
import ed.f_2;
import ed.o_2;
import ed.p_2;
import ed.s_2;
import ed.t_2;

/**
 * Each method declares one backend route. A path ending in CACHE_THIS_CALL is what the endsWith
 * check in BaseApiCallback looks for when its cache flag is on. The marker must stay the very last
 * text of the path; without it the call never gets the single re-send that carries its ETag.
 */
public interface ApiService {

    /**
     * Shares its path with refreshLoginToken. The two differ only in the type of body they send.
     */
    @o_2("/oauth/token")
    h_2<ApiLoginResponse> loginWithCredentials(
            @a_2 ApiLogin login
    );

    @o_2("/oauth/token")
    h_2<ApiLoginResponse> refreshLoginToken(
            @a_2 ApiLoginRefresh refreshApiLogin
    );

    @o_2("/password/email")
    h_2<AEBaseResponse> requestPasswordReset(
            @a_2 RequestUserPasswordReset requestPasswordReset
    );

    /**
     * Same path as getUpdateSecurityStatus under a different annotation. Move both together if the
     * route changes.
     */
    @p_2("/me/update-security")
    h_2<AEBaseResponse> updateSecurityPassword(
            @a_2 RequestUpdatePassword requestUpdatePassword
    );

    @f_2("/me/update-security")
    h_2<AEBaseResponse> getUpdateSecurityStatus();

    @p_2("/device-id-update")
    h_2<Void> updateDeviceId(
            @a_2 RequestFirebaseToken t
    );

    @o_2("/text/send-validate")
    h_2<AEBaseResponse> sendPhoneValidationCode(
            @a_2 RequestPhoneSendCode requestPhoneSendCode
    );

    /**
     * Shares its path with checkPhoneVerifyCodeStatus. Only this one sends a body.
     */
    @o_2("/text/check-validate-code")
    h_2<AEBaseResponse> confirmPhoneVerifyCode(
            @a_2 RequestPhoneVerifyCode requestPhoneVerifyCode
    );

    @f_2("/text/check-validate-code")
    h_2<AEBaseResponse> checkPhoneVerifyCodeStatus();

    @f_2("/me/profileCACHE_THIS_CALL")
    h_2<ApiNestedResponse<ApiProfileInfo>> getProfile();

    /**
     * Returns ApiProfileInfo unwrapped, unlike getProfile, which wraps it in ApiNestedResponse.
     * subscribeStudent does the same.
     */
    @o_2("/subscribe")
    h_2<ApiProfileInfo> subscribeUser(
            @a_2 RequestSubscribeUser requestSubscribeUser
    );

    @o_2("/subscribe/student")
    h_2<ApiProfileInfo> subscribeStudent(
            @a_2 RequestSubscribeStudent requestSubscribeStudent
    );

    @f_2("/me/missing-info")
    h_2<ApiNestedResponse<ApiMissingInfo>> getMissingInfo();

    /**
     * The reply holds an ApiMember, not the ApiMissingInfo that getMissingInfo returns for the
     * same path.
     */
    @p_2("/me/missing-info")
    h_2<ApiNestedResponse<ApiMember>> updateMissingInfo(
            @a_2 RequestUpdateMissingInfo requestUpdateMissingInfo
    );

    /**
     * Shares its path with updateDriverLicence. Both bind the payload only as Object, so no model
     * is mapped.
     */
    @ed.f_2("/add-or-update-driver-licence")
    h_2<ApiNestedResponse<Object>> fetchDriverLicenceForm();

    @p_2("/add-or-update-driver-licence")
    h_2<ApiNestedResponse<Object>> updateDriverLicence(
            @a_2 RequestAddDriverLicense requestAddDriverLicense
    );

    @f_2("/me/user-warnings")
    h_2<ApiNestedResponse<ApiMideLin>> getMideLin();

    @p_2("/me/user-warnings")
    h_2<AEBaseResponse> confirmMideLin(
            @a_2 RequestConfirmMideLin requestConfirmMideLin
    );

    /**
     * Cacheable like getProfile. With caching on, the first response per request key triggers one
     * re-send.
     */
    @f_2("/me/trip-listCACHE_THIS_CALL")
    h_2<ApiListResponse<ApiBaseTrip>> getTripList();

    @f_2("/me/reservation/{reservation_id}/friends")
    h_2<ApiListResponse<ApiBaseTrip>> getReservationFriends(
            @s_2("reservation_id") int reservationId
    );

    /**
     * Same path as getReservationFriends. The id goes in the path and the names go in the body.
     */
    @p_2("/me/reservation/{reservation_id}/friends")
    h_2<AEBaseResponse> nameReservationFriends(
            @s_2("reservation_id") int reservationId,
            @a_2 RequestNameFriends requestNameFriends
    );

    @p_2("/me/ride/{ride_id}/pickup-point")
    h_2<ApiListResponse<ApiBaseTrip>> updateRidePickupPoint(
            @s_2("ride_id") int rideId,
            @a_2 RequestAnnouncePickupPoint requestAnnouncePickupPoint
    );

    @p_2("/me/ride/{ride_id}/stop/{stop_id}/pickup-point")
    h_2<ApiListResponse<ApiBaseTrip>> updateStopPickupPoint(
            @s_2("ride_id") int rideId,
            @s_2("stop_id") int stopId,
            @a_2 RequestRideStopUpdatePickupPoint requestRideStopUpdatePickupPoint
    );

    @o_2("/me/ride/{ride_id}/stop")
    h_2<ApiListResponse<ApiBaseTrip>> addRideStop(
            @s_2("ride_id") int rideId,
            @a_2 RequestAnnounceStopPoint requestAnnounceStopPoint
    );

    @p_2("/me/ride/{ride_id}/stop/{stop_id}")
    h_2<ApiListResponse<ApiBaseTrip>> updateRideStop(
            @s_2("ride_id") int rideId,
            @s_2("stop_id") int stopId,
            @a_2 RequestAnnounceStopPoint requestAnnounceStopPoint
    );

    /**
     * This route spells its placeholder {stopId}, while updateRideStop uses {stop_id}. The
     * argument's annotation repeats the path's spelling exactly, so rename both together.
     */
    @b_2("/me/ride/{ride_id}/stop/{stopId}")
    h_2<AEBaseResponse> deleteRideStop(
            @s_2("ride_id") int rideId,
            @s_2("stopId") int stopId
    );

    /**
     * The marker sits right after the {reservation_id} placeholder, so it stays the last text of
     * the path whatever id is passed.
     */
    @ed.f_2("/me/reservation/{reservation_id}CACHE_THIS_CALL")
    h_2<ApiListResponse<ApiBaseTrip>> getReservationDetails(
            @ed.s_2("reservation_id") int reservationId
    );

    /**
     * Same layout as getReservationDetails: the marker follows {ride_id} directly, so every ride
     * id still ends in it.
     */
    @ed.f_2("/me/ride/{ride_id}CACHE_THIS_CALL")
    h_2<ApiListResponse<ApiBaseTrip>> getRideDetails(
            @ed.s_2("ride_id") int rideId
    );

    @p_2("/me/ride/{ride_id}")
    h_2<ApiListResponse<ApiBaseTrip>> updateRideOpeningStatus(
            @s_2("ride_id") int rideId,
            @a_2 RequestRideUpdateOpeningStatus requestRideUpdateOpeningStatus
    );

    @p_2("/me/ride/{ride_id}/drop-point")
    h_2<ApiListResponse<ApiBaseTrip>> updateRideDropPoint(
            @s_2("ride_id") int rideId,
            @a_2 RequestAnnounceDropPoint requestAnnounceDropPoint
    );

    @p_2("/me/ride/{ride_id}/preferences")
    h_2<ApiListResponse<ApiBaseTrip>> updateRidePreferences(
            @s_2("ride_id") int rideId,
            @a_2 RequestAnnouncePreferences requestAnnouncePreferences
    );

    @p_2("/me/ride/{ride_id}/boarding")
    h_2<ApiListResponse<ApiBaseTrip>> updateRideBoarding(
            @s_2("ride_id") int rideId,
            @a_2 RequestRideUpdateBoarding requestRideUpdateBoarding
    );

    /**
     * The message is sent under the name otherDetails, not in a request object.
     * setAnnounceMessageForPassengers uses the same name, so keep the two in step.
     */
    @p_2("/me/ride/{ride_id}/message-for-passengers")
    h_2<ApiListResponse<ApiBaseTrip>> updateRideMessage(
            @s_2("ride_id") int rideId,
            @t_2("otherDetails") String message
    );

    @o_2("/me/ride/{ride_id}/cps-code")
    h_2<ApiListResponse<ApiBaseTrip>> confirmRideCpsCode(
            @s_2("ride_id") int rideId,
            @a_2 ApiTripCpsCodeConfirm cpsCodeConfirm
    );

    @ed.f_2("/me/evaluations")
    h_2<ApiListResponse<ApiEvaluationTrip>> getEvaluations();

    /**
     * getRideStopInfo and getStopInfoForStop share a path and always send rideId. The first adds
     * cityId and the second adds stopId.
     */
    @ed.f_2("/me/stop-info")
    h_2<ApiNestedResponse<ApiTripStopInfo>> getRideStopInfo(@t_2("rideId") int rideId, @t_2("cityId") int cityId);

    @ed.f_2("/me/stop-info")
    h_2<ApiNestedResponse<ApiTripStopInfo>> getStopInfoForStop(
            @t_2("rideId") int rideId,
            @t_2("stopId") int stopId
    );

    /**
     * Both pick and drop are sent on every call, so a caller must choose a value for each.
     */
    @ed.f_2("/me/stop-itinerary-info")
    h_2<ApiNestedResponse<ApiSearchItinerary>> getStopItineraryInfoForRide(
            @t_2("rideId") int rideId,
            @t_2("cityId") int cityId,
            @t_2("pickupPointId") int pickupPointId,
            @t_2("pick") boolean pick,
            @t_2("drop") boolean drop
    );

    @f_2("/preload-placesCACHE_THIS_CALL")
    h_2<ApiListResponse<ApiPreloadPlace>> getPreloadPlaces();

    @ed.f_2("/car/colors")
    h_2<ApiListResponse<ApiCarColor>> getCarColors();

    @f_2("/car/types")
    h_2<ApiListResponse<ApiCarType>> getCarTypes();

    @f_2("/country")
    h_2<ApiNestedResponse<Country>> getCountries();

    @f_2("/car/manufacturers")
    h_2<ApiListResponse<ApiCarManufacturer>> getCarManufacturers();

    @f_2("/car/manufacturers/{id}/years")
    h_2<ApiListResponse<ApiCarYear>> getManufacturerYears(
            @s_2("id") int manufacturerId
    );

    /**
     * The path has {year} before {id}. Each argument's annotation name picks its placeholder, so
     * yearId fills {year} and manufacturerId fills {id}, whatever their Java order.
     */
    @f_2("/car/{year}/manufacturers/{id}/models")
    h_2<ApiListResponse<ApiCarModel>> getCarModels(
            @s_2("year") int yearId,
            @s_2("id") int manufacturerId
    );

    @f_2("/me/announce/car")
    h_2<ApiListResponse<ApiCar>> getAnnounceCars();

    @o_2("/me/car")
    h_2<ApiListResponse<ApiCar>> storeUserCar(
            @a_2 RequestUserCarStore requestUserCarStore
    );

    /**
     * The arguments named departurePlaceId and destinationPlaceId fill the placeholders named
     * departureCityId and destinationCityId.
     */
    @o_2("/me/reannounce/{departureCityId}/{destinationCityId}")
    h_2<ApiNestedResponse<ApiAnnounce>> reannounceTrip(
            @s_2("departureCityId") int departurePlaceId,
            @s_2("destinationCityId") int destinationPlaceId,
            @a_2 RequestReAnnounce requestReAnnounce
    );

    @o_2("/me/announce")
    h_2<ApiNestedResponse<ApiAnnounce>> createAnnounce(
            @a_2 RequestAnnounceInit requestAnnounceInit
    );

    @o_2("/me/announce/seats")
    h_2<ApiNestedResponse<ApiAnnounce>> updateAnnounceSeats(
            @a_2 RequestAnnounceSeats requestSubmitSeats
    );

    @o_2("/me/announce/preferences")
    h_2<ApiNestedResponse<ApiAnnounce>> setAnnouncePreferences(
            @a_2 RequestAnnouncePreferences requestSubmitPreferencesTook
    );

    @o_2("/me/announce/drop-point")
    h_2<ApiNestedResponse<ApiAnnounce>> updateAnnounceDropPoint(
            @a_2 RequestAnnounceDropPoint requestAnnounceDropPoint
    );

    @o_2("/me/announce/pickup-point")
    h_2<ApiNestedResponse<ApiAnnounce>> updateAnnouncePickupPoint(
            @a_2 RequestAnnouncePickupPoint requestAnnouncePickupPoint
    );

    @o_2("/me/announce/intermediary")
    h_2<ApiNestedResponse<ApiAnnounce>> createAnnounceIntermediary(
            @a_2 RequestAnnounceStopPoint requestAnnounceStopPoint
    );

    /**
     * This sends the same query names as getStopItineraryInfoForRide, without rideId. The argument
     * placeId goes out as cityId.
     */
    @f_2("/me/announce/stop-itinerary-info")
    h_2<ApiNestedResponse<ApiSearchItinerary>> getAnnounceStopItineraryInfo(
            @t_2("cityId") int placeId,
            @t_2("pickupPointId") int pickupPointId,
            @t_2("pick") boolean pick,
            @t_2("drop") boolean drop
    );

    @f_2("/me/announce/stop-info")
    h_2<ApiNestedResponse<ApiTripStopInfo>> getAnnounceStopInfo(
            @t_2("cityId") int cityId,
            @t_2("stopId") int stopId
    );

    /**
     * Shares its path with getAnnounceStopInfo. This one sends only cityId, with no stopId.
     */
    @f_2("/me/announce/stop-info")
    h_2<ApiNestedResponse<ApiTripStopInfo>> getAnnounceStopInfoForCity(
            @t_2("cityId") int cityId
    );

    @p_2("/me/announce/intermediary/{stop_id}")
    h_2<ApiNestedResponse<ApiAnnounce>> updateAnnounceIntermediary(
            @s_2("stop_id") int stopId,
            @a_2 RequestAnnounceStopPoint requestAnnounceStopPoint
    );

    @b_2("/me/announce/stop/{stopId}")
    h_2<ApiNestedResponse<ApiAnnounce>> deleteAnnounceStop(
            @s_2("stopId") int stopId
    );

    /**
     * No id or body is passed here. The /me/announce routes carry no announce id at all; the only
     * ids they take are stop ids.
     */
    @o_2("/me/announce/complete")
    h_2<ApiNestedResponse<ApiAnnounce>> completeAnnounce();

    @o_2("/me/announce/message-for-passengers")
    h_2<ApiNestedResponse<ApiAnnounce>> setAnnounceMessageForPassengers(
            @t_2("otherDetails") String message
    );

    @b_2("/me/announce/delete")
    h_2<AEBaseResponse> deleteAnnounce();

    @f_2("/me/announce/verification")
    h_2<ApiNestedResponse<ApiAnnounce>> getAnnounceVerification();

    /**
     * cityOnly is an int, not a boolean like pick and drop, so the caller chooses the number sent.
     */
    @f_2("/search/places")
    h_2<ApiListResponse<ApiSearchPlace>> searchPlaces(
            @t_2("q") String searchTerm,
            @t_2("cityOnly") int cityOnly,
            @t_2("locale") String locale
    );

    /**
     * includeDropOnly is an int flag, like cityOnly in searchPlaces.
     */
    @ed.f_2("/search/places/pickup-points")
    h_2<ApiNestedResponse<ApiSearchPickupPoint>> searchPickupPoints(
            @t_2("q") String searchTerm,
            @t_2("cityId") int cityId,
            @t_2("includeDropOnly") int includeDropOnly,
            @t_2("locale") String locale
    );

    @o_2("/pickup-points")
    h_2<ApiNestedResponse<ApiSearchPickupPoint>> addPickupPoint(
            @a_2 RequestAddNewPickupPoint requestAddNewPickupPoint
    );

    @o_2("/search/itineraries")
    h_2<ApiNestedResponse<ApiSearchItinerary>> searchItineraries(
            @a_2 RequestSearchItineraries requestSearchItineraries
    );

    @f_2("/search/itineraries/filters")
    h_2<ApiListResponse<ApiSearchFilter>> getSearchFilters();

    @o_2("/search/itineraries/filters")
    h_2<ApiListResponse<ApiSearchFilter>> createSearchFilters(
            @a_2 RequestSearchFilters requestSearchFilters
    );

    /**
     * Takes a filter id plus a full RequestSearchFilters body, under a different annotation from
     * createSearchFilters.
     */
    @p_2("/search/itineraries/filters/{id}")
    h_2<ApiListResponse<ApiSearchFilter>> getSearchFilterById(
            @s_2("id") Integer filterId,
            @a_2 RequestSearchFilters requestSearchFilters
    );

    @b_2("/search/itineraries/filters/{id}")
    h_2<AEBaseResponse> deleteSearchFilter(
            @s_2("id") Integer filterId
    );

    @ed.f_2("/itinerary/{itineraryEncodedId}")
    h_2<ApiNestedResponse<ApiSearchItinerary>> getItinerary(
            @s_2("itineraryEncodedId") String itineraryEncodedId
    );

    /**
     * Uses the same String encoded id as getItinerary and the transnational routes.
     */
    @o_2("/itinerary/{itineraryEncodedId}/reserve")
    h_2<ApiNestedResponse<ApiCart>> reserveItinerary(
            @s_2("itineraryEncodedId") String itineraryEncodedId,
            @a_2 RequestItineraryReserve requestItineraryReserve
    );

    /**
     * Both cart reads use /cart. This one adds the context value and getCartContents sends none.
     */
    @f_2("/cart")
    h_2<ApiNestedResponse<ApiCart>> getCart(
            @t_2("context") String context
    );

    @f_2("/cart")
    h_2<ApiNestedResponse<ApiCart>> getCartContents();

    @p_2("/cart/checkout")
    h_2<ApiNestedResponse<ApiCart>> checkoutCart();

    /**
     * Same path as checkoutCart, with a RequestCartCheckout added.
     */
    @p_2("/cart/checkout")
    h_2<ApiNestedResponse<ApiCart>> checkoutCartWithRequest(
            @a_2 RequestCartCheckout checkoutRequest
    );

    /**
     * The index comes before the kind segment. removeCartReservation uses the same index slot with
     * /reservation.
     */
    @ed.b_2("/cart/remove/{index}/product")
    h_2<ApiNestedResponse<ApiCart>> removeCartProduct(@s_2("index") int index);

    @ed.b_2("/cart/remove/{index}/reservation")
    h_2<ApiNestedResponse<ApiCart>> removeCartReservation(@s_2("index") int index);

    @ed.f_2("/itinerary/{itineraryEncodedId}/transnational")
    h_2<ApiNestedResponse<ApiTransnational>> getTransnationalItinerary(@s_2("itineraryEncodedId") String itineraryEncodedId);

    @p_2("/itinerary/{itineraryEncodedId}/transnational")
    h_2<AEBaseResponse> acceptTransnational(@s_2("itineraryEncodedId") String itineraryEncodedId, @a_2 RequestAcceptTransnational acceptTransnational);

    @o_2("/cart/reservation-credits/add")
    h_2<ApiNestedResponse<ApiCart>> addReservationCredits(@a_2 RequestCartCreditsAdd creditsAdd);

    @f_2("/me/saved-rides")
    h_2<ApiNestedResponse<ApiSavedAnnounce>> getSavedRides();

    @b_2("/me/user-alert")
    h_2<AEBaseResponse> deleteUserAlert();

    /**
     * This read carries the marker, but updateSettings below does not, so writes to /me/settings
     * never take part in the ETag re-send.
     */
    @f_2("/me/settingsCACHE_THIS_CALL")
    h_2<ApiNestedResponse<ApiSettings>> getSettings();

    @p_2("/me/settings")
    h_2<ApiNestedResponse<ApiSettings>> updateSettings(@a_2 RequestUpdateSettings t);

    @f_2("/help/terms-updated")
    h_2<AEBaseResponse> getTermsUpdated();

    @p_2("/help/terms-accepted")
    h_2<AEBaseResponse> acceptTermsOfService();

    @p_2("/me/reservation/{reservation_id}/commitment")
    h_2<AEBaseResponse> commitReservation(@s_2("reservation_id") int reservationId);

    /**
     * The same cancel path serves this call, which sends the seats, and getReservationCancelInfo,
     * which reads the cancel details.
     */
    @o_2("/me/reservation/{reservation_id}/cancel")
    h_2<AEBaseResponse> cancelReservation(@s_2("reservation_id") int reservationId, @a_2 RequestCancelSeats t);

    @f_2("/me/reservation/{reservation_id}/cancel")
    h_2<ApiListResponse<ApiTripReservationCancel>> getReservationCancelInfo(@s_2("reservation_id") int reservationId);

    @p_2("/me/ride/{ride_id}/cancel")
    h_2<AEBaseResponse> cancelRide(@s_2("ride_id") int rideId);

    @o_2("/me/evaluations/ride/{ride_id}")
    h_2<AEBaseResponse> submitRideEvaluation(@s_2("ride_id") int rideId, @a_2 EvaluationRide t);

    @o_2("/me/evaluations/ride/{ride_id}/skip")
    h_2<AEBaseResponse> skipRideEvaluation(@s_2("ride_id") Integer rideId);

    /**
     * The argument named ride fills {reservation_id}. In skipReservationEvaluation the argument
     * named rideId does the same.
     */
    @o_2("/me/evaluations/reservation/{reservation_id}")
    h_2<AEBaseResponse> submitReservationEvaluation(@s_2("reservation_id") int ride, @a_2 EvaluationReservation t);

    @o_2("/me/evaluations/reservation/{reservation_id}/skip")
    h_2<AEBaseResponse> skipReservationEvaluation(@s_2("reservation_id") Integer rideId);

    @f_2("/me/invalid-place/")
    h_2<ApiNestedResponse<ApiVelviVik>> getInvalidePlaces();
}
