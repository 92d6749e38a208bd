/*
 * Maps each string resource name to the int ID that calls such as Context.getString and
 * TextView.setText take to fetch text. The 339 IDs run without gaps from 0x7f0e0000 to 0x7f0e0152.
 * All share package byte 0x7f and type byte 0x0e, so only the low 16 bits tell entries apart.
 * Entries follow the byte values of their names, which puts digits first, then the underscore,
 * then lowercase letters; position says nothing about screen, feature or meaning. Callers read the
 * fields directly, with no state and no required call order.
 */
package com.evdeto.maoer;

/**
 * Final and closed by a private constructor, so it serves only as a holder of constants. Every
 * field is a static final int with a literal value, which makes each one a constant variable in
 * Java. That lets it serve as a switch case label. Its number is also copied into each class that
 * reads it when that class compiles, so classes compiled against an older table keep stale
 * numbers.
 */
public final class R$string {
  /**
   * Worked split: 0x7f0e0000 gives package 0x7f, type 0x0e and entry 0x0000, so this name is index
   * 0 of the 339 string entries.
   */
  public static final int abc_action_bar_home_description = 0x7f0e0000;

  public static final int abc_action_bar_up_description = 0x7f0e0001;

  public static final int abc_action_menu_overflow_description = 0x7f0e0002;

  public static final int abc_action_mode_done = 0x7f0e0003;

  public static final int abc_activity_chooser_view_see_all = 0x7f0e0004;

  public static final int abc_activitychooserview_choose_application = 0x7f0e0005;

  /**
   * abc_capital_off (0x06) precedes abc_capital_on (0x07) because the names first differ at f
   * versus n, not because of any off-then-on rule.
   */
  public static final int abc_capital_off = 0x7f0e0006;

  public static final int abc_capital_on = 0x7f0e0007;

  /**
   * The twelve abc_font_family entries occupy 0x08 through 0x13 in a row, since no other name
   * sorts between abc_font_family_body_1_material and abc_font_family_title_material.
   */
  public static final int abc_font_family_body_1_material = 0x7f0e0008;

  public static final int abc_font_family_body_2_material = 0x7f0e0009;

  public static final int abc_font_family_button_material = 0x7f0e000a;

  public static final int abc_font_family_caption_material = 0x7f0e000b;

  public static final int abc_font_family_display_1_material = 0x7f0e000c;

  public static final int abc_font_family_display_2_material = 0x7f0e000d;

  public static final int abc_font_family_display_3_material = 0x7f0e000e;

  public static final int abc_font_family_display_4_material = 0x7f0e000f;

  public static final int abc_font_family_headline_material = 0x7f0e0010;

  public static final int abc_font_family_menu_material = 0x7f0e0011;

  public static final int abc_font_family_subhead_material = 0x7f0e0012;

  public static final int abc_font_family_title_material = 0x7f0e0013;

  /**
   * The nine abc_menu_*_shortcut_label names fill 0x14 to 0x1c. abc_prepend_shortcut_label follows
   * at 0x1d because p sorts after m.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f0e0014;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f0e0015;

  public static final int abc_menu_delete_shortcut_label = 0x7f0e0016;

  public static final int abc_menu_enter_shortcut_label = 0x7f0e0017;

  public static final int abc_menu_function_shortcut_label = 0x7f0e0018;

  public static final int abc_menu_meta_shortcut_label = 0x7f0e0019;

  public static final int abc_menu_shift_shortcut_label = 0x7f0e001a;

  public static final int abc_menu_space_shortcut_label = 0x7f0e001b;

  public static final int abc_menu_sym_shortcut_label = 0x7f0e001c;

  public static final int abc_prepend_shortcut_label = 0x7f0e001d;

  public static final int abc_search_hint = 0x7f0e001e;

  public static final int abc_searchview_description_clear = 0x7f0e001f;

  public static final int abc_searchview_description_query = 0x7f0e0020;

  public static final int abc_searchview_description_search = 0x7f0e0021;

  public static final int abc_searchview_description_submit = 0x7f0e0022;

  public static final int abc_searchview_description_voice = 0x7f0e0023;

  public static final int abc_shareactionprovider_share_with = 0x7f0e0024;

  public static final int abc_shareactionprovider_share_with_application = 0x7f0e0025;

  /**
   * Last of the 39 abc_ entries (0x00 to 0x26). about_us comes next at 0x27 because c is lower
   * than o at the third character of abc and abo.
   */
  public static final int abc_toolbar_collapse_description = 0x7f0e0026;

