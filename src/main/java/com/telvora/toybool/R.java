package com.telvora.toybool;

public final class R {
  private R() {}

  public static final class attr {
    public static final int deIcon=0x7f010142;

    public static final int inIcon=0x7f0101e1;

    public static final int max=0x7f01028a;

    public static final int min=0x7f0102a9;

    public static final int progressDrawable=0x7f010318;

    public static final int suffix=0x7f0103c2;

    private attr() {}
  }

  public static final class color {
    public static final int black=0x7f050022;

    public static final int blue=0x7f050025;

    public static final int blue_thin=0x7f050026;

    public static final int colorPrimary=0x7f050035;

    public static final int colorPrimaryVariant=0x7f050037;

    public static final int colorSecondary=0x7f050038;

    public static final int colorSecondaryVariant=0x7f050039;

    public static final int divider=0x7f050064;

    public static final int gray_deep=0x7f05006a;

    public static final int green=0x7f05006d;

    public static final int ic_launcher_background=0x7f050070;

    public static final int imgBg=0x7f050071;

    public static final int purple_200=0x7f0500d9;

    public static final int red=0x7f0500db;

    public static final int select=0x7f0500e2;

    public static final int white=0x7f0500ed;

    public static final int yellow=0x7f0500ef;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin=0x7f060052;

    public static final int activity_vertical_margin=0x7f060053;

    private dimen() {}
  }

  public static final class drawable {
    public static final int divider=0x7f070070;

    public static final int ic_arrow1=0x7f070071;

    public static final int ic_arrow_blue=0x7f070072;

    public static final int ic_arrow_green=0x7f070073;

    public static final int ic_arrow_red=0x7f070074;

    public static final int ic_arrow_withe=0x7f070075;

    public static final int ic_arrow_yellow=0x7f070076;

    public static final int ic_audio_next=0x7f070077;

    public static final int ic_audio_next_press=0x7f070078;

    public static final int ic_audio_stop=0x7f070079;

    public static final int ic_audio_stop_press=0x7f07007a;

    public static final int ic_bgm=0x7f07007b;

    public static final int ic_blaster=0x7f07007c;

    public static final int ic_ble=0x7f07007d;

    public static final int ic_clash=0x7f070080;

    public static final int ic_color=0x7f070082;

    public static final int ic_color_palette=0x7f070083;

    public static final int ic_de_blue=0x7f070084;

    public static final int ic_de_green=0x7f070085;

    public static final int ic_de_red=0x7f070086;

    public static final int ic_de_yellow=0x7f070087;

    public static final int ic_decrease=0x7f070088;

    public static final int ic_decrease_press=0x7f070089;

    public static final int ic_delete=0x7f07008a;

    public static final int ic_drag=0x7f07008b;

    public static final int ic_exit=0x7f07008c;

    public static final int ic_force=0x7f07008d;

    public static final int ic_in_blue=0x7f07008e;

    public static final int ic_in_green=0x7f07008f;

    public static final int ic_in_red=0x7f070090;

    public static final int ic_in_yellow=0x7f070091;

    public static final int ic_increase=0x7f070092;

    public static final int ic_increase_press=0x7f070093;

    public static final int ic_launcher_background=0x7f070095;

    public static final int ic_logo=0x7f070096;

    public static final int ic_logo_top=0x7f070097;

    public static final int ic_lookup=0x7f070098;

    public static final int ic_lookup_close=0x7f070099;

    public static final int ic_lookup_open=0x7f07009a;

    public static final int ic_main_balde=0x7f07009b;

    public static final int ic_main_data=0x7f07009c;

    public static final int ic_main_move=0x7f07009d;

    public static final int ic_main_setting=0x7f07009e;

    public static final int ic_main_sound=0x7f07009f;

    public static final int ic_melt=0x7f0700a0;

    public static final int ic_melt_close=0x7f0700a1;

    public static final int ic_melt_open=0x7f0700a2;

    public static final int ic_nodata=0x7f0700a7;

    public static final int ic_paly=0x7f0700a8;

    public static final int ic_play=0x7f0700a9;

