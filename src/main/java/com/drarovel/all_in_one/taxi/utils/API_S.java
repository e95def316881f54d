/*
 * Holds the app's fixed request addresses and request labels as string constants in two nested
 * interfaces, with no methods or state. Endpoints gives full URLs, most under the backend's
 * multi-service public API for the user side, plus two Google Maps addresses and a nested DELIVERY
 * group. Tags gives short label strings. The two groups share many field names, so a request's URL
 * and its label can be picked by the same name, but not every endpoint has a tag and some tag
 * values are spelled differently from their names. Every field is implicitly public, static and
 * final, so the values are compile-time constants read without any instance.
 */
package com.drarovel.all_in_one.taxi.utils;

/**
 * Acts only as a namespace: it declares no fields or methods of its own, so the constants are
 * reached as API_S.Endpoints.X or API_S.Tags.X.
 */
public class API_S {







    /**
     * Each backend entry repeats the full host and base path instead of building it from one
     * shared prefix, so moving to another server means editing every string here, including those
     * in DELIVERY.
     */
    public interface Endpoints {


        /**
         * Has no matching label in Tags, unlike most entries that follow.
         */
        String DEMO_LOGIN = "https://backend.example/multi-service/public/api/user/demo-onboard";

        String VIEW_CARS_AND_SERVICES = "https://backend.example/multi-service/public/api/user/cars";
        /**
         * Identical string to VIEW_CARS_AND_SERVICES; only their names and their separate Tags
         * entries differ.
         */
        String VIEW_CARS_AND_SERVICES_ESTIMATE = "https://backend.example/multi-service/public/api/user/cars";
        String RATE_CARD = "https://backend.example/multi-service/public/api/user/pricecard";
        String AREA = "https://backend.example/multi-service/public/api/user/areas";
        String CHECK_DROP_AREA_API = "https://backend.example/multi-service/public/api/user/check-droplocation/area";
        String ADD_FAVOURITE_DRIVER = "https://backend.example/multi-service/public/api/user/favourite-driver";
        /**
         * FAV_DRIVER and VIEW_FAVOURITE_DRIVER hold the same path, while FAV_DRIVER_CHECKOUT uses
         * favouritedrivers with no slash, a separate route, so editing one of these three leaves
         * the others unchanged.
         */
        String FAV_DRIVER = "https://backend.example/multi-service/public/api/user/favourite/drivers";
        String VIEW_FAVOURITE_DRIVER = "https://backend.example/multi-service/public/api/user/favourite/drivers";
        String FAV_DRIVER_CHECKOUT = "https://backend.example/multi-service/public/api/user/favouritedrivers";
        String DELETE_FAVOURITE_DRIVER = "https://backend.example/multi-service/public/api/user/favourite/delete";
        String CHECK_OUT = "https://backend.example/multi-service/public/api/user/checkout";

