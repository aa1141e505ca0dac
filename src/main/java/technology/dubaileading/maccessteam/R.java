package technology.dubaileading.maccessteam;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int fade_in = 2130771996;
        public static final int fade_out = 2130771997;
    }

    public static final class array {
        private array() {}

        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static final int preloaded_fonts = 2130903043;
    }

    public static final class attr {
        private attr() {}

        public static final int comment = 2130968855;
        public static final int cursorVisible = 2130968902;
        public static final int forceKeyboard = 2130969078;
        public static final int hint = 2130969110;
        public static final int inputType = 2130969147;
        public static final int pinBackground = 2130969476;
        public static final int pinHeight = 2130969477;
        public static final int pinLength = 2130969478;
        public static final int pinWidth = 2130969479;
        public static final int splitWidth = 2130969592;
        public static final int textSize = 2130969733;
    }

    public static final class color {
        private color() {}

        public static final int black = 2131099681;
        public static final int breakInHover = 2131099682;
        public static final int breakOutHover = 2131099683;
        public static final int checkInHover = 2131099696;
        public static final int checkOutHover = 2131099697;
        public static final int colorAccent = 2131099698;
        public static final int colorPrimary = 2131099699;
        public static final int colorPrimaryDark = 2131099700;
        public static final int colorSecondary = 2131099701;
        public static final int darKText = 2131099713;
        public static final int employeeDetailsCollectingDataText = 2131099756;
        public static final int errorColor = 2131099757;
        public static final int green = 2131099762;
        public static final int hintColor = 2131099765;
        public static final int hintLabel = 2131099766;
        public static final int iconColor = 2131099767;
        public static final int liteWhite = 2131099768;
        public static final int pinColor = 2131100257;
        public static final int primaryDark = 2131100258;
        public static final int profileDateClock = 2131100267;
        public static final int purple_200 = 2131100268;
        public static final int purple_500 = 2131100269;
        public static final int purple_700 = 2131100270;
        public static final int red = 2131100271;
        public static final int subTitleDark = 2131100281;
        public static final int tabUnselect = 2131100288;
        public static final int teal_200 = 2131100289;
        public static final int teal_700 = 2131100290;
        public static final int toolTipBg = 2131100291;
        public static final int viewBg = 2131100294;
        public static final int viewUnderline = 2131100295;
        public static final int view_underline = 2131100296;
        public static final int white = 2131100297;
    }

    public static final class dimen {
        private dimen() {}

        public static final int otp_box_width = 2131166555;
    }

    public static final class drawable {
        private drawable() {}

        public static final int contactless_switch_thumb = 2131230864;
        public static final int contactless_switch_track = 2131230865;
        public static final int corner_nested_scroll_view_bg = 2131230866;
        public static final int corner_nested_scroll_view_white_bg = 2131230867;
        public static final int ic_admin_employee_manager = 2131230875;
        public static final int ic_admin_menu_icon_bg = 2131230876;
        public static final int ic_admin_menu_settings = 2131230877;
        public static final int ic_admin_menu_sync_employees = 2131230878;
        public static final int ic_admin_password = 2131230879;
        public static final int ic_admin_username = 2131230880;
        public static final int ic_back = 2131230881;
        public static final int ic_break_in = 2131230882;
        public static final int ic_break_in_circle_bg = 2131230883;
        public static final int ic_break_out = 2131230884;
        public static final int ic_break_out_circle_bg = 2131230885;
        public static final int ic_calendar = 2131230886;
        public static final int ic_calendar_employee_details = 2131230887;
        public static final int ic_cancel_round = 2131230888;
        public static final int ic_capture_camera = 2131230889;
        public static final int ic_caution = 2131230890;
        public static final int ic_check_in = 2131230891;
        public static final int ic_check_in_circle_bg = 2131230892;
        public static final int ic_check_out = 2131230893;
        public static final int ic_check_out_circle_bg = 2131230894;
        public static final int ic_clock = 2131230895;
        public static final int ic_close = 2131230897;
        public static final int ic_cornered_right_arrow = 2131230902;
        public static final int ic_designation = 2131230903;
        public static final int ic_gradient = 2131230904;
        public static final int ic_in = 2131230905;
        public static final int ic_logo = 2131230907;
        public static final int ic_out = 2131230915;
        public static final int ic_pin = 2131230916;
        public static final int ic_qr_code = 2131230917;
        public static final int ic_search = 2131230918;
        public static final int ic_settings = 2131230919;
        public static final int ic_status_active = 2131230920;
        public static final int ic_status_not_active = 2131230921;
        public static final int ic_sync = 2131230922;
        public static final int ic_sync_employee = 2131230923;
        public static final int ic_sync_home = 2131230924;
        public static final int ic_user = 2131230925;
        public static final int ic_user_id_card = 2131230926;
        public static final int ic_verification_code = 2131230927;
        public static final int ic_view_bg_gradient = 2131230928;
        public static final int ic_white_logo = 2131230929;
        public static final int keyboard_button_bg = 2131230930;
        public static final int keyboard_divider = 2131230931;
        public static final int m_access_logo = 2131230940;
        public static final int m_access_splash_bg = 2131230941;
        public static final int no_data = 2131230990;
        public static final int pin_background = 2131231003;
        public static final int pin_focused = 2131231004;
        public static final int ripple_break_in = 2131231005;
        public static final int ripple_break_out = 2131231006;
        public static final int ripple_check_in = 2131231007;
        public static final int ripple_check_out = 2131231008;
        public static final int rotating_icon = 2131231009;
    }

    public static final class font {
        private font() {}

        public static final int inter = 2131296256;
        public static final int inter_bold = 2131296257;
        public static final int inter_medium = 2131296258;
        public static final int inter_semibold = 2131296259;
        public static final int inter_thin = 2131296260;
    }

    public static final class id {
        private id() {}

        public static final int actionImageView = 2131361842;
        public static final int actionTypeTextView = 2131361843;
        public static final int actions = 2131361862;
        public static final int actionsRecyclerView = 2131361863;
        public static final int adminLogin = 2131361868;
        public static final int adminMenu = 2131361869;
        public static final int authTypeLinearLayout = 2131361883;
        public static final int autoPictureCaptureBackRadioButton = 2131361888;
        public static final int autoPictureCaptureFrontRadioButton = 2131361889;
        public static final int backCameraRadioButton = 2131361891;
        public static final int backImageView = 2131361892;
        public static final int captureImageView = 2131361910;
        public static final int capturePicture = 2131361911;
        public static final int cautionImageView = 2131361913;
        public static final int closeImageView = 2131361930;
        public static final int contactlessSwitch = 2131361937;
        public static final int contentTextView = 2131361941;
        public static final int content_container = 2131361942;
        public static final int dateTextView = 2131361955;
        public static final int dateTimeTextView = 2131361956;
        public static final int designationTextView = 2131361969;
        public static final int deviceNameTextView = 2131361970;
        public static final int deviceSettings = 2131361971;
        public static final int deviceSettingsLinearLayout = 2131361972;
        public static final int dividerView = 2131361981;
        public static final int dojTextView = 2131361982;
        public static final int dummyDotTextView = 2131361992;
        public static final int employeeDetails = 2131362000;
        public static final int employeeIdTextView = 2131362001;
        public static final int employeeManager = 2131362002;
        public static final int employeeManagerLinearLayout = 2131362003;
        public static final int frontCameraRadioButton = 2131362029;
        public static final int graphicOverlayFinder = 2131362041;
        public static final int home = 2131362049;
        public static final int imageView = 2131362060;
        public static final int keyboard = 2131362071;
        public static final int keyboardView = 2131362072;
        public static final int lottieAnimation = 2131362085;
        public static final int lottieImageView = 2131362086;
        public static final int mainLinearLayout = 2131362089;
        public static final int main_nav_host_fragment = 2131362090;
        public static final int manualPictureCaptureBackRadioButton = 2131362091;
        public static final int manualPictureCaptureFrontRadioButton = 2131362092;
        public static final int nameTextView = 2131362150;
        public static final int noDataLinearLayout = 2131362163;
        public static final int noDataTextView = 2131362164;
        public static final int number = 2131362173;
        public static final int okLinearLayout = 2131362175;
        public static final int okTextView = 2131362176;
        public static final int pictureCaptureMethodCheckBox = 2131362196;
        public static final int pinFourEditText = 2131362198;
        public static final int pinHiddenEditText = 2131362199;
        public static final int pinOneEditText = 2131362200;
        public static final int pinSupportCheckBox = 2131362201;
        public static final int pinThreeEditText = 2131362202;
        public static final int pinTwoEditText = 2131362203;
        public static final int pinView = 2131362204;
        public static final int previewViewFinder = 2131362208;
        public static final int progressBar = 2131362209;
        public static final int qrSupportCheckBox = 2131362212;
        public static final int recyclerView = 2131362216;
        public static final int register = 2131362217;
        public static final int rightArrowImageView = 2131362222;
        public static final int scanner_view = 2131362233;
        public static final int searchEditText = 2131362240;
        public static final int selectProject = 2131362251;
        public static final int selectProjectMaterialCardView = 2131362252;
        public static final int selectedProjectTextView = 2131362255;
        public static final int settingsImageView = 2131362257;
        public static final int splash = 2131362278;
        public static final int splashLogoImageView = 2131362279;
        public static final int startSyncCardView = 2131362292;
        public static final int statusTextView = 2131362297;
        public static final int submitMaterialButton = 2131362301;
        public static final int syncEmployeesLinearLayout = 2131362304;
        public static final int syncImageView = 2131362305;
        public static final int syncNowTextView = 2131362306;
        public static final int t9_key_0 = 2131362307;
        public static final int t9_key_1 = 2131362308;
        public static final int t9_key_2 = 2131362309;
        public static final int t9_key_3 = 2131362310;
        public static final int t9_key_4 = 2131362311;
        public static final int t9_key_5 = 2131362312;
        public static final int t9_key_6 = 2131362313;
        public static final int t9_key_7 = 2131362314;
        public static final int t9_key_8 = 2131362315;
        public static final int t9_key_9 = 2131362316;
        public static final int t9_key_backspace = 2131362317;
        public static final int t9_key_clear = 2131362318;
        public static final int tabLayout = 2131362319;
        public static final int text = 2131362334;
        public static final int textClock = 2131362336;
        public static final int textView = 2131362342;
        public static final int tickLottieAnimation = 2131362353;
        public static final int titleImageView = 2131362357;
        public static final int titleTextView = 2131362358;
        public static final int toolbar = 2131362361;
        public static final int tooltipTextView = 2131362362;
        public static final int topRelativeLayout = 2131362366;
        public static final int tryAgainCardView = 2131362377;
        public static final int unSyncCountTextView = 2131362378;
        public static final int unSynchronizedLogs = 2131362379;
        public static final int unSynchronizedLogsCountTextView = 2131362380;
        public static final int viewPager2 = 2131362387;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main = 2131558428;
        public static final int component_otp_view = 2131558429;
        public static final int dialog_progress = 2131558446;
        public static final int fragment_actions = 2131558448;
        public static final int fragment_admin_login = 2131558449;
        public static final int fragment_admin_menu = 2131558450;
        public static final int fragment_capture_picture = 2131558451;
        public static final int fragment_contact_less = 2131558452;
        public static final int fragment_device_settings = 2131558453;
        public static final int fragment_dialog_attendance_marked_successful = 2131558454;
        public static final int fragment_dialog_single_button_alert = 2131558455;
        public static final int fragment_employee_details = 2131558456;
        public static final int fragment_employee_manager = 2131558457;
        public static final int fragment_home = 2131558458;
        public static final int fragment_pin = 2131558459;
        public static final int fragment_register = 2131558460;
        public static final int fragment_scan_qr_code = 2131558461;
        public static final int fragment_scan_qr_code_contact_less = 2131558462;
        public static final int fragment_select_project = 2131558463;
        public static final int fragment_splash = 2131558464;
        public static final int fragment_unsynchronized_logs = 2131558465;
        public static final int keyboard = 2131558466;
        public static final int no_internet = 2131558515;
        public static final int row_action = 2131558522;
        public static final int row_authentication_type_tab = 2131558523;
        public static final int row_employee = 2131558524;
        public static final int row_select_project = 2131558525;
        public static final int row_unsynchronized_log = 2131558526;
        public static final int unsynced_logs_alert_tooltip = 2131558534;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_adaptive_back = 2131689473;
        public static final int ic_launcher_adaptive_fore = 2131689474;
        public static final int ic_launcher_round = 2131689475;
    }

    public static final class navigation {
        private navigation() {}

        public static final int navigation = 2131755008;
    }

    public static final class string {
        private string() {}

        public static final int admin_login = 2131951643;
        public static final int admin_menu = 2131951644;
        public static final int app_name = 2131951646;
        public static final int at = 2131951648;
        public static final int attendanceMarkedSuccessfullyPleaseMarkAttendanceOfNextEmployee = 2131951649;
        public static final int authenticationFailedInvalidPinEntered = 2131951650;
        public static final int authenticationFailedInvalidQRCode = 2131951651;
        public static final int auto_picture_capture_back = 2131951652;
        public static final int auto_picture_capture_front = 2131951653;
        public static final int back_camera = 2131951654;
        public static final int badRequestException = 2131951655;
        public static final int breakIn = 2131951662;
        public static final int break_out = 2131951663;
        public static final int btn_backspace = 2131951664;
        public static final int btn_clear = 2131951665;
        public static final int by_using_our_mobile_app_you_agree_to_our_terms_of_use_and_privacy_policy = 2131951666;
        public static final int cautionDescLogsLocally = 2131951667;
        public static final int checkOut = 2131951671;
        public static final int check_in = 2131951672;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951674;
        public static final int connectivityLost = 2131951693;
        public static final int contactless = 2131951694;
        public static final int default_web_client_id = 2131951695;
        public static final int device_name = 2131951696;
        public static final int device_settings = 2131951697;
        public static final int doj = 2131951698;
        public static final int employee_details = 2131951699;
        public static final int employee_manager = 2131951700;
        public static final int enterValidDeviceName = 2131951701;
        public static final int enterValidPassword = 2131951702;
        public static final int enterValidUserName = 2131951703;
        public static final int error_title = 2131951706;
        public static final int faceDetected = 2131951710;
        public static final int forbidden = 2131951711;
        public static final int front_camera = 2131951712;
        public static final int gcm_defaultSenderId = 2131951713;
        public static final int goToSettingsAndEnableThePermission = 2131951714;
        public static final int google_api_key = 2131951715;
        public static final int google_app_id = 2131951716;
        public static final int google_crash_reporting_api_key = 2131951717;
        public static final int google_storage_bucket = 2131951718;
        public static final int image_result = 2131951721;
        public static final int in = 2131951722;
        public static final int login = 2131951724;
        public static final int manual_picture_capture_back = 2131951736;
        public static final int manual_picture_capture_front = 2131951737;
        public static final int noDataFound = 2131951816;
        public static final int noEmployeeDetailsFound = 2131951817;
        public static final int noInternetCheckConnectivity = 2131951818;
        public static final int no_internet = 2131951819;
        public static final int notAvailableText = 2131951820;
        public static final int not_available = 2131951821;
        public static final int number_eight = 2131951822;
        public static final int number_five = 2131951823;
        public static final int number_four = 2131951824;
        public static final int number_nine = 2131951825;
        public static final int number_one = 2131951826;
        public static final int number_seven = 2131951827;
        public static final int number_six = 2131951828;
        public static final int number_three = 2131951829;
        public static final int number_two = 2131951830;
        public static final int number_zero = 2131951831;
        public static final int ok = 2131951832;
        public static final int out = 2131951833;
        public static final int password = 2131951834;
        public static final int permissionDenied = 2131951840;
        public static final int picture_capture_method = 2131951841;
        public static final int pin_no = 2131951842;
        public static final int pin_support = 2131951843;
        public static final int please_enter_the_information_below_in_order_to_proceed_with_device_registration = 2131951844;
        public static final int please_enter_the_pin_for_attendance = 2131951845;
        public static final int please_point_camera_to_the_qr_code = 2131951846;
        public static final int pressOnceAgainToExit = 2131951847;
        public static final int project = 2131951848;
        public static final int project_id = 2131951849;
        public static final int qr_code = 2131951850;
        public static final int qr_support = 2131951851;
        public static final int re_take = 2131951852;
        public static final int register_device = 2131951853;
        public static final int search_employee = 2131951854;
        public static final int search_project = 2131951856;
        public static final int select_project = 2131951857;
        public static final int serverError = 2131951858;
        public static final int setDeviceSettings = 2131951859;
        public static final int simply_enter_the_existing_username_and_the_corresponding_password = 2131951860;
        public static final int somethingWentWrong = 2131951861;
        public static final int start_sync = 2131951862;
        public static final int status = 2131951863;
        public static final int submit = 2131951865;
        public static final int sync_employees = 2131951866;
        public static final int sync_now = 2131951867;
        public static final int total_unsync_logs = 2131951868;
        public static final int total_unsynchronized_logs = 2131951869;
        public static final int tryAgain = 2131951870;
        public static final int unableToFetchLocation = 2131951871;
        public static final int unauthorized = 2131951872;
        public static final int unsynchronized_logs = 2131951873;
        public static final int username = 2131951874;
        public static final int when_collecting_data_there_is_an_obligation_to_take_appropriate_measures_to_keep_that_info_safe = 2131951875;
        public static final int youHave = 2131951876;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme = 2132017159;
        public static final int PinEditTextStyle = 2132017445;
        public static final int ShapeAppearanceOverlay_App_CornerSize10Percent = 2132017505;
        public static final int TextInputEndIconTint = 2132017640;
        public static final int Theme_Dialog = 2132017847;
        public static final int keyboard_button = 2132018207;
        public static final int keyboard_number_button = 2132018208;
        public static final int keyboard_row = 2132018209;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] PinView = {2130968855, 2130968902, 2130969078, 2130969110, 2130969147, 2130969476, 2130969477, 2130969478, 2130969479, 2130969592, 2130969733};
        public static final int PinView_comment = 0;
        public static final int PinView_cursorVisible = 1;
        public static final int PinView_forceKeyboard = 2;
        public static final int PinView_hint = 3;
        public static final int PinView_inputType = 4;
        public static final int PinView_pinBackground = 5;
        public static final int PinView_pinHeight = 6;
        public static final int PinView_pinLength = 7;
        public static final int PinView_pinWidth = 8;
        public static final int PinView_splitWidth = 9;
        public static final int PinView_textSize = 10;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;
    }
}
