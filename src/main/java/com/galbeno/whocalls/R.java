package com.galbeno.whocalls;

public final class R {

    public static final class array {
        public static int items_type = 2130903042;

        private array() {
        }
    }

    public static final class attr {
        public static int metaButtonBarButtonStyle = 2130969506;
        public static int metaButtonBarStyle = 2130969507;

        private attr() {
        }
    }

    public static final class color {
        public static int colorAccent = 2131099779;
        public static int colorBlack = 2131099780;
        public static int colorDarkGray = 2131099781;
        public static int colorDivider = 2131099782;
        public static int colorGray = 2131099783;
        public static int colorPrimary = 2131099784;
        public static int colorPrimaryDark = 2131099785;
        public static int colorPrimary_20 = 2131099786;
        public static int colorWhite = 2131099787;
        public static int ic_launcher_background = 2131099931;
        public static int ndColorBadge = 2131100736;
        public static int ndColorDanger = 2131100737;
        public static int ndColorDescr = 2131100738;
        public static int ndColorFirst = 2131100739;
        public static int ndColorGreen = 2131100740;
        public static int ndColorHeader = 2131100741;
        public static int ndColorNewGray = 2131100742;
        public static int ndColorNewGraySolid = 2131100743;
        public static int ndColorNotify = 2131100744;
        public static int ndColorNumbers = 2131100745;
        public static int ndColorRegular = 2131100746;
        public static int ndColorSearch = 2131100747;
        public static int ndColorSecondary = 2131100748;
        public static int ndColorWarning = 2131100749;
        public static int ndColorWarning2 = 2131100750;
        public static int notifyColor = 2131100754;
        public static int switch_color = 2131100826;

        private color() {
        }
    }

    public static final class drawable {
        public static int background_splash = 2131231020;
        public static int banner_shimmer_background = 2131231022;
        public static int bg_under = 2131231023;
        public static int border_badge = 2131231138;
        public static int border_item_round = 2131231139;
        public static int border_item_round_green = 2131231140;
        public static int dialog_border = 2131231185;
        public static int edittext_rounded = 2131231189;
        public static int gradient_glare = 2131231194;
        public static int ic_avatar_gray = 2131231199;
        public static int ic_avatar_red = 2131231200;
        public static int ic_avatar_red_thin = 2131231201;
        public static int ic_back = 2131231202;
        public static int ic_call = 2131231203;
        public static int ic_callin = 2131231210;
        public static int ic_callmis = 2131231211;
        public static int ic_callout = 2131231212;
        public static int ic_check_shield = 2131231213;
        public static int ic_close = 2131231216;
        public static int ic_draw1 = 2131231217;
        public static int ic_draw2 = 2131231218;
        public static int ic_draw3 = 2131231219;
        public static int ic_draw4 = 2131231220;
        public static int ic_feedback = 2131231221;
        public static int ic_happy_emoji = 2131231222;
        public static int ic_info = 2131231223;
        public static int ic_launcher_foreground = 2131231226;
        public static int ic_mainicon = 2131231230;
        public static int ic_medal = 2131231231;
        public static int ic_notify = 2131231237;
        public static int ic_other = 2131231238;
        public static int ic_phone_call_item = 2131231239;
        public static int ic_phone_callback = 2131231240;
        public static int ic_phone_contacts = 2131231241;
        public static int ic_pin_dis = 2131231242;
        public static int ic_premium = 2131231243;
        public static int ic_premium_quality = 2131231244;
        public static int ic_premium_small = 2131231245;
        public static int ic_premium_small_blue = 2131231246;
        public static int ic_prterm = 2131231247;
        public static int ic_rightarrow = 2131231248;
        public static int ic_search = 2131231249;
        public static int ic_search_info = 2131231251;
        public static int ic_send = 2131231252;
        public static int ic_send_button = 2131231253;
        public static int ic_settings = 2131231254;
        public static int ic_signal = 2131231255;
        public static int ic_stop = 2131231257;
        public static int ic_whocalls = 2131231259;
        public static int img_search = 2131231271;
        public static int rounded = 2131231585;
        public static int rounded_info = 2131231586;