        String APPLY_COUPON = "https://backend.example/multi-service/public/api/user/checkout/apply-promo";
        String CONFIRM_BOOKING = "https://backend.example/multi-service/public/api/user/confirm";
        String SEND_STRIPE_TOKEN = "https://backend.example/multi-service/public/api/user/save-card";
        String DRIVERS = "https://backend.example/multi-service/public/api/user/driver";
        String TRACK_RIDE = "https://backend.example/multi-service/public/api/user/booking/tracking";
        String SEND_CHAT_MESSAGE = "https://backend.example/multi-service/public/api/user/chat/send_message";
        String CANCEL_RIDE = "https://backend.example/multi-service/public/api/user/booking/cancel";
        String VIEW_CHAT = "https://backend.example/multi-service/public/api/user/chat";
        String ADD_FAVOURITE_LOCATION = "https://backend.example/multi-service/public/api/user/add-favourite-location";
        String CANCEL_REASION = "https://backend.example/multi-service/public/api/user/cancel-reasons";
        /**
         * Ends in a question mark, so static-map query parameters can be appended straight after
         * it with no extra separator.
         */
        String GOOGLE_STATIC_MAP_API="https://maps.googleapis.com/maps/api/staticmap?";
        String RECEIPT = "https://backend.example/multi-service/public/api/user/receipt";
        String SEND_INVOVE = "https://backend.example/multi-service/public/api/user/booking/invoice";
        String RATE_DRIVER="https://backend.example/multi-service/public/api/user/rate-to-driver";
        String TRIP_HISTORY_PAST="https://backend.example/multi-service/public/api/user/booking/history";
        String TRIP_HISTORY_ACTIVE="https://backend.example/multi-service/public/api/user/booking/history/active";
        String ACTIVE_RIDE="https://backend.example/multi-service/public/api/user/booking/active";
        String TRIP_SPECIFIC_DETAIL="https://backend.example/multi-service/public/api/user/booking/history/detail";
        String VIEW_PAYMENT_OPTIONS_API="https://backend.example/multi-service/public/api/user/payment-option";
        String SET_PAYMENT_OPTIONS_API="https://backend.example/multi-service/public/api/user/checkout-payment";
        String MAKE_PAYMENT="https://backend.example/multi-service/public/api/user/booking/make-payment";

        String VIEW_CARDS="https://backend.example/multi-service/public/api/user/cards";
        String DELETE_CARD="https://backend.example/multi-service/public/api/user/card/delete";
        String SELECT_PAYMENT="https://backend.example/multi-service/public/api/user/payment";
        String OUTSTATION_DETAILS_API="https://backend.example/multi-service/public/api/user/outstation-details";
        String PAYPAL_WEBVIEW ="https://backend.example/multi-service/public/api/user/paypal";
        String ADD_CHILD ="https://backend.example/multi-service/public/api/user/AddFamilyMember";
        String CHILD_DETAIL ="https://backend.example/multi-service/public/api/user/ListFamilyMember";
        String DELETE_CHILD="https://backend.example/multi-service/public/api/user/DeleteFamilyMember";
        String DPO_CREATE_URL = "https://backend.example/multi-service/public/api/user/createTransDPO";
        String DPO_VERIFICATION = "https://backend.example/multi-service/public/api/user/verifymobileMoneyDPO";
        /**
         * PAYMENT_KEYS, CHECK_STATUS and GOOGLE_MATRIX sit directly under /api/ rather than
         * /api/user/, so they cannot be formed by swapping the last segment of a user route.
         */
        String PAYMENT_KEYS="https://backend.example/multi-service/public/api/payment-gateway-list";
        String CHECK_RADIUS="https://backend.example/multi-service/public/api/user/increaseRideRequestArea";
        String AUTO_CANCEL="https://backend.example/multi-service/public/api/user/booking/autocancel";
        String CHECK_STATUS = "https://backend.example/multi-service/public/api/check-booking-status";
        String TRANSFER_AMOUNT="https://backend.example/multi-service/public/api/user/YoPaymentRequest";
        String CUSTOMER_SUPPORT="https://backend.example/multi-service/public/api/user/customer_support";
        String SAVECARD_TELR = "https://backend.example/multi-service/public/api/user/telr-save-card";
        String SOS_REQUEST = "https://backend.example/multi-service/public/api/user/sos/request";
        String MAKE_PAYMENT_WITH_CARD = "https://backend.example/multi-service/public/api/user/card/make-payment";
        String Payment_change = "https://backend.example/multi-service/public/api/user/changePaymentOption";
        String REMOVE_APPLY_CODE = "https://backend.example/multi-service/public/api/user/checkout/remove-promo";
        /**
         * Google Places Autocomplete web service returning JSON; that service expects its query,
         * including an API key, as parameters on this URL.
         */
        String GOOGLE_PLACE_PICKER = "https://maps.googleapis.com/maps/api/place/autocomplete/json";
        String TIP_AMOUNT = "https://backend.example/multi-service/public/api/user/add-tip";
        String RATE_CARD_DELIVERY = "https://backend.example/multi-service/public/api/user/pricecard-delivery";
        String POLYLINE_API = "https://backend.example/multi-service/public/api/user/direction-data";
        /**
         * Despite the name, this targets the backend's map-load route, not a Google host.
         */
        String GOOGLE_MATRIX = "https://backend.example/multi-service/public/api/map-load";
        String RIDE_INFO = "https://backend.example/multi-service/public/api/user/booking/details";
        String CHANGE_ADDRESS = "https://backend.example/multi-service/public/api/user/booking/change_address";
        String ADD_PARAM_FUNC = "https://backend.example/multi-service/public/api/user/CheckSeats";

