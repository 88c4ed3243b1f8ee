/*
 * Holds the app's shared constant values: absolute server endpoint URLs, short key and column
 * names, user-facing message text, integer type codes, task type names, role codes and the schema
 * of a local database. Callers read them as static fields. The only logic is getMaritalStatus,
 * which turns a numeric code into a label. Three fields, ONLINE, CARD and CASH, are not final and
 * can be reassigned while the app runs. The nested Role class groups role codes as strings.
 */
package com.ixrino.circulation.utils;

public class Config {

    /**
     * These two are full sentences of message text rather than keys or endpoints, so editing them
     * changes the wording wherever they are displayed.
     */
    public static final String NETWORK_NOT_AVAILABLE = "Internet is not available, Please try again.";
    public static final String SERVER_NOT_RESPOND = "Server is not responding.";

    /**
     * TABLE and the other short lowercase values mixed in among the URL constants are plain
     * identifiers, not endpoints, so check a constant's value before assuming which kind it is.
     */
    public static final String TABLE = "table";

    /**
     * Endpoint constants hold complete absolute URLs, and most end in a slash; a few, such as
     * TRANSACTION_URL and GET_ATTENDANCE, do not, so anything appended to them needs its own
     * separator.
     */
    public static final String LOGIN_URL = "https://circulation.example/api/login/";
    public static final String FORGET_PASSWORD_URL = "https://circulation.example/api/forget-password/";
    public static final String SUPPLY_URL = "https://circulation.example/api/get-po/";
    public static final String SAMPLING_COPIES_TO_URL = "https://circulation.example/api/get-sampling-copies-to/";
    public static final String DASHBOARD_URL = "https://circulation.example/api/dashboard/";
    public static final String PROFILE_IMAGE = "profile_image";
    public static final String UPDATE_DEVICE_TOKEN = "https://circulation.example/api/users/update-device-id/";
    public static final String TRANSACTION_URL = "https://circulation.example/api/get-transactions";
    public static final String TABLE_ADD_ORDER = "add_order";
    public static final String DETAIL_DATA = "detail";
    public static final String GET_FILTER = "https://circulation.example/api/send-filters/";
    public static final String GET_BASE_FILTER = "https://circulation.example/api/allowed-filters/";
    /**
     * LEVEL_WISE_URL holds the same string as DASHBOARD_URL, so both names reach one endpoint, but
     * editing one constant leaves the other unchanged.
     */
    public static final String LEVEL_WISE_URL = "https://circulation.example/api/dashboard/";
    public static final String GRAPH_URL = "https://circulation.example/api/dashboard/graph-data/";
    public static final String SAVE = "save";
    public static final String GET_USER = "https://circulation.example/api/users/";
    public static final String GET_OTHER_USER_PROFILE = "https://circulation.example/api/users/detail/";

    public static final String LEAD_DASHBOARD_URL = "https://circulation.example/api/dashboard/lead-dashboard-data/";


    /**
     * The lead and follow-up endpoints live under the mre path instead of the api path used above,
     * on the same host.
     */
    public static final String MRE_LEAD_LIST_URL = "https://circulation.example/mre/api/lead-listing/";
    public static final String MRE_LEAD_FOLLOWUP_LIST_URL = "https://circulation.example/mre/api/followup-listing/";
    public static final String GET_FOLLOW_UP_DASHBOARD = "https://circulation.example/mre/api/followup-dashboard/";

    public static final String LEAD_TYPE = "lead_type";

    public static final String LEAD_REMARKS_URL = "https://circulation.example/mre/api/get-allowed-lead-remarks/";
    public static final String COMPLETE_FOLLOW_UP_URL = "https://circulation.example/mre/api/complete-followup/";

    public static final String GET_PUBLICATIONS_URL = "https://circulation.example/api/dashboard/get-allowed-publications/";
    public static final String GET_ALLOWED_CENTRES_URL = "https://circulation.example/location/api/get-allowed-centers/";

    public static final String GET_ALLOWED_AGENCY_LIST_URL = "https://circulation.example/agency/api/get-allowed-agency/";
    /**
     * These two end with the agency_code parameter name and an equals sign, so a value
     * concatenated directly onto the string becomes that parameter; a value containing reserved
     * characters such as an ampersand would split the query unless it is encoded first.
     */
    public static final String GET_ALLOWED_CENTERS_LIST_URL = "https://circulation.example/location/api/get-centers-from-agency/?agency_code=";
    public static final String GET_ALLOWED_MAIN_CENTERS_LIST_URL = "https://circulation.example/location/api/get-main-centers-from-agency/?agency_code=";

