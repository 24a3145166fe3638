/*
 * Integer constants naming view id resources in the same 0xPPTTEEEE form, with package 0x7f and
 * type 0x05. Names are listed in sorted order but their entry indexes are not, so a neighbor in
 * this list is not a neighbor by value. The lowest value is wrap_content at 0x7f050000 and the
 * highest is slidingmenumain at 0x7f05008e. Each value has to equal the id the resource table
 * gives that name, because lookups by id compare plain ints.
 */
package ir.zallario.smsbank.shekarestan;

public final class IdRes {
  /**
   * Shows that the index order differs from the name order: abs__action_bar has 0x25 (37), while
   * abs__action_bar_container, listed next, has the lower 0x24 (36).
   */
  public static final int abs__action_bar = 0x7f050025;
  public static final int abs__action_bar_container = 0x7f050024;
  public static final int abs__action_bar_subtitle = 0x7f050016;
  public static final int abs__action_bar_title = 0x7f050015;
  public static final int abs__action_context_bar = 0x7f050026;
  public static final int abs__action_menu_divider = 0x7f05000c;
  public static final int abs__action_menu_presenter = 0x7f05000d;
  public static final int abs__action_mode_bar = 0x7f05002a;
  public static final int abs__action_mode_bar_stub = 0x7f050029;
  public static final int abs__action_mode_close_button = 0x7f050019;
  public static final int abs__activity_chooser_view_content = 0x7f05001a;
  public static final int abs__checkbox = 0x7f050021;
  public static final int abs__content = 0x7f050027;
  public static final int abs__default_activity_button = 0x7f05001d;
  public static final int abs__expand_activities_button = 0x7f05001b;
  /**
   * abs__home has index 0x0a (10) and abs__up has 0x0b (11), so these two are adjacent by value
   * even though they sit far apart in the list.
   */
  public static final int abs__home = 0x7f05000a;
  public static final int abs__icon = 0x7f05001f;
  public static final int abs__image = 0x7f05001c;
  public static final int abs__imageButton = 0x7f050017;
  public static final int abs__list_item = 0x7f05001e;
  public static final int abs__progress_circular = 0x7f05000e;
  public static final int abs__progress_horizontal = 0x7f05000f;
  public static final int abs__radio = 0x7f050022;
  public static final int abs__search_badge = 0x7f05002d;
  public static final int abs__search_bar = 0x7f05002c;
  public static final int abs__search_button = 0x7f05002e;
  public static final int abs__search_close_btn = 0x7f050033;
  public static final int abs__search_edit_frame = 0x7f05002f;
  public static final int abs__search_go_btn = 0x7f050035;
  public static final int abs__search_mag_icon = 0x7f050030;
  public static final int abs__search_plate = 0x7f050031;
  public static final int abs__search_src_text = 0x7f050032;
  public static final int abs__search_voice_btn = 0x7f050036;
  public static final int abs__shortcut = 0x7f050023;
  public static final int abs__split_action_bar = 0x7f050028;
  public static final int abs__submit_area = 0x7f050034;
  public static final int abs__textButton = 0x7f050018;
  public static final int abs__title = 0x7f050020;
  public static final int abs__up = 0x7f05000b;
  public static final int actionbar_left = 0x7f050037;
  public static final int actionbar_msg = 0x7f050039;
  public static final int actionbar_right = 0x7f05003d;
  public static final int base = 0x7f05004e;
  public static final int btn_actionbar_home = 0x7f05003f;
  public static final int btn_actionbar_msg_align = 0x7f05003a;
  public static final int btn_actionbar_msg_fav = 0x7f05003b;
  public static final int btn_actionbar_msg_share = 0x7f05003c;
  public static final int btn_actionbar_share = 0x7f050038;
  public static final int btn_ad_remove = 0x7f050050;
  public static final int btn_add_images = 0x7f050049;
  public static final int btn_blog = 0x7f050056;
  /**
   * The four btn_buy_ ids span indexes 0x7b through 0x7e. btn_buy_zallario, listed last of them,
   * holds the lowest index, 0x7b, so the values run zallario, bazaar, cando, enter.
   */
  public static final int btn_buy_bazaar = 0x7f05007c;
  public static final int btn_buy_cando = 0x7f05007d;
  public static final int btn_buy_enter = 0x7f05007e;
  public static final int btn_buy_zallario = 0x7f05007b;
  public static final int btn_charge = 0x7f050059;
  public static final int btn_connect = 0x7f050045;
  /**
   * btn_enter at 0x80 follows et_register_code at 0x7f by value, not btn_buy_enter at 0x7e.
   */
  public static final int btn_enter = 0x7f050080;
  public static final int btn_exit = 0x7f05004d;
  public static final int btn_golden_version = 0x7f050074;
  public static final int btn_index = 0x7f050072;
  public static final int btn_make_register_key = 0x7f050048;
  public static final int btn_market_bazaar = 0x7f050044;
  public static final int btn_market_cando = 0x7f050043;
  public static final int btn_market_google_play = 0x7f050042;
  public static final int btn_next = 0x7f050073;
  public static final int btn_order = 0x7f050058;
  public static final int btn_previous = 0x7f050071;
  public static final int btn_read_apps = 0x7f05004b;
  public static final int btn_read_msgs = 0x7f05004a;
  public static final int btn_refresh = 0x7f050082;
  public static final int btn_return = 0x7f05004c;
  public static final int btn_shop = 0x7f05005a;
  public static final int btn_social_facebook = 0x7f050054;
  public static final int btn_social_google_plus = 0x7f050053;
  public static final int btn_social_twitter = 0x7f050055;
  public static final int btn_support = 0x7f050057;
  public static final int btn_title = 0x7f050041;
  /**
   * The nine dialog_msg_ ids fill indexes 0x83 through 0x8b with no gap. By value they run title,
   * txt_title, content, txt_message, progressBar, button, yes, no and cancel, which differs from
   * the order listed here.
   */
  public static final int dialog_msg_btn_cancel = 0x7f05008b;
  public static final int dialog_msg_btn_no = 0x7f05008a;
  public static final int dialog_msg_btn_yes = 0x7f050089;
  public static final int dialog_msg_button = 0x7f050088;
  public static final int dialog_msg_content = 0x7f050085;
  public static final int dialog_msg_progressBar = 0x7f050087;
  public static final int dialog_msg_title = 0x7f050083;
  public static final int dialog_msg_txt_message = 0x7f050086;
  public static final int dialog_msg_txt_title = 0x7f050084;
  /**
   * Mixed-case names sort by character code, so disableHome comes after every dialog_msg_ entry,
   * because 's' sorts after 'a', and its index 0x09 is far below theirs.
   */
  public static final int disableHome = 0x7f050009;
  public static final int edit_query = 0x7f05002b;
  public static final int et_product_key = 0x7f050047;
  public static final int et_register_code = 0x7f05007f;
  public static final int et_username = 0x7f050046;
  /**
   * The frame_ ids are scattered by value: frame_ad is 0x4f, frame_adplace 0x51, and the rest fall
   * between 0x6e and 0x78.
   */
  public static final int frame_ad = 0x7f05004f;
  public static final int frame_adplace = 0x7f050051;
  public static final int frame_buyed = 0x7f050077;
  public static final int frame_empty = 0x7f05006f;
  public static final int frame_free = 0x7f050076;
  public static final int frame_golden_version = 0x7f050070;
  public static final int frame_premium = 0x7f050078;
  public static final int frame_show = 0x7f05006e;
  public static final int fullscreen = 0x7f050013;
  public static final int homeAsUp = 0x7f050006;
  public static final int imageView = 0x7f05008d;
  public static final int left = 0x7f050010;
  /**
   * Uppercase letters sort before lowercase ones, so listMode (0x02) is placed before listView
   * (0x52).
   */
  public static final int listMode = 0x7f050002;
  public static final int listView = 0x7f050052;
  public static final int margin = 0x7f050012;
  public static final int normal = 0x7f050001;
  public static final int progressBar = 0x7f050081;
  public static final int right = 0x7f050011;
  public static final int selected_view = 0x7f050014;
  public static final int showCustom = 0x7f050008;
  public static final int showHome = 0x7f050005;
  public static final int showTitle = 0x7f050007;
  /**
   * Index 0x8e is 142, the highest value in this class.
   */
  public static final int slidingmenumain = 0x7f05008e;
  public static final int tabMode = 0x7f050003;
  public static final int textView = 0x7f05008c;
  public static final int txt_about = 0x7f05006c;
  public static final int txt_actionbar_home = 0x7f050040;
  public static final int txt_actionbar_title = 0x7f05003e;
  public static final int txt_app_id = 0x7f050060;
  public static final int txt_app_name = 0x7f050061;
  public static final int txt_app_register_state = 0x7f050064;
  public static final int txt_app_version = 0x7f050062;
  public static final int txt_charge = 0x7f05006a;
  public static final int txt_device_code = 0x7f05005e;
  public static final int txt_device_code_type = 0x7f05005f;
  public static final int txt_device_name = 0x7f05005d;
  public static final int txt_favorite = 0x7f050067;
  public static final int txt_golden_version = 0x7f050069;
  public static final int txt_help = 0x7f05006d;
  public static final int txt_list = 0x7f050066;
  public static final int txt_os = 0x7f05005b;
  public static final int txt_os_version = 0x7f05005c;
  public static final int txt_publisher = 0x7f050063;
  public static final int txt_register_code = 0x7f05007a;
  public static final int txt_search = 0x7f050068;
  public static final int txt_shop = 0x7f05006b;
  public static final int txt_title = 0x7f050065;
  public static final int txt_username = 0x7f050079;
  public static final int useLogo = 0x7f050004;
  public static final int webView = 0x7f050075;
  /**
   * Listed last by name, but its index 0x0000 is the lowest, so its full value is 0x7f050000.
   */
  public static final int wrap_content = 0x7f050000;
}