        /**
         * A member interface of an interface is implicitly public and static, so these are read as
         * API_S.Endpoints.DELIVERY.X; all live under /user/delivery/ except DELVIERY_CONFIRM,
         * which is under /user/confirm/.
         */
        interface DELIVERY
        {


            String PACKAGE_LIST = "https://backend.example/multi-service/public/api/user/delivery/homescreen";
            String PRODUCT_LIST = "https://backend.example/multi-service/public/api/user/delivery/product-list";
            String CARRIER_LIST = "https://backend.example/multi-service/public/api/user/delivery/vehicleType";
            String CHECK_OUT_API = "https://backend.example/multi-service/public/api/user/delivery/checkout";
            String DELVIERY_CONFIRM = "https://backend.example/multi-service/public/api/user/confirm/delivery";
            String STORE_DETAILS = "https://backend.example/multi-service/public/api/user/delivery/checkout/store-drop-details";
            String CHECKOUT_DETAILS = "https://backend.example/multi-service/public/api/user/delivery/checkout-details";


        }

    }

    /**
     * The language does not force these labels to be unique, so two constants can hold the same
     * value, as CHEC does below.
     */
    public interface Tags {

        String VIEW_CARS_AND_SERVICES = "VIEW_CARS_AND_SERVICES";
        String VIEW_CARS_AND_SERVICES_ESTIMATE = "VIEW_CARS_AND_SERVICES_ESTIMATE";
        String RATE_CARD = "RATE_CARD";
        String AREA = "AREA";
        String CHECK_DROP_AREA = "CHECK_DROP_AREA";
        String ADD_FAVOURITE_DRIVER = "ADD_FAVOURITE_DRIVER";
        String VIEW_FAVOURITE_DRIVER = "VIEW_FAVOURITE_DRIVER";
        /**
         * The value is mixed case and differs from the constant's name; String comparison is
         * case-sensitive, so a literal spelled like the name would not match it.
         */
        String CHECKOUT_FAV_DRIVER = "Checkout_fav_driver";
        String DELETE_FAVOURITE_DRIVER = "DELETE_FAVOURITE_DRIVER";
        String DRIVERS = "DRIVERS";
        String CHECK_OUT_RIDE_NOW = "CHECK_OUT_RIDE_NOW";
        String CHECK_OUT_RIDE_LATER = "CHECK_OUT_RIDE_LATER";
        String APPLY_COUPON = "APPLY_COUPON";
        String CONFIRM_BOOKING = "CONFIRM_BOOKING";
        String SEND_STRIPE_TOKEN = "SEND_STRIPE_TOKEN";
        String TRACK_RIDE = "TRACK_RIDE";
        String SEND_CHAT_MESSAGE = "SEND_CHAT_MESSAGE";
        String CANCEL_RIDE = "CANCEL_RIDE";
        String VIEW_CHAT = "VIEW_CHAT";
        String ADD_FAVOURITE_LOCATION = "ADD_FAVOURITE_LOCATION";
        String CANCEL_REASION = "CANCEL_REASION";
        String GOOGLE_PLACE_PICKER = "GOOGLE_PLACE_PICKER";
        String RECEIPT = "RECEIPT";
        String SEND_INVOVE = "SEND_INVOVE";
        String RATE_DRIVER = "RATE_DRIVER";
        String TRIP_HISTORY_PAST="TRIP_HISTORY_PAST";
        String TRIP_HISTORY_ACTIVE="TRIP_HISTORY_ACTIVE";
        String ACTIVE_RIDE="ACTIVE_RIDE";
        String TRIP_SPECIFIC_DETAIL="TRIP_SPECIFIC_DETAIL";
        String VIEW_PAYMENT_OPTIONS="VIEW_PAYMENT_OPTIONS";
        String SET_PAYMENT_OPTION="SET_PAYMENT_OPTION";
        String MAKE_PAYMENT="MAKE_PAYMENT";