    /**
     * This variant takes its value in a parameter named agency, not agency_code as the two above
     * do; the value is still appended directly to the string.
     */
    public static final String GET_ALLOWED_MAIN_CENTERS_LIST_URL_NEW = "https://circulation.example/location/api/get-main-centers-from-agency-new/?agency=";

    /**
     * Takes a main_center value, while GET_ALLOWED_VENDORS_LIST_URL below takes a center value;
     * they are separate endpoints with different parameters.
     */
    public static final String GET_ALLOWED_VENDORS_OF_MAIN_CENTER_LIST_URL = "https://circulation.example/frs/api/get-vendors-of-main-center/?main_center=";

    public static final String GET_ALLOWED_VENDORS_LIST_URL = "https://circulation.example/frs/api/get-vendors-of-center/?center=";

    public static final String GET_COUPON_EXTRA_DATA_URL = "https://circulation.example/frs/api/get-vendor-related-data/";

    public static final String GET_COUPON_EXTRA_DATA_URL_NEW = "https://circulation.example/frs/api/get-vendor-related-data-new/";


    /**
     * Key names rather than endpoints; PASSWORD holds the same text as KEY_PASSWORD further down,
     * so a value stored under one key is read back under the other in the same store.
     */
    public static final String IS_REMEMBER = "is_remember";
    public static final String USER_NAME = "username";
    public static final String PASSWORD = "password";


    public static final String GET_PENDING_COUPON = "https://circulation.example/coupons/api/scan-coupon-count/";
    public static final String GET_COUPON_REDEEM_URL = "https://circulation.example/coupons/api/redeem-coupons/";
    public static final String GET_COUPON_SCANNING_DETAILS_URL = "https://circulation.example/coupons/api/coupon-scanning-detail/";
    public static final String GET_VENDOR_LIST_URL = "https://circulation.example/coupons/api/vendor-wise-listing/";
    public static final String REDEEM_COUPON = "https://circulation.example/coupons/api/redeem-all-user-coupon/";
    public static final String REPORT_DATA_URL = "https://circulation.example/coupons/api/non-paid-publication-wise/";
    public static final String GET_FILTER_DATA_COUPON = "https://circulation.example/coupons/api/coupons-filters-data/";
    /**
     * Grouped with the coupon endpoints but served from the frs path; the path in the string
     * decides which service answers.
     */
    public static final String ATTENDANCE_CHECK_URL = "https://circulation.example/frs/api/is-attendance-marked-for-today/";
    public static final String SCAN_COUPON_URL = "https://circulation.example/coupons/api/scan-coupon/";
    public static final String MANUAL_CODE_SCAN_URL = "https://circulation.example/coupons/api/scan-coupon-manual/";
    public static final String MARK_LEAVE_URL = "https://circulation.example/attendance/api/mark-leave/";
    public static final String GET_ATTENDANCE = "https://circulation.example/frs/api/get-attendance";

    public static final String ATTENDANCE_DASHBOARD_URL = "https://circulation.example/api/dashboard/get-attendance-dashboard-data/";

    public static final String AUTO_LOGIN = "auto_login";


    public static final String LOGIN_RESPONSE = "login_response";


    /**
     * Task codes 1 and 2 and the lead codes 101 to 104 below use separate ranges, so a single int
     * can tell any of the six cases apart, for example 2 means a new task and 102 a lead detail.
     */
    public static final int TYPE_COMPLETE_TASK = 1;
    public static final int TYPE_NEW_TASK = 2;

    /**
     * Key names for task and location values; these use plain lat and lng, while the add-order
     * column names further down use order_lat and order_lng.
     */
    public static final String KEY_TASK_ID = "task_id";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_LAT = "lat";
    public static final String KEY_LNG = "lng";
    public static final String KEY_ATTENDANCE_TYPE = "attendance_type";


    public static final int TYPE_ADD_LEAD = 101;
    public static final int TYPE_LEAD_DETAIL = 102;
    public static final int TYPE_ADD_LEAD_SAVE = 103;
    public static final int TYPE_FOLLOWUP = 104;


    public static final String VAILD_LEAD = "https://circulation.example/mre/api/verify-lead/";
    public static final String ADD_LEAD_URL = "https://circulation.example/mre/api/add-lead/";
    public static final String LEAD_ADDITION_MASTERS_URL = "https://circulation.example/mre/api/get-lead-addition-masters/";
    public static final String DOCUMENT_UPLOAD_URL = "https://circulation.example/api/document/upload_document/";
    public static final String DOCUMENT_TYPES_URL = "https://circulation.example/api/document/get-document-types/";