  public static final int about_us = 0x7f0e0027;

  /**
   * The six ad_maoer_ names take 0x28 to 0x2d. ad_ sorts before add_ because the underscore is
   * lower than d, which places add_top_from right after them at 0x2e.
   */
  public static final int ad_maoer_appid = 0x7f0e0028;

  public static final int ad_maoer_intertial = 0x7f0e0029;

  public static final int ad_maoer_native_speaker = 0x7f0e002a;

  public static final int ad_maoer_paper_banner = 0x7f0e002b;

  public static final int ad_maoer_reward = 0x7f0e002c;

  public static final int ad_maoer_splash = 0x7f0e002d;

  public static final int add_top_from = 0x7f0e002e;

  /**
   * The agentweb_ names form a run of nineteen, 0x2f through 0x41, ending with agentweb_trickter
   * just before androidx_startup.
   */
  public static final int agentweb_camera = 0x7f0e002f;

  public static final int agentweb_cancel = 0x7f0e0030;

  public static final int agentweb_click_open = 0x7f0e0031;

  public static final int agentweb_coming_soon_download = 0x7f0e0032;

  public static final int agentweb_current_downloaded_length = 0x7f0e0033;

  public static final int agentweb_current_downloading_progress = 0x7f0e0034;

  public static final int agentweb_default_page_error = 0x7f0e0035;

  public static final int agentweb_download = 0x7f0e0036;

  public static final int agentweb_download_fail = 0x7f0e0037;

  public static final int agentweb_download_task_has_been_exist = 0x7f0e0038;

  public static final int agentweb_file_chooser = 0x7f0e0039;

  public static final int agentweb_file_download = 0x7f0e003a;

  public static final int agentweb_honeycomblow = 0x7f0e003b;

  public static final int agentweb_leave = 0x7f0e003c;

  public static final int agentweb_leave_app_and_go_other_page = 0x7f0e003d;

  public static final int agentweb_loading = 0x7f0e003e;

  public static final int agentweb_max_file_length_limit = 0x7f0e003f;

  public static final int agentweb_tips = 0x7f0e0040;

  public static final int agentweb_trickter = 0x7f0e0041;

  public static final int androidx_startup = 0x7f0e0042;

  /**
   * Worked example of locating an entry: app_name is 0x7f0e0043, and 0x43 is 67, so it is the 68th
   * name in sorted order. appbar_scrolling_view_behavior follows at 0x44 because, after the shared
   * app, the underscore of app_name is lower than the b of appbar.
   */
  public static final int app_name = 0x7f0e0043;

  public static final int appbar_scrolling_view_behavior = 0x7f0e0044;

  public static final int author_on_bk = 0x7f0e0045;

  public static final int book_is_up = 0x7f0e0046;

  public static final int book_speak_length = 0x7f0e0047;

  public static final int book_subscribe = 0x7f0e0048;

  public static final int book_subscribe_cancel = 0x7f0e0049;

  public static final int bottom_sheet_behavior = 0x7f0e004a;

  public static final int boys_liked_bk = 0x7f0e004b;

  public static final int boys_liked_bk_desc = 0x7f0e004c;

  public static final int cache_chapter_lists = 0x7f0e004d;

  public static final int cancel = 0x7f0e004e;

  public static final int cancel_subscribe = 0x7f0e004f;

  public static final int character_counter_content_description = 0x7f0e0050;

  public static final int character_counter_pattern = 0x7f0e0051;

  public static final int check_all_item = 0x7f0e0052;

  public static final int check_one_please = 0x7f0e0053;

  public static final int choose_your_speaker = 0x7f0e0054;

  public static final int choose_your_speaker_desc = 0x7f0e0055;

  public static final int clean_all_items = 0x7f0e0056;

  public static final int clean_history_dialog_content = 0x7f0e0057;

  public static final int clean_history_dialog_title = 0x7f0e0058;

  /**
   * The common_google_play_services_ group spans fifteen entries, 0x59 to 0x67. Then come
   * common_open_on_phone at 0x68 and the two common_signin_button_text names at 0x69 and 0x6a; the
   * shorter name sorts first because it is a prefix of the longer one.
   */
  public static final int common_google_play_services_enable_button = 0x7f0e0059;

  public static final int common_google_play_services_enable_text = 0x7f0e005a;

  public static final int common_google_play_services_enable_title = 0x7f0e005b;

  public static final int common_google_play_services_install_button = 0x7f0e005c;

