package com.evrevan.doubd;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int abc_popup_enter = 2130968579;
        public static int abc_popup_exit = 2130968580;
        public static int down_to_up = 2130968606;
        public static int fade_in = 2130968609;
        public static int fade_out = 2130968610;
        public static int scale_and_shake = 2130968621;
        public static int slide_up = 2130968622;
        public static int up_to_down = 2130968625;
    }

    public static final class array {
        private array() {
        }

        public static int array_dot_active = 2130903042;
        public static int array_dot_inactive = 2130903043;
    }

    public static final class color {
        private color() {
        }

        public static int F6F9FE = 2131099648;
        public static int FBFBFB = 2131099649;
        public static int abc_decor_view_status_guard = 2131099655;
        public static int abc_decor_view_status_guard_light = 2131099656;
        public static int abc_search_url_text_normal = 2131099664;
        public static int abc_search_url_text_pressed = 2131099665;
        public static int abc_search_url_text_selected = 2131099666;
        public static int accent = 2131099675;
        public static int accent_material_dark = 2131099676;
        public static int accent_material_light = 2131099677;
        public static int androidx_core_ripple_material_light = 2131099686;
        public static int androidx_core_secondary_text_default_material_light = 2131099687;
        public static int applovin_sdk_adBadgeTextColor = 2131099688;
        public static int applovin_sdk_adControlbutton_brightBlueColor = 2131099689;
        public static int applovin_sdk_brand_color = 2131099690;
        public static int applovin_sdk_brand_color_dark = 2131099691;
        public static int applovin_sdk_checkmarkColor = 2131099692;
        public static int applovin_sdk_colorEdgeEffect = 2131099693;
        public static int applovin_sdk_ctaButtonColor = 2131099694;
        public static int applovin_sdk_ctaButtonPressedColor = 2131099695;
        public static int applovin_sdk_disclosureButtonColor = 2131099696;
        public static int applovin_sdk_greenColor = 2131099698;
        public static int applovin_sdk_listViewBackground = 2131099701;
        public static int applovin_sdk_listViewSectionTextColor = 2131099702;
        public static int applovin_sdk_textColorPrimary = 2131099706;
        public static int applovin_sdk_xmarkColor = 2131099710;
        public static int ass = 2131099711;
        public static int background_floating_material_dark = 2131099712;
        public static int background_floating_material_light = 2131099713;
        public static int background_material_dark = 2131099714;
        public static int background_material_light = 2131099715;
        public static int black = 2131099716;
        public static int black_dark = 2131099717;
        public static int blue = 2131099718;
        public static int bright_foreground_disabled_material_dark = 2131099721;
        public static int bright_foreground_disabled_material_light = 2131099722;
        public static int bright_foreground_inverse_material_dark = 2131099723;
        public static int bright_foreground_inverse_material_light = 2131099724;
        public static int bright_foreground_material_dark = 2131099725;
        public static int bright_foreground_material_light = 2131099726;
        public static int browser_actions_bg_grey = 2131099727;
        public static int browser_actions_divider_color = 2131099728;
        public static int browser_actions_text_color = 2131099729;
        public static int browser_actions_title_color = 2131099730;
        public static int button_material_dark = 2131099731;
        public static int button_material_light = 2131099732;
        public static int card_disabled = 2131099736;
        public static int card_press = 2131099737;
        public static int cardview_dark_background = 2131099738;
        public static int cardview_light_background = 2131099739;
        public static int cardview_shadow_end_color = 2131099740;
        public static int cardview_shadow_start_color = 2131099741;
        public static int cc_soft = 2131099742;
        public static int cc_soft_more = 2131099743;
        public static int colorAboutApp = 2131099745;
        public static int colorAccent = 2131099746;
        public static int colorBlack = 2131099747;
        public static int colorError = 2131099748;
        public static int colorGray = 2131099749;
        public static int colorGrayDark = 2131099750;
        public static int colorGreenDark = 2131099751;
        public static int colorInfo = 2131099752;
        public static int colorInvite = 2131099753;
        public static int colorLightGray = 2131099754;
        public static int colorOrange = 2131099755;
        public static int colorOrangeDark = 2131099756;
        public static int colorOrangeLight = 2131099757;
        public static int colorPrimary = 2131099758;
        public static int colorPrimaryDark = 2131099759;
        public static int colorPrimaryLight = 2131099760;
        public static int colorPrivacy = 2131099761;
        public static int colorSeconod = 2131099762;
        public static int colorSelected = 2131099763;
        public static int colorSuccess = 2131099764;
        public static int colorUnselected = 2131099765;
        public static int colorUnselectedLight = 2131099766;
        public static int colorViolet = 2131099767;
        public static int colorWarning = 2131099768;
        public static int colorWhite = 2131099769;
        public static int colorYellow = 2131099770;
        public static int colorYellowLight = 2131099771;
        public static int common_google_signin_btn_text_dark_default = 2131099773;
        public static int common_google_signin_btn_text_dark_disabled = 2131099774;
        public static int common_google_signin_btn_text_dark_focused = 2131099775;
        public static int common_google_signin_btn_text_dark_pressed = 2131099776;
        public static int common_google_signin_btn_text_light_default = 2131099778;
        public static int common_google_signin_btn_text_light_disabled = 2131099779;
        public static int common_google_signin_btn_text_light_focused = 2131099780;
        public static int common_google_signin_btn_text_light_pressed = 2131099781;
        public static int deep_pink = 2131099784;
        public static int defaultTextColor = 2131099785;
        public static int design_bottom_navigation_shadow_color = 2131099786;
        public static int design_dark_default_color_background = 2131099788;
        public static int design_dark_default_color_error = 2131099789;
        public static int design_dark_default_color_on_background = 2131099790;
        public static int design_dark_default_color_on_error = 2131099791;
        public static int design_dark_default_color_on_primary = 2131099792;
        public static int design_dark_default_color_on_secondary = 2131099793;
        public static int design_dark_default_color_on_surface = 2131099794;
        public static int design_dark_default_color_primary = 2131099795;
        public static int design_dark_default_color_primary_dark = 2131099796;
        public static int design_dark_default_color_primary_variant = 2131099797;
        public static int design_dark_default_color_secondary = 2131099798;
        public static int design_dark_default_color_secondary_variant = 2131099799;
        public static int design_dark_default_color_surface = 2131099800;
        public static int design_default_color_background = 2131099801;
        public static int design_default_color_error = 2131099802;
        public static int design_default_color_on_background = 2131099803;
        public static int design_default_color_on_error = 2131099804;
        public static int design_default_color_on_primary = 2131099805;
        public static int design_default_color_on_secondary = 2131099806;
        public static int design_default_color_on_surface = 2131099807;
        public static int design_default_color_primary = 2131099808;
        public static int design_default_color_primary_dark = 2131099809;
        public static int design_default_color_primary_variant = 2131099810;
        public static int design_default_color_secondary = 2131099811;
        public static int design_default_color_secondary_variant = 2131099812;
        public static int design_default_color_surface = 2131099813;
        public static int design_fab_shadow_end_color = 2131099815;
        public static int design_fab_shadow_mid_color = 2131099816;
        public static int design_fab_shadow_start_color = 2131099817;
        public static int design_fab_stroke_end_inner_color = 2131099818;
        public static int design_fab_stroke_end_outer_color = 2131099819;
        public static int design_fab_stroke_top_inner_color = 2131099820;
        public static int design_fab_stroke_top_outer_color = 2131099821;
        public static int design_snackbar_background_color = 2131099823;
        public static int dim_foreground_disabled_material_dark = 2131099824;
        public static int dim_foreground_disabled_material_light = 2131099825;
        public static int dim_foreground_material_dark = 2131099826;
        public static int dim_foreground_material_light = 2131099827;
        public static int errorColor = 2131099828;
        public static int error_color_material_dark = 2131099829;
        public static int error_color_material_light = 2131099830;
        public static int foreground_material_dark = 2131099833;
        public static int foreground_material_light = 2131099834;
        public static int gray = 2131099835;
        public static int grayColor = 2131099836;
        public static int gray_hard = 2131099839;
        public static int gray_lighten = 2131099840;
        public static int green = 2131099841;
        public static int green_soft = 2131099842;
        public static int green_soft_more = 2131099843;
        public static int highlighted_text_material_dark = 2131099844;
        public static int highlighted_text_material_light = 2131099845;
        public static int ic_launcher_background = 2131099846;
        public static int infoColor = 2131099847;
        public static int kprogresshud_default_color = 2131099848;
        public static int kprogresshud_grey_color = 2131099849;
        public static int material_blue_grey_800 = 2131100181;
        public static int material_blue_grey_900 = 2131100183;
        public static int material_blue_grey_950 = 2131100185;
        public static int material_deep_teal_200 = 2131100188;
        public static int material_deep_teal_500 = 2131100190;
        public static int material_grey_100 = 2131100257;
        public static int material_grey_300 = 2131100258;
        public static int material_grey_50 = 2131100259;
        public static int material_grey_600 = 2131100260;
        public static int material_grey_800 = 2131100261;
        public static int material_grey_850 = 2131100262;
        public static int material_grey_900 = 2131100263;
        public static int mtrl_btn_text_color_disabled = 2131100356;
        public static int mtrl_btn_transparent_bg_color = 2131100358;
        public static int mtrl_scrim_color = 2131100390;
        public static int mtrl_textinput_default_box_stroke_color = 2131100397;
        public static int mtrl_textinput_disabled_color = 2131100398;
        public static int mtrl_textinput_filled_box_default_background_color = 2131100399;
        public static int mtrl_textinput_focused_box_stroke_color = 2131100400;
        public static int mtrl_textinput_hovered_box_stroke_color = 2131100401;
        public static int normalColor = 2131100402;
        public static int notification_action_color_filter = 2131100403;
        public static int notification_icon_bg_color = 2131100404;
        public static int notification_material_background_media_default_color = 2131100405;
        public static int primary_dark_material_dark = 2131100406;
        public static int primary_dark_material_light = 2131100407;
        public static int primary_material_dark = 2131100408;
        public static int primary_material_light = 2131100409;
        public static int primary_text_default_material_dark = 2131100410;
        public static int primary_text_default_material_light = 2131100411;
        public static int primary_text_disabled_material_dark = 2131100412;
        public static int primary_text_disabled_material_light = 2131100413;
        public static int purple_200 = 2131100414;
        public static int purple_500 = 2131100415;
        public static int purple_700 = 2131100416;
        public static int purple_T00 = 2131100417;
        public static int rainbowDashBlue = 2131100419;
        public static int rainbowDashGreen = 2131100420;
        public static int rainbowDashPeach = 2131100421;
        public static int rainbowDashRed = 2131100422;
        public static int rainbowDashYellow = 2131100423;
        public static int red = 2131100424;
        public static int ripple_material_dark = 2131100427;
        public static int ripple_material_light = 2131100428;
        public static int royal_blue = 2131100429;
        public static int secondary_text_default_material_dark = 2131100432;
        public static int secondary_text_default_material_light = 2131100433;
        public static int secondary_text_disabled_material_dark = 2131100434;
        public static int secondary_text_disabled_material_light = 2131100435;
        public static int signupColor = 2131100436;
        public static int skyblue = 2131100437;
        public static int soft_blue = 2131100438;
        public static int soft_pink = 2131100439;
        public static int spin_four = 2131100440;
        public static int spin_one = 2131100441;
        public static int spin_three = 2131100442;
        public static int spin_two = 2131100443;
        public static int successColor = 2131100444;
        public static int switch_thumb_disabled_material_dark = 2131100448;
        public static int switch_thumb_disabled_material_light = 2131100449;
        public static int switch_thumb_normal_material_dark = 2131100452;
        public static int switch_thumb_normal_material_light = 2131100453;
        public static int tooltip_background_dark = 2131100460;
        public static int tooltip_background_light = 2131100461;
        public static int warningColor = 2131100463;
        public static int white = 2131100465;
        public static int white_light = 2131100466;
        public static int yellow = 2131100467;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int activity_horizontal_margin = 2131165266;
        public static int activity_vertical_margin = 2131165267;
        public static int edi_view = 2131165382;
        public static int list_view = 2131165396;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int background_white_round = 2131230948;
        public static int baseline_arrow_back_24 = 2131230949;
        public static int baseline_check_24 = 2131230950;
        public static int baseline_code_24 = 2131230951;
        public static int baseline_menu_book_24 = 2131230952;
        public static int baseline_privacy_tip_24 = 2131230953;
        public static int bg_confetti = 2131230954;
        public static int bottom_navigation_color = 2131230956;
        public static int btn_go_play = 2131230961;
        public static int button_accent = 2131230966;
        public static int button_login = 2131230967;
        public static int button_ok = 2131230968;
        public static int button_primary = 2131230969;
        public static int button_primary_outline = 2131230970;
        public static int button_primary_round = 2131230971;
        public static int button_soft = 2131230972;
        public static int button_unlock = 2131230973;
        public static int button_unlock_2x = 2131230974;
        public static int button_warning_round = 2131230975;
        public static int button_white_border_round = 2131230976;
        public static int cat_nono = 2131230977;
        public static int collect_reward = 2131230978;
        public static int collect_reward_no = 2131230979;
        public static int dr_radius_white = 2131231006;
        public static int edittext_refer = 2131231007;
        public static int error_icon = 2131231010;
        public static int five_star = 2131231011;
        public static int game_close = 2131231012;
        public static int game_item_1 = 2131231013;
        public static int game_item_10 = 2131231014;
        public static int game_item_11 = 2131231015;
        public static int game_item_12 = 2131231016;
        public static int game_item_13 = 2131231017;
        public static int game_item_14 = 2131231018;
        public static int game_item_2 = 2131231019;
        public static int game_item_3 = 2131231020;
        public static int game_item_4 = 2131231021;
        public static int game_item_5 = 2131231022;
        public static int game_item_6 = 2131231023;
        public static int game_item_7 = 2131231024;
        public static int game_item_8 = 2131231025;
        public static int game_item_9 = 2131231026;
        public static int game_item_radius = 2131231027;
        public static int game_overly = 2131231028;
        public static int google_g_login = 2131231029;
        public static int ic_baseline_arrow_forward_ios_24 = 2131231034;
        public static int ic_binance = 2131231035;
        public static int ic_launcher_round = 2131231044;
        public static int icon_balance_coin = 2131231054;
        public static int icon_balance_money = 2131231055;
        public static int icon_calender = 2131231056;
        public static int icon_cloud_error = 2131231057;
        public static int icon_coin = 2131231058;
        public static int icon_console = 2131231059;
        public static int icon_lock = 2131231060;
        public static int icon_notification = 2131231061;
        public static int menu_game = 2131231234;
        public static int menu_home = 2131231235;
        public static int menu_offer = 2131231236;
        public static int menu_profile = 2131231237;
        public static int play_circle = 2131231262;
        public static int popup_close = 2131231263;
        public static int popup_reward_banner = 2131231264;
        public static int profile_avatar = 2131231265;
        public static int rating_review_banner = 2131231266;
        public static int refer_banner = 2131231268;
        public static int reward_popup_header = 2131231269;
        public static int sb_bg = 2131231270;
        public static int sb_watch = 2131231271;
        public static int scratch_back = 2131231272;
        public static int scratch_bg = 2131231273;
        public static int scratch_overly = 2131231274;
        public static int shape_rect_round = 2131231275;
        public static int splash = 2131231276;
        public static int start_1 = 2131231277;
        public static int start_2 = 2131231278;
        public static int start_3 = 2131231279;
        public static int super_bonus_btn = 2131231282;
        public static int tresoure = 2131231287;
    }

    public static final class id {
        private id() {
        }

        public static int CustomHeaderBack = 2131361799;
        public static int CustomHeaderTitle = 2131361800;
        public static int avLoading = 2131361966;
        public static int btnClose = 2131361987;
        public static int btnCollect = 2131361988;
        public static int btnCollect2x = 2131361989;
        public static int btnCollectReward = 2131361990;
        public static int btnCopyReferCode = 2131361991;
        public static int btnDailyChecking = 2131361992;
        public static int btnDeveloper = 2131361993;
        public static int btnLoginGoogle = 2131361994;
        public static int btnNext = 2131361995;
        public static int btnOk = 2131361996;
        public static int btnPlay = 2131361997;
        public static int btnPopClose = 2131361998;
        public static int btnPrivacy = 2131361999;
        public static int btnRate = 2131362000;
        public static int btnSP = 2131362001;
        public static int btnStart = 2131362002;
        public static int btnSubmit = 2131362003;
        public static int btnSubmitRefer = 2131362004;
        public static int btnTerms = 2131362005;
        public static int btnUnlock = 2131362006;
        public static int btnUnlock2x = 2131362007;
        public static int btnWithdraw = 2131362008;
        public static int btnclose = 2131362009;
        public static int card11 = 2131362020;
        public static int cardRoot = 2131362021;
        public static int cardview_id = 2131362022;
        public static int error_exit = 2131362113;
        public static int etrReceiver = 2131362116;
        public static int etrReferCode = 2131362117;
        public static int failed_message = 2131362129;
        public static int fragment_container_menu = 2131362146;
        public static int header = 2131362160;
        public static int img00 = 2131362177;
        public static int img001 = 2131362178;
        public static int img7878 = 2131362179;
        public static int imgAvatar = 2131362180;
        public static int imgCheck = 2131362181;
        public static int imgGame = 2131362182;
        public static int imgLock = 2131362183;
        public static int imgMethod = 2131362184;
        public static int later = 2131362199;
        public static int lyt0064 = 2131362212;
        public static int lytDashBoard = 2131362213;
        public static int lytUpper = 2131362214;
        public static int lyt_failed = 2131362215;
        public static int navigation = 2131362472;
        public static int navigation_game = 2131362479;
        public static int navigation_home = 2131362481;
        public static int navigation_offer = 2131362482;
        public static int navigation_profile = 2131362483;
        public static int overLinearLayout1 = 2131362507;
        public static int progress = 2131362524;
        public static int referText = 2131362532;
        public static int rvDaily = 2131362546;
        public static int rvGameList = 2131362547;
        public static int rvMethods = 2131362548;
        public static int scratchView = 2131362553;
        public static int tvAmount = 2131362672;
        public static int tvBalanceCoin = 2131362673;
        public static int tvBalanceDollar = 2131362674;
        public static int tvCoin = 2131362675;
        public static int tvErrorText = 2131362676;
        public static int tvLogUser = 2131362677;
        public static int tvLoginWarning = 2131362678;
        public static int tvMessage = 2131362679;
        public static int tvMethodLabel = 2131362680;
        public static int tvNote = 2131362681;
        public static int tvNotice = 2131362682;
        public static int tvPoint = 2131362683;
        public static int tvReceiveLabel = 2131362684;
        public static int tvReferCode = 2131362685;
        public static int tvRewardAmount = 2131362686;
        public static int tvSubAmount = 2131362687;
        public static int tvText = 2131362688;
        public static int tvTitle = 2131362689;
        public static int tvWinCoin = 2131362690;
        public static int txtMinuteStar = 2131362691;
        public static int update = 2131362696;
        public static int viewLock = 2131362701;
        public static int waiterTextView = 2131362710;
        public static int webview = 2131362712;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_login_main = 2131558428;
        public static int activity_scratch = 2131558429;
        public static int activity_splash = 2131558430;
        public static int activity_super_bonus = 2131558431;
        public static int adapter_daily_item = 2131558432;
        public static int adapter_game_item = 2131558433;
        public static int adapter_method_item = 2131558434;
        public static int block_layout = 2131558449;
        public static int container_main = 2131558452;
        public static int dialog_daily_check = 2131558470;
        public static int dialog_error = 2131558471;
        public static int dialog_game_reward = 2131558472;
        public static int dialog_normal = 2131558473;
        public static int dialog_notification = 2131558474;
        public static int dialog_rating = 2131558475;
        public static int dialog_refer_submit = 2131558476;
        public static int dialog_sb_inst = 2131558477;
        public static int dialog_sb_reward = 2131558478;
        public static int dialog_success = 2131558479;
        public static int dialog_unlock = 2131558480;
        public static int dialog_withdraw = 2131558481;
        public static int error_layout_web = 2131558482;
        public static int fragment_game = 2131558483;
        public static int fragment_home = 2131558484;
        public static int fragment_offer = 2131558485;
        public static int fragment_profile = 2131558486;
        public static int header_main = 2131558487;
        public static int loading_layout = 2131558491;
        public static int lyt_custom_error = 2131558492;
        public static int lyt_update = 2131558493;
        public static int webview_layout = 2131558646;
    }

    public static final class menu {
        private menu() {
        }

        public static int bottom_main = 2131623936;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;
    }

    public static final class raw {
        private raw() {
        }

        public static int success_1 = 2131820551;
    }

    public static final class string {
        private string() {
        }

        public static int account_has_blocked = 2131886109;
        public static int already_have_an_account = 2131886164;
        public static int app_name = 2131886166;
        public static int bdt_symbol = 2131886179;
        public static int coin = 2131886197;
        public static int create_account = 2131886217;
        public static int default_web_client_id = 2131886219;
        public static int drawer_close = 2131886224;
        public static int drawer_open = 2131886225;
        public static int full_name = 2131886251;
        public static int gcm_defaultSenderId = 2131886252;
        public static int google_api_key = 2131886253;
        public static int google_app_id = 2131886254;
        public static int google_crash_reporting_api_key = 2131886255;
        public static int google_storage_bucket = 2131886256;
        public static int loading = 2131886261;
        public static int mobile_number = 2131886350;
        public static int no_data_found = 2131886387;
        public static int project_id = 2131886398;
        public static int refer_optional = 2131886399;
        public static int scratch_win = 2131886400;
        public static int share_and_earn = 2131886402;
        public static int share_text = 2131886403;
        public static int sign_in = 2131886404;
        public static int sign_up = 2131886405;
        public static int spin_earn = 2131886406;
        public static int survey_text = 2131886408;
        public static int survey_text_spin = 2131886409;
        public static int survey_text_video = 2131886410;
        public static int survey_text_visit = 2131886411;
        public static int termscondition = 2131886412;
        public static int text_email = 2131886413;
        public static int text_login = 2131886414;
        public static int text_password = 2131886415;
        public static int text_signup = 2131886416;
        public static int ytb_notice = 2131886417;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 2131951661;
        public static int AppTheme_AppBarOverlay = 2131951662;
        public static int AppTheme_PopupOverlay = 2131951663;
        public static int Don_to_up = 2131951928;
        public static int FullScreenDialogStyle = 2131951930;
        public static int RedAccent = 2131951966;
        public static int SplashTheme = 2131952083;
        public static int TextInputLayoutAppearance = 2131952220;
        public static int Theme_AppTheme_ActionBar = 2131952243;
        public static int Theme_AppTheme_NoActionBar = 2131952244;
        public static int primaryAccent = 2131952807;
    }

    public static final class xml {
        private xml() {
        }

        public static int network_security_config = 2132082690;
    }
}