    public static final String GIFT_LIST_URL = "https://circulation.example/mre/api/non-gift-delivered-lead-listing/";
    public static final String GIFT_STATUS_URL = "https://circulation.example/mre/api/mark-gift-delivered/";
    public static final String IS_FOLLOWUP = "isFromFollowUp";
    public static final String GENERATE_OTP_URL = "https://circulation.example/mre/api/generate-otp-for-lead-addition/";
    public static final String VERIFY_LINK = "https://circulation.example/mre/api/verify-otp-app/";


    public static final String GET_ALLOWED_VENDORS_URL = "https://circulation.example/frs/api/get-allowed-vendors/";
    public static final String GET_ALLOWED_CSP_URL = "https://circulation.example/frs/api/get-allowed-csps/";

    public static final String ADD_NEW_TASK_URL = "https://circulation.example/frs/api/add-new-task/";
    /**
     * COMPLETE_TASKS_URL and COMPLETE_TASK_URL hold identical strings, so either constant reaches
     * the same endpoint.
     */
    public static final String COMPLETE_TASKS_URL = "https://circulation.example/frs/api/complete-task/";
    public static final String COMPLETE_TASK_URL = "https://circulation.example/frs/api/complete-task/";

    public static final String GET_MYTASKS_URL = "https://circulation.example/frs/api/task-listing-for-date/";
    public static final String GET_TASK_TYPE_ID_URL = "https://circulation.example/frs/api/get-allowed-task-types/";

    /**
     * ALLOWED_COMPETITION_URL equals GET_ALLOWED_COMPETITIONS below, and GET_PAY_MODE equals
     * GET_ALLOWED_SCHEMES; each pair is two names for one endpoint, and editing one constant
     * leaves its twin unchanged.
     */
    public static final String ALLOWED_COMPETITION_URL = "https://circulation.example/mre/api/get-allowed-competition/";
    public static final String ALLOWED_CITY_URL = "https://circulation.example/mre/api/get-allowed-cities/";
    public static final String ALLOWED_LOCALITIES_URL = "https://circulation.example/mre/api/get-allowed-localities/";
    public static final String ALLOWED_DASHBOARD_TABLE_URL = "https://circulation.example/api/dashboard/get-allowed-dashboard-tables/";

    /**
     * Both end in get-allowed-editions but sit under different services, publication and
     * copy-offtake-data, and neither has a trailing slash.
     */
    public static final String ALLOWED_EDITION = "https://circulation.example/publication/api/get-allowed-editions";
    public static final String ALLOWED_EDITION_COPY = "https://circulation.example/copy-offtake-data/api/get-allowed-editions";

    public static final String COPY_DATA = "https://circulation.example/vendor_offtake/api/copy-offtake-data";
    public static final String CHECKIN_CHECKOUT_TIME = "checkin_checkout";


    /**
     * Task type names are matched as exact strings; TASK_DEPOT_VISIT holds TaskDepoVisit, so
     * comparisons must use the value, not the constant's spelling.
     */
    public static final String TASK_ATTENDANCE_MARKING = "TaskAttendanceMarking";
    public static final String TASK_SOCIETY_VISIT = "TaskSocietyVisit";
    public static final String TASK_VENDOR_VISIT = "TaskVendorVisit";
    public static final String TASK_OFFICE_CHECKOUT = "TaskOfficeCheckout";
    public static final String TASK_CSP_VISIT = "TaskCspVisit";
    public static final String TASK_DEPOT_VISIT = "TaskDepoVisit";
    public static final String TASK_MRE_MEETING_VISIT = "TaskMreMeetingVisit";
    public static final String TASK_CALL = "TaskCall";

    public static final String GET_OFFTAKE_VS_UNSOLD = "https://circulation.example/api/dashboard/get-unsold-vs-offtakedashboard";

    public static final String GET_COMPARE_DATE_VISE_OFFTAKE = "https://circulation.example/api/dashboard/compare-offtake-data/";

    public static final String VENDOR_OFFTAKE_MARKING_URL = "https://circulation.example/frs/api/is-monthly-vendor-offtake-marked/";

    /**
     * Already carries an empty publication parameter and a trailing ampersand, so appended text
     * starts the next query parameter directly, for example appending date=x yields
     * ?publication=&date=x at the end.
     */
    public static final String CHART_DAYWISE_URL = "https://circulation.example/api/dashboard/get-graph-data/?publication=&";
    public static final String MARK_OFFTAKE_URL = "https://circulation.example/frs/api/enter-monthly-vendor-offtake/";

