/*
 * Maps each mipmap image name to the int resource ID that Android calls such as
 * ImageView.setImageResource accept. The 116 IDs run from 0x7f0d0000 to 0x7f0d0073 with no gaps.
 * Entries follow the byte order of their names, not their meaning. An ID splits into a package
 * byte, a type byte and an entry index, so every value here shares package 0x7f and type 0x0d and
 * differs only in its low 16 bits. Callers read the constants directly; there is no state and no
 * call order.
 */
package com.evdeto.maoer;

/**
 * Final with a private constructor, so the class is only a namespace and cannot be subclassed or
 * instantiated. Each field is a static final int with a literal value, which Java treats as a
 * constant variable. The number is copied into each class that reads it when that class compiles,
 * so a class built against an older table keeps the older numbers.
 */
public final class R$mipmap {
  /**
   * Worked split of the first ID: 0x7f0d0000 is package 0x7f, type 0x0d, entry 0x0000, so this
   * name holds index 0 of the 116 mipmap entries.
   */
  public static final int ic_close_sound = 0x7f0d0000;

  /**
   * The ic_ names sort ahead of every icon_ name because the underscore (0x5F) is a lower byte
   * than the letter o (0x6F), which is why ic_notifi_play at entry 4 comes before icon_anchor_off
   * at entry 5.
   */
  public static final int ic_launcher = 0x7f0d0001;

  public static final int ic_maoer_center = 0x7f0d0002;

  public static final int ic_notifi_pause = 0x7f0d0003;

  public static final int ic_notifi_play = 0x7f0d0004;

  public static final int icon_anchor_off = 0x7f0d0005;

  public static final int icon_anchor_on = 0x7f0d0006;

  public static final int icon_arrow_end = 0x7f0d0007;

  public static final int icon_back_press = 0x7f0d0008;

  public static final int icon_bk_init = 0x7f0d0009;

  public static final int icon_checke_disable = 0x7f0d000a;

  public static final int icon_checke_enable = 0x7f0d000b;

  public static final int icon_clean_input = 0x7f0d000c;

  public static final int icon_clear_history = 0x7f0d000d;

  public static final int icon_dark_back = 0x7f0d000e;

  public static final int icon_def_image = 0x7f0d000f;

  public static final int icon_detail_listen = 0x7f0d0010;

  public static final int icon_detail_read = 0x7f0d0011;

  public static final int icon_dialog_end = 0x7f0d0012;

  public static final int icon_download = 0x7f0d0013;

  public static final int icon_eye_begin = 0x7f0d0014;

  public static final int icon_eye_end = 0x7f0d0015;

  public static final int icon_font_duigow = 0x7f0d0016;

  public static final int icon_guide_study_c = 0x7f0d0017;

  public static final int icon_guide_study_e = 0x7f0d0018;

  public static final int icon_guide_study_s = 0x7f0d0019;

  public static final int icon_home_bf = 0x7f0d001a;

  public static final int icon_home_cate = 0x7f0d001b;

  public static final int icon_home_jishu = 0x7f0d001c;

  public static final int icon_home_like = 0x7f0d001d;

  public static final int icon_home_more = 0x7f0d001e;

  public static final int icon_home_nice = 0x7f0d001f;

  public static final int icon_home_rank = 0x7f0d0020;

  public static final int icon_light_small = 0x7f0d0021;

  public static final int icon_load_error = 0x7f0d0022;

  public static final int icon_load_null = 0x7f0d0023;

  public static final int icon_master_pause = 0x7f0d0024;

  public static final int icon_master_play = 0x7f0d0025;

  public static final int icon_master_player_num = 0x7f0d0026;

  public static final int icon_master_rank_new = 0x7f0d0027;

  public static final int icon_master_rank_top1 = 0x7f0d0028;

  public static final int icon_master_rank_top2 = 0x7f0d0029;

  public static final int icon_master_rank_top3 = 0x7f0d002a;

  public static final int icon_music = 0x7f0d002b;

  public static final int icon_music_time = 0x7f0d002c;

  public static final int icon_music_type = 0x7f0d002d;

  public static final int icon_popup_contact = 0x7f0d002e;

  public static final int icon_popup_info = 0x7f0d002f;

  public static final int icon_quick_scroll = 0x7f0d0030;

  public static final int icon_reload = 0x7f0d0031;

  public static final int icon_score_check = 0x7f0d0032;

  public static final int icon_score_mark_f = 0x7f0d0033;

  public static final int icon_score_uncheck = 0x7f0d0034;

  public static final int icon_search_master = 0x7f0d0035;

  public static final int icon_space_four = 0x7f0d0036;

  public static final int icon_space_one = 0x7f0d0037;

