/*
 * Maps drawable resource names to int ids so that code can name a drawable and have the platform
 * resolve it at runtime. Every value shares 0x7f02 in its upper 16 bits, and the low bits run from
 * 0x0000 to 0x00f4, one value per field across 245 fields. Unlike the dimension table, the ids
 * follow the alphabetical field order one step at a time, with a single exception noted at that
 * field. Each field is a compile-time constant, so callers hold copies of the numbers rather than
 * reading them from this class.
 */
package com.travel.lvjianghu;

/**
 * Because javac inlines every one of these constants into the code that uses it, a changed value
 * here reaches callers only when they are rebuilt. Until then they keep resolving the old number.
 */
public final class R$drawable {
  /**
   * Worked example: 0x7f020000 gives package byte 0x7f, type byte 0x02 and entry 0, the first
   * slot. The next field is entry 1, and so on by alphabetical position.
   */
  public static final int ab_back=0x7f020000;
  public static final int ab_settings=0x7f020001;
  /**
   * The abc_ entries from here to abc_textfield_search_material take the consecutive ids 0x02
   * through 0x3c, 59 slots, in the same order as their names.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f020002;
  public static final int abc_btn_borderless_material=0x7f020003;
  public static final int abc_btn_check_material=0x7f020004;
  public static final int abc_btn_check_to_on_mtrl_000=0x7f020005;
  public static final int abc_btn_check_to_on_mtrl_015=0x7f020006;
  public static final int abc_btn_default_mtrl_shape=0x7f020007;
  public static final int abc_btn_radio_material=0x7f020008;
  public static final int abc_btn_radio_to_on_mtrl_000=0x7f020009;
  public static final int abc_btn_radio_to_on_mtrl_015=0x7f02000a;
  public static final int abc_btn_rating_star_off_mtrl_alpha=0x7f02000b;
  public static final int abc_btn_rating_star_on_mtrl_alpha=0x7f02000c;
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f02000d;
  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f02000e;
  public static final int abc_cab_background_internal_bg=0x7f02000f;
  public static final int abc_cab_background_top_material=0x7f020010;
  public static final int abc_cab_background_top_mtrl_alpha=0x7f020011;
  public static final int abc_dialog_material_background_dark=0x7f020012;
  public static final int abc_dialog_material_background_light=0x7f020013;
  public static final int abc_edit_text_material=0x7f020014;
  public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f020015;
  public static final int abc_ic_clear_mtrl_alpha=0x7f020016;
  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f020017;
  public static final int abc_ic_go_search_api_mtrl_alpha=0x7f020018;
  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f020019;
  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f02001a;
  public static final int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f02001b;
  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f02001c;
  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f02001d;
  public static final int abc_ic_menu_share_mtrl_alpha=0x7f02001e;
  public static final int abc_ic_search_api_mtrl_alpha=0x7f02001f;
  public static final int abc_ic_voice_search_api_mtrl_alpha=0x7f020020;
  public static final int abc_item_background_holo_dark=0x7f020021;
  public static final int abc_item_background_holo_light=0x7f020022;
  public static final int abc_list_divider_mtrl_alpha=0x7f020023;
  public static final int abc_list_focused_holo=0x7f020024;
  public static final int abc_list_longpressed_holo=0x7f020025;
  public static final int abc_list_pressed_holo_dark=0x7f020026;
  public static final int abc_list_pressed_holo_light=0x7f020027;
  public static final int abc_list_selector_background_transition_holo_dark=0x7f020028;
  public static final int abc_list_selector_background_transition_holo_light=0x7f020029;
  public static final int abc_list_selector_disabled_holo_dark=0x7f02002a;
  public static final int abc_list_selector_disabled_holo_light=0x7f02002b;
  public static final int abc_list_selector_holo_dark=0x7f02002c;
  public static final int abc_list_selector_holo_light=0x7f02002d;
  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f02002e;
  public static final int abc_popup_background_mtrl_mult=0x7f02002f;
  public static final int abc_ratingbar_full_material=0x7f020030;
  public static final int abc_spinner_mtrl_am_alpha=0x7f020031;
  public static final int abc_spinner_textfield_background_material=0x7f020032;
  public static final int abc_switch_thumb_material=0x7f020033;
  public static final int abc_switch_track_mtrl_alpha=0x7f020034;
  public static final int abc_tab_indicator_material=0x7f020035;
  public static final int abc_tab_indicator_mtrl_alpha=0x7f020036;
  public static final int abc_text_cursor_mtrl_alpha=0x7f020037;
  public static final int abc_textfield_activated_mtrl_alpha=0x7f020038;
  public static final int abc_textfield_default_mtrl_alpha=0x7f020039;
  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f02003a;
  public static final int abc_textfield_search_default_mtrl_alpha=0x7f02003b;
  public static final int abc_textfield_search_material=0x7f02003c;
  /**
   * First unprefixed name after the abc_ run. Its entry 0x3d = 61 continues the count with no gap.
   */
  public static final int about=0x7f02003d;
  public static final int act_button_bg=0x7f02003e;
  public static final int act_button_buy_bg=0x7f02003f;
  public static final int answer_line=0x7f020040;
  public static final int answer_top=0x7f020041;
  public static final int apply_refund=0x7f020042;
  public static final int avatar_setting=0x7f020043;
  public static final int background_tab=0x7f020044;
  public static final int baobaoku=0x7f020045;
  public static final int bg_ab_location=0x7f020046;
  public static final int bg_ab_search=0x7f020047;
  public static final int bg_action_bar=0x7f020048;
  public static final int bg_answer_item=0x7f020049;
  public static final int bg_content=0x7f02004a;
  public static final int bg_dot=0x7f02004b;
  public static final int bg_enroll=0x7f02004c;
  public static final int bg_item=0x7f02004d;
  public static final int bg_login=0x7f02004e;
  public static final int bg_me=0x7f02004f;
  public static final int bg_me_btn=0x7f020050;
  public static final int bg_me_fav=0x7f020051;
  public static final int bg_me_mail=0x7f020052;
  public static final int bg_me_normal=0x7f020053;
  public static final int bg_me_setting=0x7f020054;
  public static final int bg_message_photo=0x7f020055;
  public static final int bg_order=0x7f020056;
  public static final int bg_order_detail=0x7f020057;
  public static final int bg_order_item=0x7f020058;
  /**
   * bg_radio_female and bg_radio_male (0x59, 0x5a) are ids separate from radio_female_normal,
   * radio_female_selected and the male pair further down (0xd8 to 0xdb). Swapping one name for
   * another changes which drawable is resolved.
   */
  public static final int bg_radio_female=0x7f020059;
  public static final int bg_radio_male=0x7f02005a;
  public static final int bg_tag=0x7f02005b;
  public static final int bg_topbar_title_line=0x7f02005c;
  public static final int bg_want=0x7f02005d;
  public static final int bg_want_red=0x7f02005e;
  public static final int bglistitem_selector_feedcomments=0x7f02005f;
  public static final int btn_back_enroll=0x7f020060;
  public static final int btn_back_feature=0x7f020061;
  public static final int btn_blue_inverse=0x7f020062;
  public static final int btn_blue_normal=0x7f020063;
  public static final int btn_check_order=0x7f020064;
  public static final int btn_delete=0x7f020065;
  public static final int btn_gray_inverse=0x7f020066;
  public static final int btn_gray_normal=0x7f020067;
  public static final int btn_poi_bg=0x7f020068;
  public static final int btn_red_inverse=0x7f020069;
  public static final int btn_red_normal=0x7f02006a;
  public static final int btn_selected=0x7f02006b;
  public static final int corners_bg=0x7f02006c;
  public static final int corners_bottom_bg=0x7f02006d;
  public static final int default_pic=0x7f02006e;
  public static final int default_portrait=0x7f02006f;
  public static final int default_ptr_flip=0x7f020070;
  public static final int default_ptr_rotate=0x7f020071;
  public static final int detail_line=0x7f020072;
  public static final int detail_top=0x7f020073;
  public static final int done=0x7f020074;
  public static final int dot_selected=0x7f020075;
  public static final int dot_unselected=0x7f020076;
  public static final int dotted_line=0x7f020077;
  public static final int edittext_sendmsg_normal=0x7f020078;
  public static final int empty_order=0x7f020079;
  public static final int enroll_fail=0x7f02007a;
  public static final int enroll_label_order_black=0x7f02007b;
  public static final int enroll_label_order_white=0x7f02007c;
  public static final int enroll_success=0x7f02007d;
  public static final int expand=0x7f02007e;
  public static final int fav_empty=0x7f02007f;
  public static final int favorite_selected=0x7f020080;
  public static final int favorite_unselect=0x7f020081;
  public static final int feature_cover=0x7f020082;
  public static final int female_selected=0x7f020083;
  public static final int frame_poi_cover=0x7f020084;
  public static final int go_pay=0x7f020085;
  public static final int gray_button_bg=0x7f020086;
  public static final int grid_cover=0x7f020087;
  public static final int ic_launcher=0x7f020088;
  public static final int ic_publish_emote=0x7f020089;
  /**
   * Many icons come in plain and _red pairs, but no fixed offset links them because other names
   * sort between the pair members. icon_fav 0x8b and icon_fav_red 0x8c differ by 1, while
   * icon_share 0x92 and icon_share_red 0x97 differ by 5, with the friends and qq variants in
   * between.
   */
  public static final int icon_announcement=0x7f02008a;
  public static final int icon_fav=0x7f02008b;
  public static final int icon_fav_red=0x7f02008c;
  public static final int icon_flower=0x7f02008d;
  public static final int icon_friends=0x7f02008e;
  public static final int icon_info=0x7f02008f;
  public static final int icon_info_red=0x7f020090;
  public static final int icon_qq=0x7f020091;
  public static final int icon_share=0x7f020092;
  public static final int icon_share_friends=0x7f020093;
  public static final int icon_share_friends_red=0x7f020094;
  public static final int icon_share_qq=0x7f020095;
  public static final int icon_share_qq_red=0x7f020096;
  public static final int icon_share_red=0x7f020097;
  public static final int icon_share_wechat=0x7f020098;
  public static final int icon_share_wechat_red=0x7f020099;
  public static final int icon_share_weibo=0x7f02009a;
  public static final int icon_share_weibo_red=0x7f02009b;
  public static final int icon_unfav=0x7f02009c;
  public static final int icon_unfav_red=0x7f02009d;
  public static final int icon_wechat=0x7f02009e;
  public static final int icon_weibo=0x7f02009f;
  public static final int indicator_arrow=0x7f0200a0;
  public static final int indicator_bg_bottom=0x7f0200a1;
  public static final int indicator_bg_top=0x7f0200a2;
  public static final int info_close=0x7f0200a3;
  /**
   * label_featured, label_mine and label_order each sit directly before their _normal and
   * _selected variants, taking three ids in a row, e.g. 0xa5, 0xa6, 0xa7 here.
   */
  public static final int label_date_icon=0x7f0200a4;
  public static final int label_featured=0x7f0200a5;
  public static final int label_featured_normal=0x7f0200a6;
  public static final int label_featured_selected=0x7f0200a7;
  public static final int label_fee_icon=0x7f0200a8;
  public static final int label_female=0x7f0200a9;
  public static final int label_male=0x7f0200aa;
  public static final int label_mine=0x7f0200ab;
  public static final int label_mine_normal=0x7f0200ac;
  public static final int label_mine_selected=0x7f0200ad;
  public static final int label_order=0x7f0200ae;
  public static final int label_order_normal=0x7f0200af;
  public static final int label_order_selected=0x7f0200b0;
  public static final int label_people_icon=0x7f0200b1;
  public static final int label_phone=0x7f0200b2;
  public static final int label_phone_icon=0x7f0200b3;
  public static final int label_place_icon=0x7f0200b4;
  public static final int label_place_text=0x7f0200b5;
  public static final int label_place_white=0x7f0200b6;
  public static final int label_price_icon=0x7f0200b7;
  public static final int label_price_text=0x7f0200b8;
  public static final int label_price_white=0x7f0200b9;
  public static final int label_pwd=0x7f0200ba;
  public static final int label_time=0x7f0200bb;
  public static final int label_time_icon=0x7f0200bc;
  public static final int label_time_text=0x7f0200bd;
  public static final int label_time_white=0x7f0200be;
  public static final int line=0x7f0200bf;
  /**
   * loader_frame_1 to loader_frame_6 hold six consecutive ids, 0xc0 to 0xc5. That run only mirrors
   * the alphabetical order and nothing in this class ties the frames together, so callers should
   * name each frame rather than add an offset to the first id.
   */
  public static final int loader_frame_1=0x7f0200c0;
  public static final int loader_frame_2=0x7f0200c1;
  public static final int loader_frame_3=0x7f0200c2;
  public static final int loader_frame_4=0x7f0200c3;
  public static final int loader_frame_5=0x7f0200c4;
  public static final int loader_frame_6=0x7f0200c5;
  public static final int login_btn=0x7f0200c6;
  public static final int login_btn_disable=0x7f0200c7;
  public static final int login_btn_normal=0x7f0200c8;
  public static final int logo_copy=0x7f0200c9;
  public static final int logo_more=0x7f0200ca;
  public static final int logo_wechat=0x7f0200cb;
  public static final int logo_wechatmoments=0x7f0200cc;
  public static final int main_cover=0x7f0200cd;
  public static final int male_selected=0x7f0200ce;
  /**
   * Its id 0xcf = 207 equals its alphabetical position counting from zero. It is the last field
   * for which that holds.
   */
  public static final int newversion=0x7f0200cf;
  /**
   * The single exception to alphabetical numbering. By name it sits between newversion (0xcf) and
   * open (0xd0), but it holds 0xf4 = 244, the highest id in the table. As a result, open and every
   * later field has an id one less than its position in the list.
   */
  public static final int notification_template_icon_bg=0x7f0200f4;
  /**
   * Takes 0xd0 = 208, directly after newversion's 0xcf, because the field just above does not use
   * the next number.
   */
  public static final int open=0x7f0200d0;
  public static final int order_close=0x7f0200d1;
  public static final int order_more=0x7f0200d2;
  public static final int order_share=0x7f0200d3;
  public static final int order_status_done=0x7f0200d4;
  public static final int order_status_wait=0x7f0200d5;
  public static final int progress_color=0x7f0200d6;
  public static final int pwd_label=0x7f0200d7;
  public static final int radio_female_normal=0x7f0200d8;
  public static final int radio_female_selected=0x7f0200d9;
  public static final int radio_male_normal=0x7f0200da;
  public static final int radio_male_selected=0x7f0200db;
  public static final int shadow_bottom=0x7f0200dc;
  public static final int shadow_left=0x7f0200dd;
  public static final int shadow_right=0x7f0200de;
  public static final int share=0x7f0200df;
  public static final int share_line=0x7f0200e0;
  public static final int shrink=0x7f0200e1;
  /**
   * The nine start_point ids run 0xe2 to 0xea, with start_point_animation right after them at
   * 0xeb. They are consecutive only through sort order, so each should be referenced by its own
   * name.
   */
  public static final int start_point_1=0x7f0200e2;
  public static final int start_point_2=0x7f0200e3;
  public static final int start_point_3=0x7f0200e4;
  public static final int start_point_4=0x7f0200e5;
  public static final int start_point_5=0x7f0200e6;
  public static final int start_point_6=0x7f0200e7;
  public static final int start_point_7=0x7f0200e8;
  public static final int start_point_8=0x7f0200e9;
  public static final int start_point_9=0x7f0200ea;
  public static final int start_point_animation=0x7f0200eb;
  public static final int sure_pay=0x7f0200ec;
  public static final int tag=0x7f0200ed;
  public static final int title_line=0x7f0200ee;
  public static final int user_label=0x7f0200ef;
  public static final int verify_btn_bg=0x7f0200f0;
  public static final int weixin=0x7f0200f1;
  public static final int welcome=0x7f0200f2;
  /**
   * Last field by name, with entry 0xf3 = 243. That is one below the table's highest id, which
   * notification_template_icon_bg holds.
   */
  public static final int welcome_cover=0x7f0200f3;
}
