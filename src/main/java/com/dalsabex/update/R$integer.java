/*
 * Holds 15 int compile-time constants, from 0x7f0a0000 to 0x7f0a0013, all in the 0x7f0a range.
 * Their values ascend in name order.
 */
package com.dalsabex.update;

public final class R$integer {
  public static final int abc_config_activityDefaultDur = 0x7f0a0000;

  public static final int abc_config_activityShortDur = 0x7f0a0001;

  public static final int app_bar_elevation_anim_duration = 0x7f0a0002;

  public static final int bottom_sheet_slide_duration = 0x7f0a0003;

  public static final int cancel_button_image_alpha = 0x7f0a0004;

  public static final int config_tooltipAnimTime = 0x7f0a0005;

  /**
   * 0x7f0a0006 to 0x7f0a000a are not declared in the class, so the values jump from 0x7f0a0005 to
   * 0x7f0a000b here.
   */
  public static final int design_snackbar_text_max_lines = 0x7f0a000b;

  public static final int design_tab_indicator_anim_duration_ms = 0x7f0a000c;

  public static final int hide_password_duration = 0x7f0a000d;

  public static final int mtrl_btn_anim_delay_ms = 0x7f0a000e;

  public static final int mtrl_btn_anim_duration_ms = 0x7f0a000f;

  public static final int mtrl_chip_anim_duration = 0x7f0a0010;

  public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0a0011;

  public static final int show_password_duration = 0x7f0a0012;

  public static final int status_bar_notification_info_maxnum = 0x7f0a0013;
}
