/*
 * Collects the string constants that network and screen code share: key names, tags that label
 * each request so its reply can be routed back, and endpoint URLs. Every field of the nested
 * interfaces is implicitly public, static and final. Each one is therefore a compile-time constant
 * that works as a switch case label, as VerifyOtpForLogin does with Tags. A request is made by
 * passing a tag and an endpoint together, and nothing here links the two, so each caller picks the
 * pair.
 */
package com.drarovel.all_in_one.multiService.utils;

public class Apis {
    /**
     * Readers and writers meet on the values, not the field names, and several values differ from
     * their names. For example, TERMS_CONDITION is "termscondition" and PUBLIC_KEY is "publicKey",
     * so both sides should go through the constant.
     */
    public interface keys {
        String SOCIAL_ID = "SOCIAL_ID";
        String SOCIAL_NAME = "SOCIAL_NAME";
        String SOCIAL_MAIL = "SOCIAL_MAIL";
        String SOCIAL_PHOTO = "SOCIAL_PHOTO";
        String PHONE = "PHONE";
        String ADDRESS_NAME = "ADDRESS_NAME";
        String VERIFIER_MODE = "VERIFIER_MODE";
        String VERIFIER_TYPE = "VERIFIER_TYPE";
        String LATITUDE = "LATITUDE";
        String LONGITUDE = "LONGITUDE";
        /**
         * These explicit modifiers change nothing, because every field of an interface is already
         * public static final.
         */
        public static final String DOCUMENT_ID = "DOCUMENT_ID";
        public static final String EXPIRY_DATE = "EXPIRY_DATE";
        public static final String SENANGPAY_TOKEN = "SENANGPAY_TOKEN";
        public static final String TERMS_CONDITION = "termscondition";
        public static final String SECRET_KEY = "secretKey";
        public static final String PUBLIC_KEY = "publicKey";

    }

    /**
     * A reply is matched by comparing its tag string. Two tags handled in the same switch
     * therefore need different values, and a duplicate there fails to compile. Case matters too:
     * GOOGLE is "Google" while FACEBOOK is "facebook".
     */
    public interface Tags {
        String GOOGLE = "Google";
        String FACEBOOK = "facebook";
        String OTP = "OTP";
        String REGISTER = "REGISTER";
        String SOCIAL_REGISTER = "SOCIAL_REGISTER";
        String SOCIAL_LOGIN = "SOCIAL_LOGIN";
        /**
         * Posted by VerifyOtpForLogin with the typed OTP. Its reply leads to the USER_DETAILS
         * request.
         */
        String LOGIN_WITH_OTP = "LOGIN_WITH_OTP";
        String AMOLE_OTP = "AMOLE_OTP";
        String DEMO_LOGIN = "DEMO_LOGIN";
        String LOGIN = "LOGIN";
        String CCVENUE = "CCVENUE";
        String LOGOUT = "LOGOUT";
        String FORGOT_PASSWORD = "FORGOT_PASSWORD";
        String CHANGE_PASSWORD = "CHANGE_PASSWORD";
        String EDIT_PROFILE = "EDIT_PROFILE";
        /**
         * USER_DETAILS and GET_USER_DETAILS are separate tags with separate endpoints, so a case
         * for one never receives replies sent under the other.
         */
        String USER_DETAILS = "USER_DETAILS";
        String GET_USER_DETAILS = "GET_USER_DETAILS";
        String GOOGLE_PLACE_ID_RESPONSE = "GOOGLE_PLACE_ID_RESPONSE";
        String REFER_AND_EARN="REFER_AND_EARN";
        public static final String COUNTRY_LIST = "COUNTRY_LIST";
        public static final String APP_CONFIGURATIONS = "APP_CONFIGURATIONS";
        public static final String CMS_PAGES = "CMS_PAGES";


        public static final String VIEW_CARDS = "VIEW_CARDS";
        public static final String DELETE_CARD = "DELETE_CARD";
        public static final String ADD_MONEY_IN_WALLET = "ADD_MONEY_IN_WALLET";
        public static final String MAKE_PAYMENT_WITH_CARD = "MAKE_PAYMENT_WITH_CARD";
        public static final String DOCUMENT = "DOCUMENT";
        public static final String UPLOAD_DOCUMENT = "UPLOAD_DOCUMENT";
        public static final String WALLET_BALANCE = "WALLET_BALANCE";
        public static final String LOAD_MORE_TRANSACTION = "LOAD_MORE_TRANSACTION";
        public static final String SEND_AMOUNT = "SEND_AMOUNT";