    public static final int ic_play_blue_down=0x7f0700aa;

    public static final int ic_play_blue_up=0x7f0700ab;

    public static final int ic_play_green_down=0x7f0700ac;

    public static final int ic_play_green_up=0x7f0700ad;

    public static final int ic_play_red_down=0x7f0700ae;

    public static final int ic_play_red_up=0x7f0700af;

    public static final int ic_play_yellow_down=0x7f0700b0;

    public static final int ic_play_yellow_up=0x7f0700b1;

    public static final int ic_select=0x7f0700b2;

    public static final int ic_small_select=0x7f0700b3;

    public static final int ic_stab=0x7f0700b4;

    public static final int ic_stop=0x7f0700b5;

    public static final int ic_stop1=0x7f0700b6;

    public static final int ic_swing=0x7f0700b7;

    public static final int ic_title_bar_back_normal=0x7f0700b8;

    public static final int ic_title_bar_back_pressed=0x7f0700b9;

    public static final int ic_turn_off=0x7f0700ba;

    public static final int ic_turn_on=0x7f0700bb;

    public static final int ic_unselect=0x7f0700bc;

    public static final int ic_welcome=0x7f0700bd;

    public static final int seekbar_blue=0x7f0700eb;

    public static final int seekbar_green=0x7f0700ec;

    public static final int seekbar_red=0x7f0700ed;

    public static final int seekbar_thumb=0x7f0700ee;

    public static final int seekbar_yellow=0x7f0700ef;

    public static final int selector_audio_next=0x7f0700f0;

    public static final int selector_audio_stop=0x7f0700f1;

    public static final int selector_button=0x7f0700f2;

    public static final int selector_button_blue=0x7f0700f3;

    public static final int selector_decrease=0x7f0700f4;

    public static final int selector_increase=0x7f0700f5;

    public static final int selector_start=0x7f0700f6;

    public static final int selector_toolbar_back=0x7f0700f7;

    public static final int shape_btn_normal=0x7f0700fb;

    public static final int shape_btn_normal_deep=0x7f0700fc;

    public static final int shape_btn_normal_light=0x7f0700fd;

    public static final int shape_btn_normal_nopadding=0x7f0700fe;

    public static final int shape_btn_select=0x7f0700ff;

    public static final int shape_circle_blue=0x7f070100;

    public static final int shape_circle_gray=0x7f070101;

    public static final int shape_item_bg=0x7f070102;

    public static final int shape_rect_blue=0x7f070103;

    public static final int shape_rect_blue_r15=0x7f070104;

    public static final int shape_rect_green=0x7f070105;

    public static final int shape_rect_red=0x7f070106;

    public static final int shape_rect_white_r15=0x7f070107;

    public static final int shape_rect_yellow=0x7f070108;

    public static final int web_progress_bar_states=0x7f07010e;

    private drawable() {}
  }

  public static final class id {
    public static final int apb_light_length=0x7f08006a;

    public static final int apb_off_speed=0x7f08006b;

    public static final int apb_open_speed=0x7f08006c;

    public static final int brightnessSlide=0x7f08007f;

    public static final int btn_bool=0x7f080082;

    public static final int btn_clash=0x7f080083;

    public static final int btn_color_down=0x7f080084;

    public static final int btn_color_up=0x7f080085;

    public static final int btn_delete=0x7f080086;

    public static final int btn_download=0x7f080087;

    public static final int btn_editor=0x7f080088;

    public static final int btn_hum=0x7f080089;

    public static final int btn_login=0x7f08008a;

    public static final int btn_look=0x7f08008b;

    public static final int btn_montion=0x7f08008c;

    public static final int btn_preview=0x7f08008d;

    public static final int btn_rain_light=0x7f08008e;

    public static final int btn_reset=0x7f08008f;

    public static final int btn_reset_all=0x7f080090;

    public static final int btn_search=0x7f080091;

    public static final int btn_send=0x7f080092;

    public static final int btn_soft_reset=0x7f080093;

    public static final int btn_stable=0x7f080094;

    public static final int btn_swing_light=0x7f080095;

