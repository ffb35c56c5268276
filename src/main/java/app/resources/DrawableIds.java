/*
 * Maps drawable names to fixed int constants that other code uses as lookup keys, with no methods
 * or mutable state. Values rise strictly in declaration order and never repeat within this class.
 * None of them equals any value in AnimatorIds, so an int can be told apart by which of the two
 * tables it matches. Runs of consecutive numbers are broken by gaps, so the set is not a
 * contiguous range.
 */
package app.resources;

/**
 * Every field is a compile-time constant, so it can serve as a switch case label. Because all
 * values differ, a switch listing any of them compiles without duplicate labels. Readers get the
 * value inlined, so a changed number reaches only code recompiled against this class.
 */
public final class DrawableIds {
  /**
   * This is the smallest value in the class. The run from here to
   * abc_spinner_textfield_background_material at 2131230801 has no gaps: 63 fields cover
   * 2131230739 through 2131230801.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230739;

  public static final int abc_action_bar_item_background_material = 2131230740;

  public static final int abc_btn_borderless_material = 2131230741;

  public static final int abc_btn_check_material = 2131230742;

  public static final int abc_btn_check_material_anim = 2131230743;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230744;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230745;

  public static final int abc_btn_colored_material = 2131230746;

  public static final int abc_btn_default_mtrl_shape = 2131230747;

  public static final int abc_btn_radio_material = 2131230748;

  public static final int abc_btn_radio_material_anim = 2131230749;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230750;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230751;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230752;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230753;

  public static final int abc_cab_background_internal_bg = 2131230754;

  public static final int abc_cab_background_top_material = 2131230755;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230756;

  public static final int abc_control_background_material = 2131230757;

  public static final int abc_dialog_material_background = 2131230758;

  public static final int abc_edit_text_material = 2131230759;

  public static final int abc_ic_ab_back_material = 2131230760;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230761;

  public static final int abc_ic_clear_material = 2131230762;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230763;

  public static final int abc_ic_go_search_api_material = 2131230764;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230765;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230766;

  public static final int abc_ic_menu_overflow_material = 2131230767;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230768;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230769;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230770;

  public static final int abc_ic_search_api_material = 2131230771;

  public static final int abc_ic_voice_search_api_material = 2131230772;

  public static final int abc_item_background_holo_dark = 2131230773;

  public static final int abc_item_background_holo_light = 2131230774;

  public static final int abc_list_divider_material = 2131230775;

  public static final int abc_list_divider_mtrl_alpha = 2131230776;

  public static final int abc_list_focused_holo = 2131230777;

  public static final int abc_list_longpressed_holo = 2131230778;

  public static final int abc_list_pressed_holo_dark = 2131230779;

  public static final int abc_list_pressed_holo_light = 2131230780;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230781;

  public static final int abc_list_selector_background_transition_holo_light = 2131230782;

  public static final int abc_list_selector_disabled_holo_dark = 2131230783;

  public static final int abc_list_selector_disabled_holo_light = 2131230784;

  public static final int abc_list_selector_holo_dark = 2131230785;

  public static final int abc_list_selector_holo_light = 2131230786;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230787;

  public static final int abc_popup_background_mtrl_mult = 2131230788;

  public static final int abc_ratingbar_indicator_material = 2131230789;

  public static final int abc_ratingbar_material = 2131230790;

  public static final int abc_ratingbar_small_material = 2131230791;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230792;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230793;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230794;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230795;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230796;

  public static final int abc_seekbar_thumb_material = 2131230797;

  public static final int abc_seekbar_tick_mark_material = 2131230798;

  public static final int abc_seekbar_track_material = 2131230799;

  public static final int abc_spinner_mtrl_am_alpha = 2131230800;

  public static final int abc_spinner_textfield_background_material = 2131230801;

  /**
   * Jumps from 2131230801 to 2131230804, so 2131230802 and 2131230803 belong to no field here;
   * lookups must not assume neighbours differ by one.
   */
  public static final int abc_switch_thumb_material = 2131230804;

  public static final int abc_switch_track_mtrl_alpha = 2131230805;

  public static final int abc_tab_indicator_material = 2131230806;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230807;

  public static final int abc_text_cursor_material = 2131230808;

  /**
   * Jumps from 2131230808 to 2131230812, leaving 2131230809 through 2131230811 unused by this
   * class.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230812;

  public static final int abc_textfield_default_mtrl_alpha = 2131230813;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230814;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230815;

  public static final int abc_textfield_search_material = 2131230816;

  public static final int abc_vector_test = 2131230817;

  /**
   * Jumps from 2131230817 to 2131230825; the seven values in between match no field.
   */
  public static final int avd_hide_password = 2131230825;