  public static final int icon_space_three = 0x7f0d0038;

  public static final int icon_space_two = 0x7f0d0039;

  public static final int icon_speaker = 0x7f0d003a;

  public static final int icon_speaker_chars = 0x7f0d003b;

  /**
   * The numbered speaker icons are not in counting order: eight 0x3c, five 0x3d, four 0x3e, nine
   * 0x40, one 0x41, seven 0x45, six 0x46, three 0x48, two 0x4a. Other speaker names sit in
   * between, so the icon for a number has to be picked by name, not by adding an offset.
   */
  public static final int icon_speaker_eight = 0x7f0d003c;

  public static final int icon_speaker_five = 0x7f0d003d;

  public static final int icon_speaker_four = 0x7f0d003e;

  public static final int icon_speaker_next = 0x7f0d003f;

  public static final int icon_speaker_nine = 0x7f0d0040;

  public static final int icon_speaker_one = 0x7f0d0041;

  public static final int icon_speaker_origin = 0x7f0d0042;

  public static final int icon_speaker_pause = 0x7f0d0043;

  public static final int icon_speaker_pre = 0x7f0d0044;

  public static final int icon_speaker_seven = 0x7f0d0045;

  public static final int icon_speaker_six = 0x7f0d0046;

  public static final int icon_speaker_speed = 0x7f0d0047;

  public static final int icon_speaker_three = 0x7f0d0048;

  public static final int icon_speaker_timer = 0x7f0d0049;

  public static final int icon_speaker_two = 0x7f0d004a;

  public static final int icon_splash_boy_1 = 0x7f0d004b;

  public static final int icon_splash_boy_2 = 0x7f0d004c;

  public static final int icon_splash_girl_1 = 0x7f0d004d;

  public static final int icon_splash_girl_2 = 0x7f0d004e;

  public static final int icon_study_chars = 0x7f0d004f;

  public static final int icon_study_day = 0x7f0d0050;

  public static final int icon_study_down = 0x7f0d0051;

  public static final int icon_study_font = 0x7f0d0052;

  public static final int icon_study_night = 0x7f0d0053;

  public static final int icon_study_other_set = 0x7f0d0054;

  public static final int icon_study_play = 0x7f0d0055;

  public static final int icon_study_style = 0x7f0d0056;

  public static final int icon_sub_before = 0x7f0d0057;

  public static final int icon_sub_finish = 0x7f0d0058;

  public static final int icon_subs_before = 0x7f0d0059;

  public static final int icon_subs_end = 0x7f0d005a;

  public static final int icon_switch_off = 0x7f0d005b;

  public static final int icon_switch_on = 0x7f0d005c;

  public static final int icon_tab_master = 0x7f0d005d;

  public static final int icon_tab_master_un = 0x7f0d005e;

  public static final int icon_tab_subscribe = 0x7f0d005f;

  public static final int icon_tab_subscribe_un = 0x7f0d0060;

  public static final int icon_tab_user = 0x7f0d0061;

  public static final int icon_tab_user_un = 0x7f0d0062;

  public static final int icon_take_my_heart = 0x7f0d0063;

  /**
   * The sixteen reading_animation frames fill 0x64 through 0x73, ordered as text, not as numbers:
   * _1 is 0x64, _10 through _16 are 0x65 to 0x6b, and _2 through _9 are 0x6c to 0x73. Adding 1 to
   * reading_animation_1 therefore gives reading_animation_10, so a frame sequence must list the
   * names explicitly.
   */
  public static final int reading_animation_1 = 0x7f0d0064;

  public static final int reading_animation_10 = 0x7f0d0065;

  public static final int reading_animation_11 = 0x7f0d0066;

  public static final int reading_animation_12 = 0x7f0d0067;

  public static final int reading_animation_13 = 0x7f0d0068;

  public static final int reading_animation_14 = 0x7f0d0069;

  public static final int reading_animation_15 = 0x7f0d006a;

  public static final int reading_animation_16 = 0x7f0d006b;

  public static final int reading_animation_2 = 0x7f0d006c;

  public static final int reading_animation_3 = 0x7f0d006d;

  public static final int reading_animation_4 = 0x7f0d006e;

  public static final int reading_animation_5 = 0x7f0d006f;

  public static final int reading_animation_6 = 0x7f0d0070;

  public static final int reading_animation_7 = 0x7f0d0071;

  public static final int reading_animation_8 = 0x7f0d0072;

  /**
   * Last mipmap entry, index 0x73 = 115, giving 116 entries counted from zero.
   */
  public static final int reading_animation_9 = 0x7f0d0073;

  /**
   * Blocks instantiation; the class exists only to carry the ID constants.
   */
  private R$mipmap() {
  }
}