    public static final int btn_swng=0x7f080096;

    public static final int btn_unstable=0x7f080097;

    public static final int btn_use=0x7f08009b;

    public static final int btn_version=0x7f080098;

    public static final int btn_volume_down=0x7f080099;

    public static final int btn_volume_up=0x7f08009a;

    public static final int colorPickerView=0x7f0800b8;

    public static final int container=0x7f0800bd;

    public static final int et_account=0x7f0800f8;

    public static final int et_order=0x7f0800f9;

    public static final int et_psd=0x7f0800fa;

    public static final int fl_right=0x7f080106;

    public static final int ic_color=0x7f08011c;

    public static final int iv_back=0x7f08012b;

    public static final int iv_blade=0x7f08012c;

    public static final int iv_blade_effect_down=0x7f08012d;

    public static final int iv_blade_effect_up=0x7f08012e;

    public static final int iv_ble=0x7f08012f;

    public static final int iv_boot_effect_down=0x7f080130;

    public static final int iv_boot_effect_up=0x7f080131;

    public static final int iv_color=0x7f080132;

    public static final int iv_data=0x7f080133;

    public static final int iv_decrease=0x7f080134;

    public static final int iv_delete=0x7f080135;

    public static final int iv_exit=0x7f080136;

    public static final int iv_increase=0x7f080137;

    public static final int iv_logo=0x7f080138;

    public static final int iv_lookup=0x7f080139;

    public static final int iv_mark=0x7f08013a;

    public static final int iv_melt=0x7f08013b;

    public static final int iv_next=0x7f08013c;

    public static final int iv_ok=0x7f08013d;

    public static final int iv_play=0x7f08013e;

    public static final int iv_saber=0x7f08013f;

    public static final int iv_select=0x7f080140;

    public static final int iv_setup=0x7f080141;

    public static final int iv_sound=0x7f080142;

    public static final int iv_sound_font_down=0x7f080143;

    public static final int iv_sound_font_up=0x7f080144;

    public static final int iv_start=0x7f080145;

    public static final int iv_stop=0x7f080146;

    public static final int iv_toolbar_right_img=0x7f080148;

    public static final int ll_bgm=0x7f080158;

    public static final int ll_blaster=0x7f080159;

    public static final int ll_clash=0x7f08015a;

    public static final int ll_drag=0x7f08015b;

    public static final int ll_force=0x7f08015c;

    public static final int ll_func=0x7f08015d;

    public static final int ll_melt=0x7f08015e;

    public static final int ll_stab=0x7f080160;

    public static final int ll_swing=0x7f080161;

    public static final int loading_tips=0x7f080169;

    public static final int logo=0x7f08016a;

    public static final int mark=0x7f08016b;

    public static final int pb_foc=0x7f0801d6;

    public static final int pb_hum=0x7f0801d7;

    public static final int pb_light_length=0x7f0801d8;

    public static final int pb_sensor_drag=0x7f0801d9;

    public static final int pb_sensor_force=0x7f0801da;

    public static final int pb_sensor_melt=0x7f0801db;

    public static final int pb_sensor_off=0x7f0801dc;

    public static final int pb_sensor_open=0x7f0801dd;

    public static final int pb_sensor_swing=0x7f0801de;

    public static final int pb_swing=0x7f0801df;

    public static final int pb_whole=0x7f0801e0;

    public static final int progressBar=0x7f0801e6;

    public static final int progress_bar=0x7f0801e7;

    public static final int recycler_view=0x7f0801ed;

    public static final int rl_blade_color=0x7f0801f3;

    public static final int rl_blade_effect=0x7f0801f4;

    public static final int rl_ble=0x7f0801f5;

    public static final int rl_boot_effect=0x7f0801f6;

    public static final int rl_data=0x7f0801f7;

    public static final int rl_lookup=0x7f0801f8;

    public static final int rl_saber=0x7f0801f9;

    public static final int rl_sound=0x7f0801fa;

    public static final int rl_sound_font=0x7f0801fb;

    public static final int rl_switch_volume=0x7f0801fc;

    public static final int root=0x7f0801fd;

