/*
 * Maps each view id name to a fixed int, so Java code can refer to elements declared in layouts by
 * constant instead of by raw number. Every member is a public static final int with a literal
 * initializer, which makes it a compile-time constant. Code that reads one gets the number copied
 * into its own class, so a changed value here reaches a caller only after that caller is rebuilt.
 * The class has no mutable state and no methods besides the constructor, so its fields can be read
 * in any order from any thread. The values lie between 2131099648 and 2131099919.
 */
package com.travel.lvjianghu;

/**
 * Declared final and holding only static members, so nothing is gained by subclassing or
 * instantiating it; every use is a plain static field read.
 */
public final class R$id {
    /**
     * Fields are listed in name order, but the values do not follow that order.
     * about_txtview_checknewversion is 2131099742, while the alphabetically later
     * about_txtview_go_official_website is 2131099745 and about_txtview_introduction is
     * 2131099744. Computing one id from another by adding an offset would therefore pick the wrong
     * view.
     */
    public static final int about_txtview_checknewversion = 2131099742;
    public static final int about_txtview_go_official_website = 2131099745;
    public static final int about_txtview_introduction = 2131099744;
    public static final int account_image_hint = 2131099849;
    public static final int account_info = 2131099802;
    public static final int act_button = 2131099780;
    /**
     * Since these are constant expressions, they can serve as case labels in a switch on an int
     * such as the value View.getId returns; for example, case action0 matches exactly 2131099874.
     */
    public static final int action0 = 2131099874;
    public static final int action_bar = 2131099724;
    public static final int action_bar_activity_content = 2131099677;
    public static final int action_bar_container = 2131099723;
    public static final int action_bar_root = 2131099719;
    public static final int action_bar_spinner = 2131099676;
    public static final int action_bar_subtitle = 2131099696;
    /**
     * action_bar_title (2131099695) and action_bar_subtitle (2131099696) differ by one, yet their
     * lines appear in the opposite order. How close two values are says nothing certain about how
     * the views relate.
     */
    public static final int action_bar_title = 2131099695;
    public static final int action_context_bar = 2131099725;
    public static final int action_divider = 2131099878;
    public static final int action_menu_divider = 2131099679;
    public static final int action_menu_presenter = 2131099680;
    public static final int action_mode_bar = 2131099721;
    public static final int action_mode_bar_stub = 2131099720;
    public static final int action_mode_close_button = 2131099697;
    public static final int activity_chooser_view_content = 2131099698;
    public static final int alertTitle = 2131099708;
    public static final int always = 2131099666;
    public static final int announcement = 2131099835;
    public static final int answer_text = 2131099838;
    public static final int apply_refund = 2131099897;
    public static final int attention = 2131099787;
    public static final int attention_content = 2131099797;
    public static final int attention_layout = 2131099795;
    public static final int attention_view = 2131099796;
    public static final int avata = 2131099829;
    public static final int back_enroll = 2131099752;
    public static final int back_feature = 2131099751;
    public static final int beginning = 2131099671;
    public static final int bg_view = 2131099916;
    public static final int blur_image = 2131099774;
    /**
     * both (2131099686) sits in a run of consecutive values: pullFromStart 2131099684, pullFromEnd
     * 2131099685, manualOnly 2131099687, pullDownFromTop 2131099688, pullUpFromBottom 2131099689,
     * rotate 2131099690 and flip 2131099691. The run holds even though the names are spread across
     * the alphabet.
     */
    public static final int both = 2131099686;
    public static final int bottom_bar = 2131099757;
    public static final int btn_cancel = 2131099845;
    public static final int btn_quit_current_account = 2131099844;
    public static final int button = 2131099777;
    public static final int buttonPanel = 2131099714;
    public static final int buttons = 2131099784;
    public static final int cancel = 2131099914;
    public static final int cancel_action = 2131099875;
    public static final int check_order = 2131099750;
    public static final int checkbox = 2131099716;
    public static final int checkversion_layout = 2131099741;
    public static final int chronometer = 2131099880;
    public static final int close_layout = 2131099788;
    public static final int code_view = 2131099767;
    public static final int collapseActionView = 2131099668;
    public static final int container = 2131099798;
    public static final int content = 2131099893;
    public static final int contentPanel = 2131099709;
    public static final int content_layout = 2131099790;
    public static final int control = 2131099815;
    public static final int copy_link = 2131099913;
    public static final int cover = 2131099756;
    public static final int cover_view = 2131099917;
    public static final int custom = 2131099713;
    public static final int customPanel = 2131099712;
    public static final int date = 2131099889;
    public static final int decor_content_parent = 2131099722;
    public static final int default_activity_button = 2131099701;
    public static final int desc = 2131099809;
    public static final int dest = 2131099890;
    public static final int dialog = 2131099669;
    public static final int dialtacts_container = 2131099761;
    public static final int dialtacts_frame = 2131099762;
    public static final int disableHome = 2131099658;
    public static final int disabled = 2131099683;
    public static final int dots = 2131099778;
    public static final int dropdown = 2131099670;
    public static final int editReportbug = 2131099753;
    public static final int edit_query = 2131099726;
    public static final int emegrcy_name = 2131099825;
    public static final int emegrcy_phone = 2131099826;
    public static final int empty_view = 2131099837;
    public static final int end = 2131099673;
    public static final int end_padder = 2131099884;
    public static final int enroll_button = 2131099783;
    public static final int enroll_text = 2131099749;
    public static final int expand = 2131099816;
    public static final int expand_activities_button = 2131099699;
    public static final int expanded_menu = 2131099715;
    public static final int fav = 2131099781;
    public static final int featured_layout = 2131099758;
    public static final int fee = 2131099892;
    public static final int feedback = 2131099834;
    public static final int fl_inner = 2131099901;
    public static final int flip = 2131099691;
    public static final int fragment_me_main = 2131099846;
    public static final int gender = 2131099830;
    /**
     * Passing get_verify_code (2131099769) to Activity.findViewById yields null when the current
     * content view contains no view with that id, so callers must use it only with a layout that
     * declares it.
     */
    public static final int get_verify_code = 2131099769;
    public static final int gridview = 2131099692;
    public static final int home = 2131099674;
    public static final int homeAsUp = 2131099655;
    public static final int icon = 2131099703;
    public static final int icon_layout = 2131099827;
    public static final int id_recyclerview_horizontal = 2131099832;
    public static final int ifRoom = 2131099665;
    public static final int image = 2131099700;
    public static final int image_above = 2131099773;
    public static final int image_below = 2131099772;
    public static final int image_layout = 2131099771;
    public static final int image_view = 2131099746;
    public static final int img_newversion = 2131099743;
    public static final int info = 2131099883;
    public static final int info_close = 2131099811;
    public static final int label_layout = 2131099804;
    public static final int line = 2131099807;
    public static final int line1 = 2131099879;
    public static final int line3 = 2131099882;
    public static final int linearLayout1 = 2131099847;
    public static final int list = 2131099836;
    /**
     * listMode (2131099650) and tabMode (2131099651) hold adjacent values but, like every field
     * here, are compared only by equality; nothing in this class gives them any ordering meaning.
     */
    public static final int listMode = 2131099650;
    public static final int list_item = 2131099702;
    public static final int loadingview = 2131099918;
    public static final int login_btn_login = 2131099770;
    public static final int manualOnly = 2131099687;
    public static final int mask_view = 2131099810;
    public static final int massplace = 2131099888;
    public static final int masstime = 2131099887;
    public static final int media_actions = 2131099877;
    public static final int middle = 2131099672;
    public static final int mine_layout = 2131099760;
    public static final int more = 2131099782;
    public static final int more_layout = 2131099775;
    public static final int multiply = 2131099662;
    /**
     * The my-prefixed names take values between 2131099848 and 2131099873, but account_image_hint
     * (2131099849) and linearLayout1 (2131099847) fall inside or next to that span. A numeric
     * range check would not separate one name group from another.
     */
    public static final int myAccountIdLayout = 2131099854;
    public static final int myAccountIdTextHint = 2131099855;
    public static final int myAccountPasswordText = 2131099856;
    public static final int myAvata = 2131099850;
    public static final int myAvataLayout = 2131099848;
    public static final int myBrithdayLayout = 2131099864;
    public static final int myBrithdayText = 2131099865;
    public static final int myCardIdLayout = 2131099870;
    public static final int myCardIdText = 2131099871;
    public static final int myEmergencyLayout = 2131099872;
    public static final int myEmergencyText = 2131099873;
    public static final int myMail = 2131099863;
    public static final int myMailLayout = 2131099862;
    public static final int myNickNameHint = 2131099852;
    public static final int myNickNameLayout = 2131099851;
    public static final int myNickNameText = 2131099853;
    public static final int myPhone = 2131099861;
    public static final int myPhoneLayout = 2131099860;
    public static final int myRealnameLayout = 2131099868;
    public static final int myRealnameText = 2131099869;
    public static final int myRegionLayout = 2131099866;
    public static final int myRegionText = 2131099867;
    public static final int mySexLayout = 2131099857;
    public static final int mySexText = 2131099859;
    public static final int mySexTextLayout = 2131099858;
    public static final int never = 2131099664;
    public static final int nick_name = 2131099831;
    public static final int none = 2131099652;
    public static final int normal = 2131099649;
    public static final int order_close = 2131099789;
    /**
     * order_detail here (2131099791) is a view id, while R$layout has its own order_detail
     * (2130903098); the same holds for order_info and update_progress. The two classes are
     * separate, so the simple name resolves to a different number depending on which class
     * qualifies it, and passing the layout constant where a view id is expected looks up the wrong
     * resource.
     */
    public static final int order_detail = 2131099791;
    public static final int order_icon = 2131099805;
    public static final int order_info = 2131099792;
    public static final int order_layout = 2131099759;
    public static final int order_refund = 2131099793;
    public static final int order_refund_success = 2131099794;
    public static final int order_title = 2131099885;
    public static final int pager_layout = 2131099828;
    public static final int parentPanel = 2131099705;
    public static final int pay_text = 2131099808;
    public static final int people = 2131099891;
    public static final int phone = 2131099765;
    public static final int phone_layout = 2131099818;
    public static final int phone_num = 2131099766;
    public static final int phonenumber = 2131099819;
    public static final int pid = 2131099824;
    public static final int place = 2131099840;
    public static final int place_desc = 2131099899;
    public static final int plural = 2131099754;
    public static final int price = 2131099841;
    public static final int price_desc = 2131099900;
    public static final int price_offline = 2131099813;
    public static final int price_online = 2131099814;
    public static final int progress_circular = 2131099681;
    public static final int progress_horizontal = 2131099682;
    public static final int pullDownFromTop = 2131099688;
    public static final int pullFromEnd = 2131099685;
    public static final int pullFromStart = 2131099684;
    public static final int pullUpFromBottom = 2131099689;
    public static final int pull_to_refresh_image = 2131099902;
    public static final int pull_to_refresh_progress = 2131099903;
    public static final int pull_to_refresh_sub_text = 2131099905;
    /**
     * pull_to_refresh_text (2131099904) sorts after pull_to_refresh_sub_text (2131099905) in value
     * but before it in name order, another case where listing order and numeric order part ways.
     */
    public static final int pull_to_refresh_text = 2131099904;
    public static final int radio = 2131099718;
    public static final int radioFemale = 2131099823;
    public static final int radioGroup = 2131099821;
    public static final int radioMale = 2131099822;
    public static final int realname = 2131099817;
    public static final int refund_fee = 2131099896;
    public static final int refund_title = 2131099895;
    public static final int rotate = 2131099690;
    public static final int sat_item = 2131099906;
    /**
     * sat_main is 2131099907 as a view id but 2130903106 in R$layout, so the class that qualifies
     * the name decides which number is used.
     */
    public static final int sat_main = 2131099907;
    public static final int screen = 2131099663;
    /**
     * scrollView (2131099710) and scrollview (2131099694) are separate fields because Java names
     * are case-sensitive; changing the capital V silently picks the other number.
     */
    public static final int scrollView = 2131099710;
    public static final int scroll_layout = 2131099886;
    public static final int scrollview = 2131099694;
    public static final int search_badge = 2131099728;
    public static final int search_bar = 2131099727;
    public static final int search_button = 2131099729;
    public static final int search_close_btn = 2131099734;
    public static final int search_edit_frame = 2131099730;
    public static final int search_go_btn = 2131099736;
    public static final int search_mag_icon = 2131099731;
    public static final int search_plate = 2131099732;
    public static final int search_src_text = 2131099733;
    public static final int search_voice_btn = 2131099737;
    public static final int select_dialog_listview = 2131099738;
    public static final int setting_info_layout_about = 2131099800;
    public static final int setting_info_layout_account = 2131099801;
    public static final int setting_info_layout_feedback = 2131099799;
    public static final int settings = 2131099833;
    public static final int sex_layout = 2131099820;
    public static final int share_layout = 2131099910;
    public static final int share_menu = 2131099747;
    public static final int shortcut = 2131099717;
    public static final int showCustom = 2131099657;
    public static final int showHome = 2131099654;
    public static final int showTitle = 2131099656;
    public static final int singular = 2131099755;
    public static final int split_action_bar = 2131099678;
    public static final int src_atop = 2131099661;
    public static final int src_in = 2131099660;
    public static final int src_over = 2131099659;
    public static final int status_bar_latest_event_content = 2131099876;
    public static final int status_icon = 2131099843;
    public static final int status_image = 2131099748;
    public static final int status_text = 2131099842;
    public static final int submit_area = 2131099735;
    public static final int tabMode = 2131099651;
    public static final int tag = 2131099806;
    public static final int text = 2131099803;
    public static final int text2 = 2131099881;
    public static final int textSpacerNoButtons = 2131099711;
    public static final int text_btn = 2131099785;
    public static final int time = 2131099839;
    public static final int time_desc = 2131099898;
    public static final int title = 2131099704;
    public static final int title1 = 2131099894;
    public static final int title_layout = 2131099776;
    public static final int title_template = 2131099707;
    public static final int topPanel = 2131099706;
    public static final int total_price = 2131099812;
    public static final int unsubscribe = 2131099786;
    public static final int up = 2131099675;
    public static final int update_progress = 2131099908;
    public static final int update_progress_text = 2131099909;
    public static final int useLogo = 2131099653;
    public static final int verify_layout = 2131099768;
    public static final int version = 2131099739;
    public static final int version_name = 2131099740;
    public static final int viewpager = 2131099779;
    public static final int webview = 2131099693;
    public static final int wechat_friends = 2131099912;
    public static final int wechat_moments = 2131099911;
    public static final int weixin = 2131099763;
    public static final int weixin_btn = 2131099764;
    public static final int welcomeLayout = 2131099915;
    public static final int withText = 2131099667;
    /**
     * wrap_content is a view id name here with the lowest value in the class, 2131099648. It is
     * unrelated to ViewGroup.LayoutParams.WRAP_CONTENT, which is -2, so the two must not be
     * swapped in layout-parameter code.
     */
    public static final int wrap_content = 2131099648;
    /**
     * zoom_image_view holds the highest value in the class, 2131099919.
     */
    public static final int zoom_image_view = 2131099919;

    /**
     * The empty public constructor creates an object with no state; an instance offers nothing
     * beyond the static fields.
     */
    public R$id() {
    }
}