    public static final String GET_ALLOWED_MAIN_CENTRES_URL = "https://circulation.example/location/api/get-allowed-main-centers/";

    public static final String IS_COMPLETED = "is_completed";
    public static final String CALL_ID = "call_id";


    /**
     * Not final, so any code can reassign ONLINE and every later reader sees the new value.
     */
    public static String ONLINE = "online";


    public static final String PAYMENT_MODES_URL = "https://circulation.example/mre/api/get-allowed-payment-modes/";
    public static final String SEND_VERIFICATION_LINK = "https://circulation.example/mre/api/send-otp-verification-sms/";
    public static final String KEY_TASK_TYPE_ID = "task_type_id";
    public static final String KEY_DEVICE_TYPE = "device_type";
    public static final String KEY_DEVICE_TOKEN = "device_token";
    public static final String USER_IMAGE_UPDATE = "https://circulation.example/api/users/update";

    public static final String GET_REMARKS_URL = "https://circulation.example/api/get-remarks/";
    public static final String IS_USER_CHECK_IN = "https://circulation.example/frs/api/is-user-checked-in/";

    public static final String KEY_PASSWORD = "password";

    public static final String DISABLE_USER = "https://circulation.example/api/users/disable/";

    /**
     * Column names of the add_order table created by CREATE_TABLE_ADD_ORDER; renaming one here
     * without changing that statement would point reads and writes at a column that does not
     * exist.
     */
    public static final String ADD_ORDER_DATE = "order_date";
    public static final String ADD_ORDER_AGENT = "order_agent";
    public static final String ADD_ORDER_CENTRE = "order_centre";
    public static final String ADD_ORDER_PUBLICATION = "order_publication";
    public static final String ADD_ORDER_EDITION = "order_edition";
    public static final String ADD_ORDER_SUPPLY = "order_supply";
    public static final String ADD_ORDER_RECEIVED = "order_received";
    public static final String ADD_ORDER_FRESH_UNSOLD = "order_fresh_unsold";
    public static final String ADD_ORDER_OLD_UNSOLD = "order_old_unsold";
    public static final String ADD_ORDER_NPS = "order_nps";
    public static final String ADD_ORDER_SUPPLEMENT_SHORTAGE = "order_supplement_shortage";
    public static final String ADD_ORDER_TAXI_TIME = "order_taxi_time";
    public static final String ADD_ORDER_REMARKS = "order_remarks";
    public static final String ADD_ORDER_ADDRESS = "order_address";
    public static final String ADD_ORDER_LAT = "order_lat";
    public static final String ADD_ORDER_LNG = "order_lng";
    public static final String ADD_ORDER_STATUS = "order_status";
    public static final String ADD_ORDER_ID = "order_id";

    public static final String GET_PUBLICATION_BY_SCHEME = "https://circulation.example/publication/api/get-allowed-publications-from-schemes/";

    public static final String SET_COOKIE_KEY = "cookie";
    public static final String GET_PAY_MODE = "https://circulation.example/mre/api/get-allowed-schemes/";

    /**
     * CARD and CASH are also mutable statics; their values differ in case, and String.equals is
     * case-sensitive, so a comparison against lowercase cash would not match CASH.
     */
    public static String CARD ="ezytap";
    public static String CASH ="Cash";

    public static final String GET_ALLOWED_COMPETITIONS = "https://circulation.example/mre/api/get-allowed-competition/";
    public static final String GET_ALLOWED_SCHEMES = "https://circulation.example/mre/api/get-allowed-schemes/";

    public static final String GET_ALLOWED_MRE = "https://circulation.example/mre/api/get-allowed-mre/";

    public static final String GET_GEOCODING = "https://circulation.example/api/configuration/geocode";

    public static final String GET_ALLOWED_PPS_URL = "https://circulation.example/frs/api/get-pps-of-center/";

    /**
     * The _NEW variant asks for the pps of a main center, while GET_ALLOWED_PPS_URL asks for those
     * of a center.
     */
    public static final String GET_ALLOWED_PPS_URL_NEW = "https://circulation.example/frs/api/get-pps-of-main-center/";
    public static final String SEND_PAYMENT_LINK = "https://circulation.example/payment-gateway/api/gateway-integration/";

    public static final String GET_ALLOWED_TABLES = "https://circulation.example/api/dashboard/allowed-lead-tables/";