  public static final int common_google_play_services_install_text = 0x7f0e005d;

  public static final int common_google_play_services_install_title = 0x7f0e005e;

  public static final int common_google_play_services_notification_channel_name = 0x7f0e005f;

  public static final int common_google_play_services_notification_ticker = 0x7f0e0060;

  public static final int common_google_play_services_unknown_issue = 0x7f0e0061;

  public static final int common_google_play_services_unsupported_text = 0x7f0e0062;

  public static final int common_google_play_services_update_button = 0x7f0e0063;

  public static final int common_google_play_services_update_text = 0x7f0e0064;

  public static final int common_google_play_services_update_title = 0x7f0e0065;

  public static final int common_google_play_services_updating_text = 0x7f0e0066;

  public static final int common_google_play_services_wear_update_text = 0x7f0e0067;

  public static final int common_open_on_phone = 0x7f0e0068;

  public static final int common_signin_button_text = 0x7f0e0069;

  public static final int common_signin_button_text_long = 0x7f0e006a;

  public static final int conform = 0x7f0e006b;

  public static final int contact_us_btn = 0x7f0e006c;

  public static final int contact_we = 0x7f0e006d;

  public static final int contenr_body_load = 0x7f0e006e;

  public static final int copy_toast_msg = 0x7f0e006f;

  public static final int create_for_novel_lover = 0x7f0e0070;

  public static final int current_study_is = 0x7f0e0071;

  public static final int data_null = 0x7f0e0072;

  public static final int default_filedownloader_notification_content = 0x7f0e0073;

  public static final int default_filedownloader_notification_title = 0x7f0e0074;

  public static final int describe_your_problem = 0x7f0e0075;

  public static final int describe_your_problem_bk = 0x7f0e0076;

  public static final int dialog_novel_save_content = 0x7f0e0077;

  public static final int dialog_novel_save_title = 0x7f0e0078;

  public static final int dialog_play_error_content = 0x7f0e0079;

  public static final int dialog_play_error_title = 0x7f0e007a;

  public static final int dialog_prompt_subscribe_content = 0x7f0e007b;

  public static final int dialog_prompt_subscribe_title = 0x7f0e007c;

  public static final int dialog_will_cache_all = 0x7f0e007d;

  public static final int dummy_button = 0x7f0e007e;

  public static final int dummy_content = 0x7f0e007f;

  public static final int exit_bks = 0x7f0e0080;

  public static final int fab_transformation_scrim_behavior = 0x7f0e0081;

  public static final int fab_transformation_sheet_behavior = 0x7f0e0082;

  public static final int fallback_menu_item_copy_link = 0x7f0e0083;

  public static final int fallback_menu_item_open_in_browser = 0x7f0e0084;

  public static final int fallback_menu_item_share_link = 0x7f0e0085;

  public static final int find_null_of_author = 0x7f0e0086;

  public static final int font_retry = 0x7f0e0087;

  public static final int girls_liked_bk = 0x7f0e0088;

  public static final int girls_liked_bk_desc = 0x7f0e0089;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f0e008a;

  public static final int hole_char_is = 0x7f0e008b;

  public static final int huan_yi_huan = 0x7f0e008c;

  public static final int i_have_know_that = 0x7f0e008d;

  public static final int install_google_first = 0x7f0e008e;

  public static final int internet_no_on = 0x7f0e008f;

  public static final int item_see_history = 0x7f0e0090;

  public static final int item_share_app = 0x7f0e0091;

  public static final int last_chapter = 0x7f0e0092;

  public static final int latest_chapter = 0x7f0e0093;

  public static final int light_with_system = 0x7f0e0094;

  public static final int like_a_type_to_start = 0x7f0e0095;

  public static final int manager_all_bk = 0x7f0e0096;

  public static final int maoer_gp_id = 0x7f0e0097;

  public static final int master_all_classes = 0x7f0e0098;

  public static final int master_continue_listen = 0x7f0e0099;

  public static final int master_continue_read = 0x7f0e009a;

  public static final int master_first_tab = 0x7f0e009b;

  public static final int master_hot_classes = 0x7f0e009c;

  public static final int master_hot_rank = 0x7f0e009d;

  /**
   * master_hot_tag1 to master_hot_tag4 sit at consecutive IDs 0x9e to 0xa1 because single digits
   * sort in numeric order. A tenth tag would break that, since 10 sorts ahead of 2.
   */
  public static final int master_hot_tag1 = 0x7f0e009e;

