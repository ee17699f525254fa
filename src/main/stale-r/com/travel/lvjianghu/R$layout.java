/*
 * Assigns a compile-time constant int to each layout resource name, for APIs such as
 * Activity.setContentView and LayoutInflater.inflate that take a layout id. Unlike the view ids,
 * these values climb by exactly one per line, from 2130903040 for abc_action_bar_title_item to
 * 2130903115 for zoom_image_layout. The 76 names thus map onto 76 consecutive numbers. As with the
 * other constant classes, callers get the values copied in at build time, so edits here affect
 * only code rebuilt against them.
 */
package com.travel.lvjianghu;

public final class R$layout {
    /**
     * These are ids of whole layouts to inflate, a different kind from the view ids in R$id.
     * findViewById expects a view id, so handing it abc_action_bar_title_item (2130903040) does
     * not locate the views defined inside that layout.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_material = 2130903049;
    public static final int abc_dialog_title_material = 2130903050;
    public static final int abc_expanded_menu_layout = 2130903051;
    public static final int abc_list_menu_item_checkbox = 2130903052;
    public static final int abc_list_menu_item_icon = 2130903053;
    public static final int abc_list_menu_item_layout = 2130903054;
    public static final int abc_list_menu_item_radio = 2130903055;
    public static final int abc_popup_menu_item_layout = 2130903056;
    public static final int abc_screen_content_include = 2130903057;
    public static final int abc_screen_simple = 2130903058;
    public static final int abc_screen_simple_overlay_action_mode = 2130903059;
    public static final int abc_screen_toolbar = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    public static final int abc_search_view = 2130903062;
    public static final int abc_select_dialog_material = 2130903063;
    public static final int abc_simple_dropdown_hint = 2130903064;
    public static final int activity_about = 2130903065;
    public static final int activity_announcement = 2130903066;
    public static final int activity_enroll_result = 2130903067;
    public static final int activity_feedback = 2130903068;
    public static final int activity_home = 2130903069;
    public static final int activity_login = 2130903070;
    public static final int activity_new_detail = 2130903071;
    public static final int activity_order_detail = 2130903072;
    public static final int activity_questionnaire = 2130903073;
    public static final int activity_settings = 2130903074;
    public static final int dialog_edittext = 2130903075;
    public static final int dialog_error = 2130903076;
    public static final int enroll_activity = 2130903077;
    public static final int enroll_info_view = 2130903078;
    public static final int footer = 2130903079;
    public static final int fragment_featured = 2130903080;
    public static final int fragment_me = 2130903081;
    public static final int fragment_order = 2130903082;
    public static final int instroduction_view = 2130903083;
    public static final int item_activity_grid = 2130903084;
    public static final int item_answer = 2130903085;
    public static final int item_main_pager = 2130903086;
    public static final int item_order_list = 2130903087;
    public static final int logout_confirm = 2130903088;
    public static final int my_profile = 2130903089;
    public static final int notification_media_action = 2130903090;
    public static final int notification_media_cancel_action = 2130903091;
    public static final int notification_template_big_media = 2130903092;
    public static final int notification_template_big_media_narrow = 2130903093;
    public static final int notification_template_lines = 2130903094;
    public static final int notification_template_media = 2130903095;
    public static final int notification_template_part_chronometer = 2130903096;
    public static final int notification_template_part_time = 2130903097;
    /**
     * order_detail (2130903098), order_info (2130903099) and sat_main (2130903106) share names
     * with view ids in R$id but carry different numbers, so each use must name the intended class.
     */
    public static final int order_detail = 2130903098;
    public static final int order_info = 2130903099;
    public static final int order_refund = 2130903100;
    public static final int order_refund_sucess = 2130903101;
    public static final int page_detail_desc = 2130903102;
    public static final int pull_to_refresh_header_horizontal = 2130903103;
    public static final int pull_to_refresh_header_vertical = 2130903104;
    public static final int sat_item_cr = 2130903105;
    public static final int sat_main = 2130903106;
    public static final int select_dialog_item_material = 2130903107;
    public static final int select_dialog_multichoice_material = 2130903108;
    public static final int select_dialog_singlechoice_material = 2130903109;
    public static final int support_simple_spinner_dropdown_item = 2130903110;
    public static final int update_progress = 2130903111;
    public static final int view_gender_choose = 2130903112;
    public static final int view_share = 2130903113;
    public static final int welcome = 2130903114;
    public static final int zoom_image_layout = 2130903115;

    /**
     * The empty public constructor creates an object with no state; the static fields are the only
     * useful members.
     */
    public R$layout() {
    }
}