        String DELETE_CARD="DELETE_CARD";
        String VIEW_CARDS ="VIEW_CARDS";
        String SELECT_PAYMENT="SELECT_PAYMENT";
        String OUTSTAION_RIDE_DETAILS="OUTSTAION_RIDE_DETAILS";
        /**
         * The value is PAYPAL, not the constant's name.
         */
        String PAYPAL_WEBVIEW ="PAYPAL";
        String ADD_CHILD="ADD_CHILD";
        String CHILD_DETAIL="CHILD_DETAILS";
        /**
         * The value contains a space where neighbouring labels use underscores.
         */
        String DELETE_CHILD="DELETE CHILD";
        String DPO_CREATE_URL="DPO_CREATE_URL";
        String DPO_VERIFICATION="DPO_VERIFICATION";
        String GET_PAYMENT_KEYS="GET_PAYMENT_KEYS";
        String CHECK_RADIUS="CHECK_RADIUS";
        String AUTO_CANCEL="AUTO_CANCEL";
        /**
         * Lower-case value, as with TIP_AMOUNT below; equals is case-sensitive, so the upper-case
         * spelling would not match.
         */
        String PAYMENT_CHANGE="payment_change";
        String PRODUCT_LIST = "PRODUCT_LIST";
        String CARIER_LIST_API = "CARIER_LIST_API";
        String PACKAGE_LIST_API = "PACKAGE_LIST_API";
        String DELIVERY_CHECK_OUT_API = "DELIVERY_CHECK_OUT_API";
        String CHECKOUT_DETAILS = "CHECKOUT_DETAILS";
        String CHECK_STATUS="CHECK_STATUS";
        String TRANSFER_AMOUNT="TRANSFER_AMOUNT";
        String CUSTOMER_SUPPORT="CUSTOMER_SUPPORT";
        String SAVECARD_TELR = "SAVECARD_TELR";
        String SOS_REQUEST = "SOS_REQUEST";
        String MAKE_PAYMENT_WITH_CARD = "MAKE_PAYMENT_WITH_CARD";
        String REMOVE_APPLY_CODE = "REMOVE_APPLY_CODE";
        String TIP_AMOUNT = "tip_amount";
        String STORE_DETAILS = "STORE_DETAILS";
        String RATE_CARD_DELIVERY = "RATE_CARD_DELIVERY";
        String POLYLINE_API = "POLYLINE_API";
        String GOOGLE_MATRIX = "GOOGLE_MATRIX";
        String RIDE_INFO = "RIDE_INFO";
        /**
         * Has no counterpart in Endpoints.
         */
        String REDIRECT_URL = "REDIRECT_URL";
        String CHANGE_ADDRESS = "CHANGE_ADDRESS";
        String ADD_PARAM_FUNC = "ADD_PARAM_FUNC";
        /**
         * Holds exactly the same string as ADD_FAVOURITE_LOCATION, so an equals check cannot tell
         * the two apart, and a switch cannot list both as cases because duplicate case labels do
         * not compile.
         */
        String CHEC = "ADD_FAVOURITE_LOCATION";



    }

}