  public static final int master_hot_tag2 = 0x7f0e009f;

  public static final int master_hot_tag3 = 0x7f0e00a0;

  public static final int master_hot_tag4 = 0x7f0e00a1;

  public static final int master_rank_tab_1 = 0x7f0e00a2;

  public static final int master_rank_tab_2 = 0x7f0e00a3;

  public static final int master_sceond_tab = 0x7f0e00a4;

  public static final int master_sex_boy = 0x7f0e00a5;

  public static final int master_sex_girl = 0x7f0e00a6;

  public static final int master_smart = 0x7f0e00a7;

  /**
   * The master_tag_ words sort alphabetically, not by value: five 0xa8, four 0xa9, one 0xaa, three
   * 0xab, two 0xac. So master_tag_one is not the lowest of the five, and no offset from it reaches
   * the others.
   */
  public static final int master_tag_five = 0x7f0e00a8;

  public static final int master_tag_four = 0x7f0e00a9;

  public static final int master_tag_one = 0x7f0e00aa;

  public static final int master_tag_three = 0x7f0e00ab;

  public static final int master_tag_two = 0x7f0e00ac;

  public static final int master_third_tab = 0x7f0e00ad;

  public static final int master_you_like = 0x7f0e00ae;

  public static final int max_book_if_filled = 0x7f0e00af;

  public static final int million_pp_hear = 0x7f0e00b0;

  public static final int modify_speed = 0x7f0e00b1;

  /**
   * moer_user (0xb2), msater_hot_zb (0xb3) and mtrl_chip_close_icon_content_description (0xb4) are
   * ordered by their second letters o, s and t. The names are used exactly as spelled.
   */
  public static final int moer_user = 0x7f0e00b2;

  public static final int msater_hot_zb = 0x7f0e00b3;

  public static final int mtrl_chip_close_icon_content_description = 0x7f0e00b4;

  public static final int native_bk_bottom = 0x7f0e00b5;

  public static final int native_bk_top = 0x7f0e00b6;

  public static final int network_error = 0x7f0e00b7;

  /**
   * new_dialog_btn, new_dialog_content and new_dialog_title take 0xb8 to 0xba. next_chapter
   * follows at 0xbb because w is lower than x at the third character.
   */
  public static final int new_dialog_btn = 0x7f0e00b8;

  public static final int new_dialog_content = 0x7f0e00b9;

  public static final int new_dialog_title = 0x7f0e00ba;

  public static final int next_chapter = 0x7f0e00bb;

  public static final int no_body_see = 0x7f0e00bc;

  public static final int nothing_book_counted = 0x7f0e00bd;

  public static final int now_begin_down = 0x7f0e00be;

  public static final int now_down_going = 0x7f0e00bf;

  public static final int now_has_end = 0x7f0e00c0;

  public static final int now_is_write = 0x7f0e00c1;

  /**
   * Seven offline_ entries fill 0xc2 to 0xc8: the two offline_notification_ names first, then the
   * five offline_opt_in_ names. Among these, offline_opt_in_confirm precedes
   * offline_opt_in_confirmation because it is its prefix.
   */
  public static final int offline_notification_text = 0x7f0e00c2;

  public static final int offline_notification_title = 0x7f0e00c3;

  public static final int offline_opt_in_confirm = 0x7f0e00c4;

  public static final int offline_opt_in_confirmation = 0x7f0e00c5;

  public static final int offline_opt_in_decline = 0x7f0e00c6;

  public static final int offline_opt_in_message = 0x7f0e00c7;

  public static final int offline_opt_in_title = 0x7f0e00c8;

  public static final int one_pp_hear = 0x7f0e00c9;

  public static final int password_toggle_content_description = 0x7f0e00ca;

  public static final int path_password_eye = 0x7f0e00cb;

  public static final int path_password_eye_mask_strike_through = 0x7f0e00cc;

  public static final int path_password_eye_mask_visible = 0x7f0e00cd;

  public static final int path_password_strike_through = 0x7f0e00ce;

  public static final int pleasae_choose_mail_content = 0x7f0e00cf;

  public static final int pleasae_choose_mail_text = 0x7f0e00d0;

  public static final int post_mail_target = 0x7f0e00d1;

  public static final int privacy_the_content = 0x7f0e00d2;

  public static final int privacy_the_title = 0x7f0e00d3;

  public static final int remove_bk_app_cache = 0x7f0e00d4;

  public static final int remove_book_study = 0x7f0e00d5;

  public static final int remove_book_study_desc = 0x7f0e00d6;