        private drawable() {
        }
    }

    public static final class id {
        public static int _icon = 2131361809;
        public static int _subtitle = 2131361810;
        public static int _title = 2131361811;
        public static int action_call = 2131361857;
        public static int action_search = 2131361867;
        public static int action_settings = 2131361868;
        public static int action_skip = 2131361870;
        public static int adBanner = 2131361874;
        public static int adLayout = 2131361875;
        public static int ad_notification_view = 2131361880;
        public static int adsLayout = 2131361888;
        public static int appBarLayout = 2131361947;
        public static int autoRenewals = 2131361976;
        public static int backButton = 2131361977;
        public static int bannerContainer = 2131361981;
        public static int bottomNavigation = 2131362010;
        public static int buttonEnableOverlay = 2131362035;
        public static int cadCallAction = 2131362038;
        public static int cadCloseButton = 2131362039;
        public static int cadDescriptionLabel = 2131362040;
        public static int cadDescriptionLayout = 2131362041;
        public static int cadInfoAction = 2131362042;
        public static int cadLayoutTitle = 2131362043;
        public static int cadLoader = 2131362044;
        public static int cadLocationLabel = 2131362045;
        public static int cadLocationLayout = 2131362046;
        public static int cadNumber = 2131362047;
        public static int cadOperatorLabel = 2131362048;
        public static int cadOperatorLayout = 2131362049;
        public static int cadSpamAction = 2131362050;
        public static int cadType = 2131362051;
        public static int callAction = 2131362052;
        public static int callAfterDialogAvatar = 2131362053;
        public static int callDialogAvatar = 2131362054;
        public static int callTitleLayout = 2131362056;
        public static int callaction = 2131362058;
        public static int callavatar = 2131362059;
        public static int callnumber = 2131362060;
        public static int callsListView = 2131362061;
        public static int callsPremiumLayout = 2131362062;
        public static int calltag = 2131362063;
        public static int calltime = 2131362064;
        public static int calltypeicon = 2131362065;
        public static int cardView = 2131362068;
        public static int cdCloseButton = 2131362070;
        public static int cdDescriptionLabel = 2131362071;
        public static int cdDescriptionLayout = 2131362072;
        public static int cdLoader = 2131362073;
        public static int cdLocationLabel = 2131362074;
        public static int cdLocationLayout = 2131362075;
        public static int cdNumber = 2131362076;
        public static int cdOperatorLabel = 2131362077;
        public static int cdOperatorLayout = 2131362078;
        public static int cdType = 2131362079;
        public static int cdlTitleLayout = 2131362080;
        public static int commentIcon = 2131362116;
        public static int commentItemDate = 2131362117;
        public static int commentItemText = 2131362118;
        public static int commentsView = 2131362119;
        public static int continueBtn = 2131362129;
        public static int continueText = 2131362130;
        public static int detailAvatar = 2131362158;
        public static int editTextMessage = 2131362209;
        public static int glareFrame = 2131362279;
        public static int later = 2131362453;
        public static int linearRow1 = 2131362475;
        public static int linearRow2 = 2131362476;
        public static int llReviews = 2131362487;
        public static int llSendMessage = 2131362488;
        public static int locationLayout = 2131362498;
        public static int mEmptyView = 2131362501;
        public static int mainLabel = 2131362502;
        public static int msType = 2131362707;
        public static int numberInfoTag = 2131362776;
        public static int numberType = 2131362777;
        public static int operatorLayout = 2131362799;
        public static int overlayPopup = 2131362804;
        public static int periodText = 2131362817;
        public static int permButton = 2131362818;
        public static int placeShimmer = 2131362820;
        public static int premiumButtonStart = 2131362832;
        public static int premiumClose = 2131362833;
        public static int premiumCondition = 2131362834;
        public static int premiumImage = 2131362835;
        public static int premiumMainText = 2131362836;
        public static int premiumMonth = 2131362837;
        public static int premiumPrice = 2131362838;
        public static int premiumProgressBar = 2131362839;
        public static int premiumSpace = 2131362840;
        public static int premiumSubscriptionLayout = 2131362841;
        public static int premiumTitle = 2131362842;
        public static int price = 2131362844;
        public static int productsBox = 2131362854;
        public static int progressBar = 2131362855;
        public static int rateDescr = 2131362861;
        public static int rateIcon = 2131362862;
        public static int rateSubmit = 2131362863;
        public static int rateTitle = 2131362864;
        public static int ratingBar = 2131362866;
        public static int reportAction = 2131362874;
        public static int reportDescr = 2131362875;
        public static int savePercent = 2131362897;
        public static int savePercentBox = 2131362898;
        public static int searchButton = 2131362909;
        public static int searchProgress = 2131362910;
        public static int searchTextEdit = 2131362911;
        public static int secondLabel = 2131362922;
        public static int sendReportButton = 2131362929;
        public static int settingIcon = 2131362930;
        public static int settingItemText = 2131362931;
        public static int settings = 2131362932;
        public static int settingsRecycleView = 2131362933;
        public static int splashImageCard = 2131362958;
        public static int splashMainImage = 2131362959;
        public static int splashMainText = 2131362960;
        public static int startButton = 2131362991;
        public static int startCalls = 2131362992;
        public static int startContacts = 2131362993;
        public static int startDescr = 2131362994;
        public static int startTitle = 2131362996;
        public static int termsDescr = 2131363031;
        public static int termsHeader = 2131363032;
        public static int textInputMessage = 2131363036;
        public static int tieComment = 2131363053;
        public static int tilComment = 2131363054;
        public static int toolbar = 2131363068;
        public static int tourCheck = 2131363076;
        public static int tourHeader = 2131363077;
        public static int tourImage1 = 2131363078;
        public static int tourImage2 = 2131363079;
        public static int tourImage3 = 2131363080;
        public static int tourIndicator = 2131363081;
        public static int tourText1 = 2131363082;
        public static int tourText2 = 2131363083;
        public static int tourText3 = 2131363084;
        public static int tourText4 = 2131363085;
        public static int tourViewPager = 2131363086;
        public static int trialSwitch = 2131363099;
        public static int trialSwitchBox = 2131363100;
        public static int tvAboutHeader = 2131363104;
        public static int tvAboutVersion = 2131363105;
        public static int txtHeader = 2131363117;
        public static int userTermsButton = 2131363123;
        public static int viewPager = 2131363136;
        public static int xiamomiAutoStartButton = 2131363178;
        public static int xiomiPopup = 2131363179;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_about = 2131558428;
        public static int activity_detail = 2131558430;
        public static int activity_main = 2131558431;
        public static int activity_paywall = 2131558432;
        public static int activity_perm = 2131558433;
        public static int activity_premium = 2131558434;
        public static int activity_report = 2131558435;
        public static int activity_settings = 2131558436;
        public static int activity_splash = 2131558437;
        public static int activity_terms = 2131558438;
        public static int activity_tour = 2131558439;
        public static int banner_ads = 2131558472;
        public static int banner_shimmer = 2131558473;
        public static int call_item = 2131558598;
        public static int calldialog_view = 2131558599;
        public static int calldialogafter_view = 2131558600;
        public static int comments_item = 2131558602;
        public static int fragment_calls = 2131558633;
        public static int fragment_search = 2131558634;
        public static int fragment_settings = 2131558635;
        public static int fragment_tour_fragment_four = 2131558636;
        public static int fragment_tour_fragment_one = 2131558637;
        public static int fragment_tour_fragment_three = 2131558638;
        public static int fragment_tour_fragment_two = 2131558639;
        public static int glare = 2131558640;
        public static int header_item = 2131558641;
        public static int include_main = 2131558645;
        public static int product = 2131558811;
        public static int rate_layout = 2131558812;
        public static int settings_item = 2131558817;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom = 2131689472;
        public static int premiumfull = 2131689475;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755009;
        public static int ic_launcher_round = 2131755010;
        public static int ic_launcher_start = 2131755011;
        public static int ic_mainicon = 2131755012;