    public static final int sb_blade=0x7f080205;

    public static final int sb_boot=0x7f080206;

    public static final int sb_color=0x7f080207;

    public static final int sb_sound=0x7f080208;

    public static final int sb_volume=0x7f080209;

    public static final int scrollView=0x7f08020f;

    public static final int smart_layout=0x7f080228;

    public static final int tab=0x7f08024b;

    public static final int title=0x7f080270;

    public static final int toolbar=0x7f080274;

    public static final int toolbar_left=0x7f080275;

    public static final int tv_address=0x7f080281;

    public static final int tv_blade_first=0x7f080282;

    public static final int tv_blade_title=0x7f080283;

    public static final int tv_bool=0x7f080284;

    public static final int tv_boot_title=0x7f080285;

    public static final int tv_cancel=0x7f080286;

    public static final int tv_color_res=0x7f080287;

    public static final int tv_color_tip=0x7f080288;

    public static final int tv_content=0x7f080289;

    public static final int tv_data_first=0x7f08028a;

    public static final int tv_desc=0x7f08028b;

    public static final int tv_effect_color=0x7f08028c;

    public static final int tv_exit=0x7f08028d;

    public static final int tv_hum=0x7f08028e;

    public static final int tv_name=0x7f08028f;

    public static final int tv_result=0x7f080291;

    public static final int tv_saber_first=0x7f080292;

    public static final int tv_sound_first=0x7f080293;

    public static final int tv_sound_title=0x7f080294;

    public static final int tv_swing=0x7f080295;

    public static final int tv_title=0x7f080297;

    public static final int tv_toolbar_left=0x7f080298;

    public static final int tv_toolbar_right=0x7f080299;

    public static final int tv_toolbar_sub_right=0x7f08029a;

    public static final int tv_toolbar_title=0x7f08029b;

    public static final int tv_value=0x7f08029c;

    public static final int tv_version=0x7f08029d;

    public static final int tv_volume_title=0x7f08029e;

    public static final int tv_whole=0x7f08029f;

    public static final int view_pager=0x7f0802ae;

    public static final int web_view=0x7f0802b5;

    private id() {}
  }

  public static final class layout {
    public static final int activity_action_move=0x7f0b001c;

    public static final int activity_audio=0x7f0b001d;

    public static final int activity_base_title=0x7f0b001e;

    public static final int activity_blade_effect=0x7f0b001f;

    public static final int activity_bool_connect=0x7f0b0020;

    public static final int activity_command=0x7f0b0021;

    public static final int activity_effect_editor=0x7f0b0022;

    public static final int activity_factory_reset=0x7f0b0023;

    public static final int activity_light=0x7f0b0024;

    public static final int activity_login=0x7f0b0025;

    public static final int activity_main=0x7f0b0026;

    public static final int activity_param_adjust=0x7f0b0027;

    public static final int activity_preview=0x7f0b0028;

    public static final int activity_welcome=0x7f0b0029;

    public static final int adapter_audio=0x7f0b002a;

    public static final int adapter_blade_effect=0x7f0b002b;

    public static final int adapter_bool_search=0x7f0b002c;

    public static final int adapter_empty=0x7f0b002d;

    public static final int adapter_local_effect=0x7f0b002e;

    public static final int fragment_audio_look=0x7f0b0043;

    public static final int fragment_blade_effect=0x7f0b0044;

    public static final int fragment_color_pick=0x7f0b0045;

    public static final int fragment_connect=0x7f0b0046;

    public static final int fragment_light_look=0x7f0b0047;

    public static final int fragment_local_effect=0x7f0b0048;

    public static final int layout_custom_progress_dialog_view=0x7f0b0049;

    public static final int layout_title_bar=0x7f0b0050;

    public static final int view_amount=0x7f0b00aa;

    public static final int view_progress_bar=0x7f0b00ab;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher=0x7f0c0000;

    public static final int ic_launcher_foreground=0x7f0c0001;

    public static final int ic_launcher_round=0x7f0c0002;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name=0x7f0e001c;

    public static final int bgm=0x7f0e001e;