  public static final int remove_top_from = 0x7f0e00d7;

  public static final int resource_is_load = 0x7f0e00d8;

  /**
   * s1 through s7 hold consecutive IDs 0xd9 to 0xdf (decimal 217 to 223), so for these single
   * digits s1 plus n minus 1 equals sn. save_bk_error follows at 0xe0 because digits sort before
   * letters.
   */
  public static final int s1 = 0x7f0e00d9;

  public static final int s2 = 0x7f0e00da;

  public static final int s3 = 0x7f0e00db;

  public static final int s4 = 0x7f0e00dc;

  public static final int s5 = 0x7f0e00dd;

  public static final int s6 = 0x7f0e00de;

  public static final int s7 = 0x7f0e00df;

  public static final int save_bk_error = 0x7f0e00e0;

  public static final int save_native_bk = 0x7f0e00e1;

  public static final int score = 0x7f0e00e2;

  public static final int score_give_now = 0x7f0e00e3;

  public static final int score_mark_btn = 0x7f0e00e4;

  public static final int score_mark_desc = 0x7f0e00e5;

  public static final int search_history_null = 0x7f0e00e6;

  public static final int search_menu_title = 0x7f0e00e7;

  public static final int searching_clear = 0x7f0e00e8;

  public static final int searching_hint = 0x7f0e00e9;

  public static final int see_all_ranking = 0x7f0e00ea;

  public static final int see_more_bks = 0x7f0e00eb;

  public static final int see_see_easy = 0x7f0e00ec;

  public static final int see_see_more = 0x7f0e00ed;

  public static final int see_the_infos = 0x7f0e00ee;

  public static final int set_mmode_day = 0x7f0e00ef;

  public static final int set_mode_night = 0x7f0e00f0;

  public static final int set_nightday_mode_chooser = 0x7f0e00f1;

  public static final int set_sex_chooser = 0x7f0e00f2;

  public static final int set_speaking_chooser = 0x7f0e00f3;

  public static final int share_infos = 0x7f0e00f4;

  public static final int shuyou_count = 0x7f0e00f5;

  public static final int shuyou_rate = 0x7f0e00f6;

  public static final int size_of_char = 0x7f0e00f7;

  public static final int skip_to_con = 0x7f0e00f8;

  public static final int skip_to_next = 0x7f0e00f9;

  public static final int speaker_error_init = 0x7f0e00fa;

  public static final int speaker_fast = 0x7f0e00fb;

  public static final int speaker_music_play = 0x7f0e00fc;

  public static final int speaker_music_switch = 0x7f0e00fd;

  public static final int speaker_music_volume = 0x7f0e00fe;

  public static final int speaker_need_net = 0x7f0e00ff;

  public static final int speaker_origin_book = 0x7f0e0100;

  public static final int speaker_see_title = 0x7f0e0101;

  public static final int speaker_slow = 0x7f0e0102;

  public static final int speaker_speed = 0x7f0e0103;

  public static final int speaker_speed_item = 0x7f0e0104;

  public static final int speaker_timer_play = 0x7f0e0105;

  public static final int speaker_title = 0x7f0e0106;

  public static final int speaking_jan = 0x7f0e0107;

  public static final int speaking_taiwan = 0x7f0e0108;

  public static final int speed_exit = 0x7f0e0109;

  public static final int splash_fast_enter = 0x7f0e010a;

  /**
   * The nine srl_ names run from 0x10b to 0x113. The seven srl_footer_ names within them sort as
   * failed, finish, loading, nothing, pulling, refreshing, release.
   */
  public static final int srl_component_falsify = 0x7f0e010b;

  public static final int srl_content_empty = 0x7f0e010c;

  public static final int srl_footer_failed = 0x7f0e010d;

  public static final int srl_footer_finish = 0x7f0e010e;

  public static final int srl_footer_loading = 0x7f0e010f;

  public static final int srl_footer_nothing = 0x7f0e0110;

  public static final int srl_footer_pulling = 0x7f0e0111;

  public static final int srl_footer_refreshing = 0x7f0e0112;

  public static final int srl_footer_release = 0x7f0e0113;

  /**
   * status_ and staudy_ both sort ahead of the study_ names because a is lower than u at the third
   * character. status_ leads staudy_ because t is lower than u at the fourth.
   */
  public static final int status_bar_notification_info_overflow = 0x7f0e0114;

  public static final int staudy_style_set = 0x7f0e0115;