  public static final int avd_show_password = 2131230826;

  /**
   * Here 2131230830 through 2131230833 form a run of four, and the radio entries below resume at
   * 2131230836, skipping 2131230834 and 2131230835.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230830;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230831;

  public static final int btn_checkbox_unchecked_mtrl = 2131230832;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230833;

  public static final int btn_radio_off_mtrl = 2131230836;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230837;

  public static final int btn_radio_on_mtrl = 2131230838;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230839;

  /**
   * Jumps from 2131230839 to 2131230850, so the ten values 2131230840 through 2131230849 appear in
   * neither this class nor AnimatorIds.
   */
  public static final int design_fab_background = 2131230850;

  public static final int design_ic_visibility = 2131230851;

  public static final int design_ic_visibility_off = 2131230852;

  public static final int design_password_eye = 2131230853;

  public static final int design_snackbar_background = 2131230854;

  /**
   * Jumps from 2131230854 to 2131230869, and the next field jumps again to 2131230886, skipping
   * the sixteen values 2131230870 through 2131230885.
   */
  public static final int ic_clock_black_24dp = 2131230869;

  public static final int ic_keyboard_black_24dp = 2131230886;

  /**
   * Here 2131230890 through 2131230893 run without gaps; the material entries below start at
   * 2131230928, so the 34 values from 2131230894 to 2131230927 are unused.
   */
  public static final int ic_mtrl_checked_circle = 2131230890;

  public static final int ic_mtrl_chip_checked_black = 2131230891;

  public static final int ic_mtrl_chip_checked_circle = 2131230892;

  public static final int ic_mtrl_chip_close_circle = 2131230893;

  /**
   * Here begins a gap-free run of ten, 2131230928 through 2131230937, ending at
   * material_ic_menu_arrow_up_black_24dp.
   */
  public static final int material_cursor_drawable = 2131230928;

  public static final int material_ic_calendar_black_24dp = 2131230929;

  public static final int material_ic_clear_black_24dp = 2131230930;

  public static final int material_ic_edit_black_24dp = 2131230931;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230932;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131230933;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131230934;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131230935;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131230936;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131230937;

  /**
   * Jumps from 2131230937 to 2131230940; 2131230938 and 2131230939 match no field. The run then
   * continues unbroken to 2131230949.
   */
  public static final int mtrl_dialog_background = 2131230940;

  public static final int mtrl_dropdown_arrow = 2131230941;

  public static final int mtrl_ic_arrow_drop_down = 2131230942;

  public static final int mtrl_ic_arrow_drop_up = 2131230943;

  public static final int mtrl_ic_cancel = 2131230944;

  public static final int mtrl_ic_error = 2131230945;

  public static final int mtrl_navigation_bar_item_background = 2131230946;

  public static final int mtrl_popupmenu_background = 2131230947;

  public static final int mtrl_popupmenu_background_dark = 2131230948;

  public static final int mtrl_tabs_default_indicator = 2131230949;

  /**
   * Skips only 2131230950, then runs unbroken through notify_panel_notification_icon_bg at
   * 2131230963, thirteen consecutive values.
   */
  public static final int navigation_empty_icon = 2131230951;

  public static final int notification_action_background = 2131230952;

  public static final int notification_bg = 2131230953;

  public static final int notification_bg_low = 2131230954;

  public static final int notification_bg_low_normal = 2131230955;

  public static final int notification_bg_low_pressed = 2131230956;

  public static final int notification_bg_normal = 2131230957;

  public static final int notification_bg_normal_pressed = 2131230958;

  public static final int notification_icon_background = 2131230959;

  public static final int notification_template_icon_bg = 2131230960;

  public static final int notification_template_icon_low_bg = 2131230961;

  public static final int notification_tile_bg = 2131230962;

  public static final int notify_panel_notification_icon_bg = 2131230963;

  /**
   * Jumps from 2131230963 to 2131230969, leaving five values unused, and then the last three
   * fields run consecutively.
   */
  public static final int test_custom_background = 2131230969;

  public static final int tooltip_frame_dark = 2131230970;

  /**
   * At 2131230971 this is the largest value in the class. A new entry added after it keeps the
   * ascending order only if its value is above 2131230971.
   */
  public static final int tooltip_frame_light = 2131230971;
}