    public static final int blade=0x7f0e001f;

    public static final int blade_effect_control=0x7f0e0020;

    public static final int blade_effects=0x7f0e0021;

    public static final int blaster=0x7f0e0022;

    public static final int ble_connect_tip=0x7f0e0023;

    public static final int ble_disconnect=0x7f0e0024;

    public static final int blst=0x7f0e0025;

    public static final int bluetooth_connected=0x7f0e0026;

    public static final int bluetooth_connecting=0x7f0e0027;

    public static final int bluetooth_name=0x7f0e0028;

    public static final int bluetooth_not_supported=0x7f0e0029;

    public static final int bluetooth_scanning=0x7f0e002a;

    public static final int bluetooth_search=0x7f0e002b;

    public static final int cancel=0x7f0e0032;

    public static final int change_color=0x7f0e0033;

    public static final int clash=0x7f0e0038;

    public static final int clash_off=0x7f0e0039;

    public static final int clash_on=0x7f0e003a;

    public static final int close_tip=0x7f0e003e;

    public static final int clsh=0x7f0e003f;

    public static final int color_palette=0x7f0e0040;

    public static final int connect_fail_please_try_again=0x7f0e0041;

    public static final int control=0x7f0e0042;

    public static final int data=0x7f0e0043;

    public static final int data_modify=0x7f0e0044;

    public static final int delete=0x7f0e0046;

    public static final int delete_error=0x7f0e0047;

    public static final int delete_file=0x7f0e0048;

    public static final int delete_tip=0x7f0e0049;

    public static final int download_fail=0x7f0e004a;

    public static final int downloading=0x7f0e004b;

    public static final int drag=0x7f0e004c;

    public static final int editor=0x7f0e004d;

    public static final int editor_new_one=0x7f0e004e;

    public static final int effect=0x7f0e004f;

    public static final int effect_zero_color=0x7f0e0050;

    public static final int enter_account=0x7f0e0051;

    public static final int enter_password=0x7f0e0052;

    public static final int exit=0x7f0e0054;

    public static final int failure=0x7f0e0058;

    public static final int file_downloading=0x7f0e0059;

    public static final int file_uploading=0x7f0e005a;

    public static final int font=0x7f0e005b;

    public static final int force=0x7f0e005c;

    public static final int get_code_fail=0x7f0e005d;

    public static final int getting_code=0x7f0e005e;

    public static final int hum=0x7f0e0061;

    public static final int hum_off=0x7f0e0062;

    public static final int hum_on=0x7f0e0063;

    public static final int in_develop=0x7f0e0065;

    public static final int language_en=0x7f0e0069;

    public static final int language_set=0x7f0e006a;

    public static final int language_zh=0x7f0e006b;

    public static final int light_length=0x7f0e006c;

    public static final int local_blade_effects=0x7f0e006d;

    public static final int lockup=0x7f0e006e;

    public static final int login=0x7f0e006f;

    public static final int lookup=0x7f0e0070;

    public static final int main_connect=0x7f0e0071;

    public static final int main_font=0x7f0e0072;

    public static final int max_over_tip=0x7f0e0087;

    public static final int maximum_number_is_exceeded_one_needs_to_be_removed=0x7f0e0088;

    public static final int mcu_version=0x7f0e0089;

    public static final int melt=0x7f0e008a;

    public static final int modify=0x7f0e008b;

    public static final int motion_control_off=0x7f0e008c;

    public static final int motion_control_on=0x7f0e008d;

    public static final int my_blade_effects=0x7f0e00b1;

    public static final int no_more_than_25=0x7f0e00b3;

    public static final int off_speed=0x7f0e00b6;

    public static final int ok=0x7f0e00b7;

    public static final int open_speed=0x7f0e00b9;

    public static final int para_hum=0x7f0e00ba;

    public static final int para_swing=0x7f0e00bb;

    public static final int para_total=0x7f0e00bc;

    public static final int perform_this_operation_to_restore_the_optical_effect_factory_settings=0x7f0e00c2;

    public static final int permission_grant=0x7f0e00c3;