        private mipmap() {
        }
    }

    public static final class string {
        public static int ad_unit_banner = 2131951645;
        public static int ad_unit_inter = 2131951646;
        public static int ad_unit_native = 2131951647;
        public static int admobPub = 2131951649;
        public static int adsDetailBanner = 2131951650;
        public static int adsFullId = 2131951651;
        public static int adsSearchBanner = 2131951652;
        public static int adsTopBanner = 2131951653;
        public static int apiurl = 2131951713;
        public static int appMetricaApiKey = 2131951724;
        public static int app_name = 2131951725;
        public static int applovin_sdk_key = 2131951739;
        public static int auto_renews_cancel_anytime = 2131951742;
        public static int billed_once = 2131951775;
        public static int btn_premium_button = 2131951782;
        public static int buy_week_price = 2131951783;
        public static int buy_year_price = 2131951784;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951800;
        public static int default_web_client_id = 2131951826;
        public static int email_hello = 2131951849;
        public static int email_subject = 2131951850;
        public static int err_min_5_char = 2131951853;
        public static int err_send = 2131951854;
        public static int err_wrong_format = 2131951855;
        public static int every_3_months = 2131951858;
        public static int every_6_months = 2131951859;
        public static int facebook_app_id = 2131951864;
        public static int firebase_database_url = 2131951873;
        public static int free_trial_enabled = 2131951883;
        public static int gcm_defaultSenderId = 2131951884;
        public static int google_api_key = 2131951886;
        public static int google_app_id = 2131951887;
        public static int google_crash_reporting_api_key = 2131951888;
        public static int google_storage_bucket = 2131951889;
        public static int hello_blank_fragment = 2131951892;
        public static int hint_add_feedback_by_number = 2131951894;
        public static int hint_feedback_by_number = 2131951895;
        public static int items_call_centres = 2131951902;
        public static int items_collectors = 2131951903;
        public static int items_other = 2131951904;
        public static int items_scammers = 2131951905;
        public static int items_spam = 2131951906;
        public static int lbl_about_app = 2131951908;
        public static int lbl_activate = 2131951909;
        public static int lbl_advertising = 2131951910;
        public static int lbl_allow = 2131951911;
        public static int lbl_allow_display_on_call = 2131951912;
        public static int lbl_application_who_calls = 2131951913;
        public static int lbl_call_centre = 2131951914;
        public static int lbl_call_type = 2131951915;
        public static int lbl_cancel = 2131951916;
        public static int lbl_cancel_any_time = 2131951917;
        public static int lbl_collectors = 2131951918;
        public static int lbl_discount = 2131951919;
        public static int lbl_enable_autostart_xiaomi_title = 2131951920;
        public static int lbl_error = 2131951921;
        public static int lbl_feedback = 2131951922;
        public static int lbl_find = 2131951923;
        public static int lbl_hooligan = 2131951924;
        public static int lbl_i_have_read = 2131951925;
        public static int lbl_next = 2131951926;
        public static int lbl_no_complaints = 2131951927;
        public static int lbl_no_complaints_found = 2131951928;
        public static int lbl_notification = 2131951929;
        public static int lbl_ok = 2131951930;
        public static int lbl_other = 2131951931;
        public static int lbl_period_per_mouth = 2131951932;
        public static int lbl_period_per_year = 2131951933;
        public static int lbl_poll = 2131951934;
        public static int lbl_premium_month = 2131951935;
        public static int lbl_premium_str = 2131951936;
        public static int lbl_premium_text = 2131951937;
        public static int lbl_premium_title = 2131951938;
        public static int lbl_premium_year_str = 2131951939;
        public static int lbl_rate_later = 2131951940;
        public static int lbl_rate_message = 2131951941;
        public static int lbl_rate_submit = 2131951942;
        public static int lbl_rate_title = 2131951943;
        public static int lbl_remove_ads = 2131951944;
        public static int lbl_review_added = 2131951945;
        public static int lbl_reviews = 2131951946;
        public static int lbl_scammers = 2131951947;
        public static int lbl_send = 2131951948;
        public static int lbl_settings = 2131951949;
        public static int lbl_skip = 2131951950;
        public static int lbl_spam = 2131951951;
        public static int lbl_strange = 2131951952;
        public static int lbl_terms_of_use = 2131951953;
        public static int lbl_to_call = 2131951954;
        public static int lbl_to_complain = 2131951955;
        public static int lbl_to_info = 2131951956;
        public static int lbl_to_spam = 2131951957;
        public static int lbl_welcome = 2131951958;
        public static int lbl_wrong_number = 2131951959;
        public static int lifetime = 2131951960;
        public static int menu_calls = 2131952031;
        public static int menu_more = 2131952032;
        public static int menu_search = 2131952033;
        public static int month = 2131952063;
        public static int month3 = 2131952064;
        public static int month6 = 2131952065;
        public static int monthly_access = 2131952066;
        public static int notify_content_text = 2131952139;
        public static int notify_title = 2131952140;
        public static int pref_number_from_contact = 2131952155;
        public static int pref_popup_notify_text = 2131952156;
        public static int pref_popup_windows = 2131952157;
        public static int pref_show_notify_text = 2131952158;
        public static int pref_show_popup_text = 2131952159;
        public static int preg_notify = 2131952161;
        public static int project_id = 2131952162;
        public static int save_percent = 2131952178;
        public static int str_continue = 2131952195;
        public static int termsDescr = 2131952200;
        public static int title_activity_about = 2131952201;
        public static int title_activity_report = 2131952202;
        public static int title_activity_settings = 2131952203;
        public static int title_activity_terms = 2131952204;
        public static int trial_3day_text = 2131952206;
        public static int trial_text = 2131952207;
        public static int trial_text_2l = 2131952208;
        public static int try_for_free = 2131952209;
        public static int txt_accept_user_agreement = 2131952362;
        public static int txt_access_contacts_to_identify_incoming_calls = 2131952363;
        public static int txt_access_to_call_list_to_identify = 2131952364;
        public static int txt_allow_notifications_on_top_of_screen = 2131952365;
        public static int txt_enter_the_phone_number_to_search = 2131952366;
        public static int txt_for_the_application_to_work = 2131952367;
        public static int txt_no_comments_yet = 2131952368;
        public static int txt_our_application_free_detect = 2131952369;
        public static int txt_please_leave_a_short_review_by_number = 2131952370;
        public static int txt_premium_condition = 2131952371;
        public static int txt_premium_main = 2131952372;
        public static int txt_tour1 = 2131952373;
        public static int txt_tour2 = 2131952374;
        public static int txt_tour3 = 2131952375;
        public static int txt_tour4 = 2131952376;
        public static int txt_xiaomi_activate = 2131952377;
        public static int week = 2131952383;
        public static int weekly_access = 2131952384;
        public static int year = 2131952388;
        public static int yearly_access = 2131952389;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132017197;
        public static int AppTheme_AppBarOverlay = 2132017198;
        public static int AppTheme_NoActionBar = 2132017199;
        public static int RatingBar = 2132017583;
        public static int SplashTheme = 2132017665;

        private style() {
        }
    }

    public static final class styleable {
        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
        public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;
        public static int[] ButtonBarContainerTheme = {attr.metaButtonBarButtonStyle, attr.metaButtonBarStyle};

        private styleable() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132148229;
        public static int preference = 2132148230;
        public static int preference_notify = 2132148231;
        public static int remote_config_defaults = 2132148232;

        private xml() {
        }
    }

    private R() {
    }
}