        public static final String VIEW_FAVOURITE_LOCATION = "VIEW_FAVOURITE_LOCATION";
        public static final String DELETE_FAVORITE_LOCATION = "DELETE_FAVORITE_LOCATION";
        public static final String GOOGLE_PLACE_PICKER = "GOOGLE_PLACE_PICKER";
        public static final String REVERSE_GEOCODE = "REVERSE_GEOCODE";
        public static final String PROMOTIONAL_NOTIFICATION = "PROMOTIONAL_NOTIFICATION";
        public static final String EMERGENCY_CONTACT_LIST = "EMERGENCY_CONTACT_LIST";
        public static final String DELETE_EMERGENCY_CONTACT = "DELETE_EMERGENCY_CONTACT";
        public static final String ADD_EMERGENCY_CONTACT = "ADD_EMERGENCY_CONTACT";
        public static final String MULTI_SERVICE_API = "MULTI_SERVICE_API";

        public static final String GET_PAYMENT_KEYS = "GET_PAYMENT_KEYS";
        public static final String illiocash = "illiocash";
        public static final String illiocash_verify = "illiocash_verify";
        public static final String MERCADO_PREFRENCE_ID = "MERCADO_PREFRENCE_ID";
        /**
         * This value and TERMS_AND_CONDITIONS below differ from their field names in wording or
         * case. Match against the constant rather than a literal copy of its name.
         */
        public static final String PAYTM_CHECKSUM = "Paytm";
        public static final String FLUTTERWAVE = "FLUTTERWAVE";
        public static final String TERMS_AND_CONDITIONS = "terms_and_conditions";
        public static final String SENANGPAY_PAYMENT = "SENANGPAY_PAYMENT";
        public static final String SENANGPAY_TOKEN = "SENANGPAY_TOKEN";
        public static final String SEND_STRIPE_TOKEN= "SEND_STRIPE_TOKEN";
        /**
         * Unlike the other tags, this value is a full request URL. It is the same string as
         * EndPoints.SET_STRING, so the one value can serve as both tag and address.
         */
        public static final String SET_STRING = "https://backend.example/multi-service/public/api/user/getString";
    }