    public static final String ADD_ORDER_SUBMIT_URL = "https://circulation.example/api/add-order/";
    public static final String ADD_ORDER_AGENCY_FILTER_URL = "https://circulation.example/api/get-filters";
    public static final String ADD_ORDER_CENTRE_FILTER_URL = "https://circulation.example/api/get-centre";
    public static final String ADD_ORDER_PUB_EDI_FILTER_URL = "https://circulation.example/api/get-publications";
    public static final String ADD_ORDER_EDI_FILTER_URL = "https://circulation.example/api/get-editions/";

    public static final String GET_ALLOWED_GIFT = "https://circulation.example/mre/api/return-gift/";
    public static final String ADD_MULTIPLE_ORDER_URL = "https://circulation.example/api/add-multiple-order/";

    /**
     * These two point to an external host rather than the circulation server that every other
     * endpoint here uses.
     */
    public static final String ADD_EDITION = "https://api.myjson.com/bins/q3brm";
    public static final String GET_MOCKY = "https://api.myjson.com/bins/118jb2";

    public static final String POST_VENDOR_OFFTAKE= "https://circulation.example/vendor_offtake/api/post-offtake-data/";
    public static final String GET_VENDOR_OFFTAKE_DATA= "https://circulation.example/vendor_offtake/api/get-offtake-data";

    public static final String GET_KYC_DETAILS= "https://circulation.example/mre/api/allow-kyc-document/";

    public static final String SAVE_AS_DRAFT_JSON = "https://circulation.example/mre/api/return-lead-context-data/";


    public static final String GET_ADDED_BY_USER_TYPE = "https://circulation.example/mre/api/get-added-by-user-type/";


    public static final String POST_LAT_LNG_URL = "https://circulation.example/location/api/add-main-center-lat-long/";




    /**
     * Role codes are digit strings from 1 to 9, not ints, so a numeric role must be turned into
     * text before comparing with equals, for example 8 becomes "8" to match ADMIN. The fields are
     * compile-time constants, so Config.Role.ADMIN is read without any instance of either class.
     */
    public class Role {

        public static final String COUNTRY_HEAD = "1";

        public static final String REGION_HEAD = "2";

        public static final String LOCATION_HEAD = "3";

        public static final String CITY_UPC_HEAD = "4";

        public static final String ZONAL_HEAD = "5";

        public static final String AREA_HEAD = "6";

        public static final String CENTRE_HEAD = "7";

        public static final String ADMIN = "8";

        public static final String AGENT = "9";

    }

    /**
     * Maps 1 to Married and 2 to Unmarried; any other value, including 0 or a negative number,
     * falls through to Not Informed, so an unknown code still yields a label instead of failing.
     */
    public static String getMaritalStatus(int type) {
        if (type == 1) {
            return "Married";
        } else if (type == 2) {
            return "Unmarried";
        } else {
            return "Not Informed";
        }
    }

    /**
     * A name passes when it is only letters or combining marks, or when it starts and ends with a
     * letter or mark and has letters, dashes, spaces, apostrophes or dots between; the dot inside
     * the brackets is literal. For example, Anne-Marie and O'Neil match the first branch, a single
     * letter matches the second, while a trailing space, a leading dash or any digit fails both.
     */
    public static final String regx_for_username = "^[\\p{L}\\p{M}]+([\\p{L}\\p{Pd}\\p{Zs}'.]*[\\p{L}\\p{M}])+$|^[\\p{L}\\p{M}]+$";

    /**
     * The local database holds one table, add_order, whose name matches TABLE_ADD_ORDER and whose
     * columns match the ADD_ORDER_ keys above, for example ADD_ORDER_FRESH_UNSOLD is column
     * order_fresh_unsold.
     */
    public static final String DATABASE_NAME = "ht_unsold";
    /**
     * Only order_id is declared not null; every other data column is nullable text, including the
     * lat, lng and supply counts, so numbers come back as strings that readers must parse. _id is
     * an autoincrement integer key assigned by the database.
     */
    public static final String CREATE_TABLE_ADD_ORDER = "create table add_order (_id integer primary key autoincrement,order_id text not null, order_date text, order_agent text, order_centre text, order_publication text,  order_edition text, order_supply text, order_received text, order_fresh_unsold text, order_old_unsold text, order_nps text, order_supplement_shortage text, order_taxi_time text, order_remarks text, order_address text, order_lat text, order_lng text, order_status text);";
    /**
     * Version number of the schema described by the create statement above.
     */
    public static final int DATABASE_VERSION = 1;
}