    public static final int play=0x7f0e00c4;

    public static final int please_connect_your_bluetooth_device_first=0x7f0e00c5;

    public static final int please_turn_on_the_bluetooth_module_first=0x7f0e00c6;

    public static final int preview=0x7f0e00c7;

    public static final int public_blade_effects=0x7f0e00c8;

    public static final int rain_light_off=0x7f0e00c9;

    public static final int rain_light_on=0x7f0e00ca;

    public static final int restore_settings=0x7f0e00cd;

    public static final int saber=0x7f0e00ce;

    public static final int sdk_full_tip=0x7f0e00cf;

    public static final int search=0x7f0e00d0;

    public static final int selection=0x7f0e00d3;

    public static final int sen_drag=0x7f0e00d4;

    public static final int sen_foc=0x7f0e00d5;

    public static final int sen_force=0x7f0e00d6;

    public static final int sen_melt=0x7f0e00d7;

    public static final int sen_off=0x7f0e00d8;

    public static final int sen_open=0x7f0e00d9;

    public static final int sen_swing=0x7f0e00da;

    public static final int sensitivity=0x7f0e00db;

    public static final int set_mtu_error=0x7f0e00dc;

    public static final int setup=0x7f0e00dd;

    public static final int show_style=0x7f0e00de;

    public static final int sound=0x7f0e00df;

    public static final int sound_download_tip=0x7f0e00e0;

    public static final int sound_drag=0x7f0e00e1;

    public static final int sound_font=0x7f0e00e2;

    public static final int sound_in=0x7f0e00e3;

    public static final int sound_melt=0x7f0e00e4;

    public static final int sound_out=0x7f0e00e5;

    public static final int stab=0x7f0e00ef;

    public static final int star=0x7f0e00f0;

    public static final int successful=0x7f0e00f2;

    public static final int swing=0x7f0e00f3;

    public static final int swing_light_off=0x7f0e00f4;

    public static final int swing_light_on=0x7f0e00f5;

    public static final int swing_off=0x7f0e00f6;

    public static final int swing_on=0x7f0e00f7;

    public static final int swingh=0x7f0e00f8;

    public static final int swingl=0x7f0e00f9;

    public static final int switch_blade_color=0x7f0e00fa;

    public static final int switch_blade_effect=0x7f0e00fb;

    public static final int switch_boot_effect=0x7f0e00fc;

    public static final int switch_sound_font=0x7f0e00fd;

    public static final int switch_volume=0x7f0e00fe;

    public static final int the_saber_will_restart_after_downloading=0x7f0e0101;

    public static final int track=0x7f0e0103;

    public static final int unstar=0x7f0e0104;

    public static final int upload=0x7f0e0105;

    public static final int upload_cancel=0x7f0e0106;

    public static final int upload_fail=0x7f0e0107;

    public static final int upload_readme_fail=0x7f0e0108;

    public static final int upload_readme_file=0x7f0e0109;

    public static final int uploading=0x7f0e010a;

    public static final int volume_adjustments=0x7f0e010b;

    public static final int warning_the_file_will_be_deleted_from_the_sdcard_and_cannot_be_restored=0x7f0e010c;

    public static final int yes=0x7f0e010d;

    private string() {}
  }

  public static final class style {
    public static final int NormalButtonStyle=0x7f0f0106;

    public static final int NormalTextViewStyle=0x7f0f0108;

    public static final int Theme_ToyBool=0x7f0f01f7;

    private style() {}
  }

  public static final class styleable {
    public static final int[] ProgressBar={
      0x7f010142, 0x7f0101e1, 0x7f01028a, 0x7f0102a9,
      0x7f010318, 0x7f0103c2
    };

    public static final int ProgressBar_deIcon=0;

    public static final int ProgressBar_inIcon=1;

    public static final int ProgressBar_max=2;

    public static final int ProgressBar_min=3;

    public static final int ProgressBar_progressDrawable=4;

    public static final int ProgressBar_suffix=5;

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules=0x7f110000;

    public static final int data_extraction_rules=0x7f110001;

    private xml() {}
  }
}