    /**
     * Every backend entry repeats the same full base path. Moving the server therefore means
     * editing each entry here as well as Tags.SET_STRING. The two Google Places entries call that
     * public service directly instead of the backend.
     */
    public interface EndPoints {
        String CMS_PAGES  = "https://backend.example/multi-service/public/api/user/cms/pages";
        String VIEW_CARDS = "https://backend.example/multi-service/public/api/user/cards";
        String DELETE_CARD = "https://backend.example/multi-service/public/api/user/card/delete";
        String ADD_MONEY_IN_WALLET = "https://backend.example/multi-service/public/api/user/wallet/addMoney";
        String MAKE_PAYMENT_WITH_CARD = "https://backend.example/multi-service/public/api/user/card/make-payment";
        String UPLOAD_DOCUMENT = "https://backend.example/multi-service/public/api/user/userDocSave";
        /**
         * No tag shares this name; the tags for documents are DOCUMENT and UPLOAD_DOCUMENT, and
         * the caller picks the pair.
         */
        String USER_DOCUMENT = "https://backend.example/multi-service/public/api/user/userDocList";
        String WALLET_BALANCE = "https://backend.example/multi-service/public/api/user/wallet/transaction";
        String SEND_AMOUNT = "https://backend.example/multi-service/public/api/user/transfer-money";
        String ADD_EMERGENCY_CONTACT = "https://backend.example/multi-service/public/api/user/sos/create";
        String DELETE_EMERGENCY_CONTACT = "https://backend.example/multi-service/public/api/user/sos/distory";
        String EMERGENCY_CONTACT_LIST = "https://backend.example/multi-service/public/api/user/sos";
        String FORGOT_PASSWORD = "https://backend.example/multi-service/public/api/user/forgotpassword";
        /**
         * Ends with an empty placeid query parameter, so the caller appends the place ID directly
         * to this string.
         */
        String GOOGLE_PLACE_ID_RESPONSE = "https://maps.googleapis.com/maps/api/place/details/json?placeid=";
        /**
         * Has no query string, so every parameter has to be added by the caller.
         */
        String GOOGLE_PLACE_PICKER = "https://maps.googleapis.com/maps/api/place/autocomplete/json";
        String VIEW_FAVOURITE_LOCATION = "https://backend.example/multi-service/public/api/user/get-favourite-location";
        String REFER_AND_EARN="https://backend.example/multi-service/public/api/user/refer";
        String LOGOUT = "https://backend.example/multi-service/public/api/user/logout";
        String AMOLE_OTP = "https://backend.example/multi-service/public/api/user/amole/otp/generate";
        String DEMO_LOGIN = "https://backend.example/multi-service/public/api/user/demo-onboard";
        String REVERSE_GEOCODE = "https://backend.example/multi-service/public/api/user/location";
        String DELETE_FAVORITE_LOCATION = "https://backend.example/multi-service/public/api/user/delete-favourite-location";
        String COUNTRY_LIST = "https://backend.example/multi-service/public/api/country-list";
        String APP_CONFIGURATIONS = "https://backend.example/multi-service/public/api/user/configuration";
        String REGISTER = "https://backend.example/multi-service/public/api/user/normal-reg";
        String LOGIN = "https://backend.example/multi-service/public/api/user/on-board";
        String CHANGE_PASSWORD = "https://backend.example/multi-service/public/api/user/change-password";
        String OTP = "https://backend.example/multi-service/public/api/user/otp";
        /**
         * Target of the OTP login post. Its reply carries the access token that VerifyOtpForLogin
         * stores.
         */
        String LOGIN_WITH_OTP = "https://backend.example/multi-service/public/api/user/login/otp";
        String SOCIAL_REGISTER = "https://backend.example/multi-service/public/api/user/social-reg";
        String SOCIAL_LOGIN = "https://backend.example/multi-service/public/api/user/social-on-board";
        String GET_USER_DETAILS = "https://backend.example/multi-service/public/api/user/check-user";
        String EDIT_PROFILE = "https://backend.example/multi-service/public/api/user/edit-profile";
        /**
         * Requested straight after the token is stored. Its reply fills the login session.
         */
        String USER_DETAILS = "https://backend.example/multi-service/public/api/user/UserDetail";
        String PROMOTIONAL_NOTIFICATION = "https://backend.example/multi-service/public/api/user/promotion/notification";
        /**
         * Spelled differently from its tag, Tags.MULTI_SERVICE_API; the caller pairs the two by
         * choice, not by name.
         */
        String MULTISERVICE_API = "https://backend.example/multi-service/public/api/user/segments";
        String GET_PAYMENT_KEYS = "https://backend.example/multi-service/public/api/payment-gateway-list";
        String illiocash = "https://backend.example/multi-service/public/api/user/illicocash/payment";
        String illiocash_verify = "https://backend.example/multi-service/public/api/user/illicocash/payment/confirm";
        String MERCADO_PREFRENCE_ID = "https://backend.example/multi-service/public/api/user/creatPrefId";
        /**
         * Field names from here down use mixed case unlike the tags, e.g. this one against
         * Tags.PAYTM_CHECKSUM, so search by meaning when pairing them.
         */
        String Paytm_checksum = "https://backend.example/multi-service/public/api/user/paytmchecksum";
        String FLUTTERWAVE = "https://backend.example/multi-service/public/api/user/flutterwavePaymentRequest";
        String ccvenue = "https://backend.example/multi-service/public/api/ccavenue-config";
        String terms_and_conditions = "https://backend.example/multi-service/public/api/user/updateTerms";
        String Senangpay_payment = "https://backend.example/multi-service/public/api/senangpay-pay";
        String Senangpay_token = "https://backend.example/multi-service/public/api/senangpay_token";
        String SEND_STRIPE_TOKEN= "https://backend.example/multi-service/public/api/user/save-card";
        String SET_STRING = "https://backend.example/multi-service/public/api/user/getString";

    }
}
