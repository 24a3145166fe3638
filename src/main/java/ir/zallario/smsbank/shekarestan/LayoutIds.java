/*
 * Holds integer ids for layout resources as named constants, one per layout, with no behaviour of
 * its own. The values run consecutively from 2130903040 to 2130903086, one step per line in
 * declaration order, so the 47 entries occupy a contiguous block.
 */
package ir.zallario.smsbank.shekarestan;

/**
 * Final with only static constants, so it is used purely through its fields and never subclassed.
 */
public final class LayoutIds {
	/**
	 * Entries with the abs__ prefix come first and hold the lowest values of the block, 2130903040
	 * through 2130903060.
	 */
	public static final int abs__action_bar_home = 2130903040;
	public static final int abs__action_bar_tab = 2130903041;
	public static final int abs__action_bar_tab_bar_view = 2130903042;
	public static final int abs__action_bar_title_item = 2130903043;
	public static final int abs__action_menu_item_layout = 2130903044;
	public static final int abs__action_menu_layout = 2130903045;
	public static final int abs__action_mode_bar = 2130903046;
	public static final int abs__action_mode_close_item = 2130903047;
	public static final int abs__activity_chooser_view = 2130903048;
	public static final int abs__activity_chooser_view_list_item = 2130903049;
	public static final int abs__list_menu_item_checkbox = 2130903050;
	public static final int abs__list_menu_item_icon = 2130903051;
	public static final int abs__list_menu_item_radio = 2130903052;
	public static final int abs__popup_menu_item_layout = 2130903053;
	public static final int abs__screen_action_bar = 2130903054;
	public static final int abs__screen_action_bar_overlay = 2130903055;
	public static final int abs__screen_simple = 2130903056;
	public static final int abs__screen_simple_overlay_action_mode = 2130903057;
	public static final int abs__search_dropdown_item_icons_2line = 2130903058;
	public static final int abs__search_view = 2130903059;
	public static final int abs__simple_dropdown_hint = 2130903060;
	public static final int actionbar = 2130903061;
	/**
	 * The activity_ entries follow in alphabetical order, from 2130903062 to 2130903080; names
	 * with a double underscore extend the name of the entry just before them, as the three
	 * activity_messages__ entries do after activity_messages.
	 */
	public static final int activity_about = 2130903062;
	public static final int activity_admin = 2130903063;
	public static final int activity_base = 2130903064;
	public static final int activity_category_list = 2130903065;
	public static final int activity_connect = 2130903066;
	public static final int activity_device_info = 2130903067;
	public static final int activity_help = 2130903068;
	public static final int activity_law = 2130903069;
	public static final int activity_main = 2130903070;
	public static final int activity_messages = 2130903071;
	public static final int activity_messages__empty = 2130903072;
	public static final int activity_messages__golden_version = 2130903073;
	public static final int activity_messages__view = 2130903074;
	public static final int activity_register = 2130903075;
	public static final int activity_register__buyed = 2130903076;
	public static final int activity_register__free = 2130903077;
	public static final int activity_register_enter = 2130903078;
	public static final int activity_splash = 2130903079;
	public static final int activity_webview = 2130903080;
	/**
	 * The remaining entries, ad_view through slidingmenumain, close the block at 2130903086.
	 */
	public static final int ad_view = 2130903081;
	public static final int dialog_msg = 2130903082;
	public static final int item_messagecategory = 2130903083;
	public static final int sherlock_spinner_dropdown_item = 2130903084;
	public static final int sherlock_spinner_item = 2130903085;
	public static final int slidingmenumain = 2130903086;
}