  public static final int study_baner_placer = 0x7f0e0116;

  public static final int study_bg_music = 0x7f0e0117;

  public static final int study_bg_of_content = 0x7f0e0118;

  public static final int study_bk = 0x7f0e0119;

  public static final int study_bk_info = 0x7f0e011a;

  public static final int study_bk_null = 0x7f0e011b;

  public static final int study_bold = 0x7f0e011c;

  public static final int study_boo_report = 0x7f0e011d;

  public static final int study_book_info = 0x7f0e011e;

  public static final int study_boy_favorite = 0x7f0e011f;

  public static final int study_bright_set = 0x7f0e0120;

  public static final int study_catlog = 0x7f0e0121;

  public static final int study_center_guide = 0x7f0e0122;

  public static final int study_chapter_null = 0x7f0e0123;

  public static final int study_chapter_to_bk = 0x7f0e0124;

  public static final int study_detail_fst_words = 0x7f0e0125;

  public static final int study_detail_info = 0x7f0e0126;

  public static final int study_font_set = 0x7f0e0127;

  public static final int study_girl_favorite = 0x7f0e0128;

  public static final int study_load_fail = 0x7f0e0129;

  public static final int study_load_indone = 0x7f0e012a;

  public static final int study_load_ing = 0x7f0e012b;

  /**
   * The study_mode_ entries interleave: first 0x12c, four 0x12d, study_mode_of_content 0x12e,
   * second 0x12f, third 0x130, because of falls alphabetically between four and second. Picking a
   * mode by offset from study_mode_first would land on study_mode_of_content at +2.
   */
  public static final int study_mode_first = 0x7f0e012c;

  public static final int study_mode_four = 0x7f0e012d;

  public static final int study_mode_of_content = 0x7f0e012e;

  public static final int study_mode_second = 0x7f0e012f;

  public static final int study_mode_third = 0x7f0e0130;

  public static final int study_next_guide = 0x7f0e0131;

  public static final int study_no_next = 0x7f0e0132;

  public static final int study_no_pre = 0x7f0e0133;

  public static final int study_pre_guide = 0x7f0e0134;

  public static final int study_pro_eye = 0x7f0e0135;

  public static final int study_space_of_line = 0x7f0e0136;

  public static final int study_text_count = 0x7f0e0137;

  public static final int study_text_system = 0x7f0e0138;

  public static final int study_time_none = 0x7f0e0139;

  public static final int study_timer = 0x7f0e013a;

  public static final int study_to_auto = 0x7f0e013b;

  public static final int study_volume = 0x7f0e013c;

  public static final int subscribe_one_please = 0x7f0e013d;

  public static final int the_book_name = 0x7f0e013e;

  public static final int the_owner_no_allowed = 0x7f0e013f;

  /**
   * the_search_history_title (0x140) and the_serach_title_hot (0x141) share the_se, then split at
   * the seventh character, a before r.
   */
  public static final int the_search_history_title = 0x7f0e0140;

  public static final int the_serach_title_hot = 0x7f0e0141;

  public static final int the_totle_jishu = 0x7f0e0142;

  public static final int this_year_new = 0x7f0e0143;

  public static final int thounds_pp_hear = 0x7f0e0144;

  public static final int timer_setting = 0x7f0e0145;

  public static final int title_activity_inner_web_view = 0x7f0e0146;

  public static final int to_save_bk = 0x7f0e0147;

  public static final int toast_book_is_sub = 0x7f0e0148;

  public static final int toast_book_is_un_sub = 0x7f0e0149;

  /**
   * toast_has_clean_up (0x14a) precedes toast_history_clear_up (0x14b) since a is lower than i
   * after the shared h. today_hot_recom follows at 0x14c because toa sorts before tod.
   */
  public static final int toast_has_clean_up = 0x7f0e014a;

  public static final int toast_history_clear_up = 0x7f0e014b;

  public static final int today_hot_recom = 0x7f0e014c;

  public static final int total_books_of_author = 0x7f0e014d;

  public static final int unlock_by_video = 0x7f0e014e;

  public static final int unlock_by_video_content = 0x7f0e014f;

  public static final int unlock_by_video_loading = 0x7f0e0150;

  public static final int unlock_by_video_skip = 0x7f0e0151;

  /**
   * Last string entry, index 0x152 = 338, which makes 339 entries counted from zero.
   */
  public static final int welcom_desc = 0x7f0e0152;

  /**
   * Stops instantiation; the class carries constants only.
   */
  private R$string() {
  }
}
