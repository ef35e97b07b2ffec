package cn.com.ralmevia;

public final class R {

    /**
     * Attribute IDs use type byte 0x01. They are read through the index constants in R$styleable, not
     * looked up one by one.
     */
    public static final class attr {
        /**
         * RoundAngleHeight is entry 4 and RoundAngleWidth is entry 3. R$styleable.RoundAngleImageView
         * relies on that order, with width at index 0 and height at index 1.
         */
        public static final int RoundAngleHeight=0x7f010004;
        public static final int RoundAngleWidth=0x7f010003;
        public static final int isShowRoundCorner=0x7f010002;
        public static final int rightPadding=0x7f010005;
        public static final int roundHeight=0x7f010001;
        public static final int roundWidth=0x7f010000;
    }

    /**
     * Drawable IDs use type byte 0x02 and run from entry 0x00 (already_bind_btn) to 0xb3
     * (xlistview_arrow), 180 entries in all.
     */
    public static final class drawable {
        public static final int already_bind_btn=0x7f020000;
        public static final int back_btn=0x7f020001;
        public static final int bank_add_bg=0x7f020002;
        public static final int bank_bind_bg=0x7f020003;
        public static final int bill_left_bg=0x7f020004;
        public static final int bill_right_bg=0x7f020005;
        public static final int brush_left=0x7f020006;
        public static final int brush_right=0x7f020007;
        public static final int capture=0x7f020008;
        public static final int cash_leave_bg=0x7f020009;
        public static final int check=0x7f02000a;
        public static final int checkbg_select=0x7f02000b;
        public static final int checked_str_color=0x7f02000c;
        public static final int clear_btn=0x7f02000d;
        public static final int clear_edit_noselect=0x7f02000e;
        public static final int clear_edit_selected=0x7f02000f;
        public static final int dialog_bg=0x7f020010;
        public static final int dialog_gray_bg=0x7f020011;
        /**
         * dialog_loading0 and dialog_loading1 are consecutive IDs, and so are loading_01 to loading_07
         * (0x3c to 0x42). Iterating them by adding to the first ID only works while no entry is
         * inserted between them.
         */
        public static final int dialog_loading0=0x7f020012;
        public static final int dialog_loading1=0x7f020013;
        public static final int dialog_red_bg=0x7f020014;
        public static final int dialog_white_bg=0x7f020015;
        public static final int eye_icon_close=0x7f020016;
        public static final int eye_icon_open=0x7f020017;
        public static final int finish_btn=0x7f020018;
        public static final int gantanhao_icon=0x7f020019;
        public static final int green_btn_noselect=0x7f02001a;
        public static final int green_btn_selected=0x7f02001b;
        public static final int green_line=0x7f02001c;
        public static final int history_date_icon=0x7f02001d;
        public static final int history_nulldata_bg=0x7f02001e;
        public static final int home_51park_logo=0x7f02001f;
        public static final int home_android_icon=0x7f020020;
        public static final int home_clear_btn=0x7f020021;
        public static final int home_in_icon=0x7f020022;
        public static final int home_inbg_noselect=0x7f020023;
        public static final int home_inbg_selected=0x7f020024;
        public static final int home_ios_icon=0x7f020025;
        public static final int home_menu_btn=0x7f020026;
        public static final int home_noselect=0x7f020027;
        public static final int home_onlypay_btn=0x7f020028;
        public static final int home_out_icon=0x7f020029;
        public static final int home_outbg_noselect=0x7f02002a;
        public static final int home_outbg_selected=0x7f02002b;
        public static final int home_selected=0x7f02002c;
        public static final int home_slip_black_bg=0x7f02002d;
        public static final int home_slip_red_bg=0x7f02002e;
        public static final int home_slipblock_btn=0x7f02002f;
        public static final int home_timepay_btn=0x7f020030;
        public static final int home_twocode_bg_noselect=0x7f020031;
        public static final int home_twocode_bg_selected=0x7f020032;
        public static final int ic_launcher=0x7f020033;
        public static final int item_bg=0x7f020034;
        public static final int item_btn_noselect=0x7f020035;
        public static final int item_btn_selected=0x7f020036;
        public static final int jiangli_nulldata_icon=0x7f020037;
        public static final int kakalib_scan_ray=0x7f020038;
        /**
         * This is distinct from R$color.line. Passing this ID where a color is expected resolves the
         * wrong resource or fails.
         */
        public static final int line=0x7f020039;
        public static final int load_more_noselect_bg=0x7f02003a;
        public static final int load_more_selected_bg=0x7f02003b;
        public static final int loading_01=0x7f02003c;
        public static final int loading_02=0x7f02003d;
        public static final int loading_03=0x7f02003e;
        public static final int loading_04=0x7f02003f;
        public static final int loading_05=0x7f020040;
        public static final int loading_06=0x7f020041;
        public static final int loading_07=0x7f020042;
        public static final int logo=0x7f020043;
        public static final int message_item_sign=0x7f020044;
        public static final int mine_jiangjin_icon=0x7f020045;
        public static final int mine_paihang_icon=0x7f020046;
        public static final int mine_qiaobao_icon=0x7f020047;
        public static final int mine_yinhang_icon=0x7f020048;
        public static final int more_btn=0x7f020049;
        public static final int more_btn2=0x7f02004a;
        public static final int nav_add_btn=0x7f02004b;
        public static final int nav_more_btn=0x7f02004c;
        public static final int navbar=0x7f02004d;
        public static final int no=0x7f02004e;
        public static final int nomessage_list=0x7f02004f;
        public static final int ok=0x7f020050;
        public static final int orange_btn_noselect=0x7f020051;
        public static final int orange_btn_selected=0x7f020052;
        public static final int outpay_bg=0x7f020053;
        public static final int outpay_bot_bg=0x7f020054;
        public static final int outpay_btn=0x7f020055;
        public static final int outpay_no_icon=0x7f020056;
        public static final int outpay_nulldata_icon=0x7f020057;
        public static final int outpay_ok_icon=0x7f020058;
        public static final int outpay_search_bg=0x7f020059;
        public static final int outpay_search_icon=0x7f02005a;
        public static final int outpay_top_bg=0x7f02005b;
        public static final int paihang_1_icon=0x7f02005c;
        public static final int paihang_2_icon=0x7f02005d;
        public static final int paihang_3_icon=0x7f02005e;
        public static final int paihang_nulldata_icon=0x7f02005f;
        public static final int park_noselect=0x7f020060;
        public static final int park_selected=0x7f020061;
        public static final int parkinfo_desc_img=0x7f020062;
        public static final int qr_park_icon=0x7f020063;
        public static final int qr_scan_line=0x7f020064;
        public static final int qr_wchat_icon=0x7f020065;
        public static final int radiocheck=0x7f020066;
        public static final int record_noselect=0x7f020067;
        public static final int record_selected=0x7f020068;
        public static final int redpoint=0x7f020069;
        public static final int refresh_btn=0x7f02006a;
        public static final int regist_agree_icon=0x7f02006b;
        public static final int scan_line=0x7f02006c;
        public static final int scan_mask=0x7f02006d;
        /**
         * selector_* and the matching *_noselect or *_selected entries are separate IDs. Views should
         * reference the selector, because the two state images are separate drawables.
         */
        public static final int selector_clear_edit=0x7f02006e;
        public static final int selector_eye_btn=0x7f02006f;
        public static final int selector_font_color=0x7f020070;
        public static final int selector_green_btn=0x7f020071;
        public static final int selector_in_bg=0x7f020072;
        public static final int selector_item_bg=0x7f020073;
        public static final int selector_item_btn=0x7f020074;
        public static final int selector_load_more_bg=0x7f020075;
        public static final int selector_modifysetting=0x7f020076;
        public static final int selector_nav_bg=0x7f020077;
        public static final int selector_nav_font=0x7f020078;
        public static final int selector_nav_home_icon=0x7f020079;
        public static final int selector_nav_park_icon=0x7f02007a;
        public static final int selector_nav_record_icon=0x7f02007b;
        public static final int selector_nav_setting_icon=0x7f02007c;
        public static final int selector_nav_user_icon=0x7f02007d;
        public static final int selector_orange_btn=0x7f02007e;
        public static final int selector_out_bg=0x7f02007f;
        public static final int selector_slip_seekbar_bg=0x7f020080;
        public static final int selector_slip_thumb=0x7f020081;
        public static final int selector_star_btn=0x7f020082;
        public static final int selector_white_btn=0x7f020083;
        public static final int setting_btn_noselect=0x7f020084;
        public static final int setting_btn_selected=0x7f020085;
        public static final int setting_noselect=0x7f020086;
        public static final int setting_selected=0x7f020087;
        public static final int slide_head_icon=0x7f020088;
        public static final int slide_history_icon=0x7f020089;
        public static final int splash_page=0x7f02008a;
        public static final int star_noselect=0x7f02008b;
        public static final int star_selected=0x7f02008c;
        public static final int tb_munion_icon=0x7f02008d;
        public static final int tb_munion_item_selector=0x7f02008e;
        public static final int toast_bg=0x7f02008f;
        public static final int today_charge_bg=0x7f020090;
        public static final int trans_bg=0x7f020091;
        public static final int umeng_common_gradient_green=0x7f020092;
        public static final int umeng_common_gradient_orange=0x7f020093;
        public static final int umeng_common_gradient_red=0x7f020094;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f020095;
        public static final int umeng_update_btn_check_off_holo_light=0x7f020096;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f020097;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f020098;
        public static final int umeng_update_btn_check_on_holo_light=0x7f020099;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f02009a;
        public static final int umeng_update_button_cancel_bg_focused=0x7f02009b;
        public static final int umeng_update_button_cancel_bg_normal=0x7f02009c;
        public static final int umeng_update_button_cancel_bg_selector=0x7f02009d;
        public static final int umeng_update_button_cancel_bg_tap=0x7f02009e;
        public static final int umeng_update_button_check_selector=0x7f02009f;
        public static final int umeng_update_button_close_bg_selector=0x7f0200a0;
        public static final int umeng_update_button_ok_bg_focused=0x7f0200a1;
        public static final int umeng_update_button_ok_bg_normal=0x7f0200a2;
        public static final int umeng_update_button_ok_bg_selector=0x7f0200a3;
        public static final int umeng_update_button_ok_bg_tap=0x7f0200a4;
        public static final int umeng_update_close_bg_normal=0x7f0200a5;
        public static final int umeng_update_close_bg_tap=0x7f0200a6;
        public static final int umeng_update_dialog_bg=0x7f0200a7;
        public static final int umeng_update_title_bg=0x7f0200a8;
        public static final int umeng_update_wifi_disable=0x7f0200a9;
        public static final int user_noselect=0x7f0200aa;
        public static final int user_selected=0x7f0200ab;
        public static final int verify_btn_bg=0x7f0200ac;
        public static final int wheel_bg=0x7f0200ad;
        public static final int wheel_layout_bg=0x7f0200ae;
        public static final int wheel_val=0x7f0200af;
        public static final int white_btn_noselect=0x7f0200b0;
        public static final int white_btn_selected=0x7f0200b1;
        public static final int withdraw=0x7f0200b2;
        public static final int xlistview_arrow=0x7f0200b3;
        public static final int badger=0x7f0200b4;
        public static final int bg_date_filter_selected_triangle=0x7f0200b5;
        public static final int ic_qr_cyl=0x7f0200b6;
        public static final int ic_qr_wity=0x7f0200b7;
        public static final int ic_toast_yes=0x7f0200b8;
        public static final int pown=0x7f0200b9;
        public static final int unread_count_bg=0x7f0200ba;
    }

    /**
     * Layout IDs use type byte 0x03. They are passed to setContentView or LayoutInflater.inflate,
     * never to findViewById.
     */
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_two_code=0x7f030001;
        public static final int activity_with_draw_information=0x7f030002;
        public static final int array_item=0x7f030003;
        public static final int bank_bind=0x7f030004;
        public static final int bank_choice=0x7f030005;
        public static final int bank_item=0x7f030006;
        public static final int bank_main=0x7f030007;
        public static final int bill_main=0x7f030008;
        public static final int brush_activation=0x7f030009;
        public static final int brush_dialog1=0x7f03000a;
        /**
         * common_dialog, common_title and progress_dialog are layouts. The view IDs inside them live
         * in R$id.
         */
        public static final int common_dialog=0x7f03000b;
        public static final int common_title=0x7f03000c;
        public static final int gridview_item=0x7f03000d;
        public static final int gridview_main=0x7f03000e;
        public static final int home_choice_payway=0x7f03000f;
        public static final int home_seekbar=0x7f030010;
        public static final int jiangli_item=0x7f030011;
        public static final int jiangli_main=0x7f030012;
        public static final int list_item=0x7f030013;
        public static final int load_more=0x7f030014;
        public static final int login_main=0x7f030015;
        public static final int main=0x7f030016;
        public static final int message_core=0x7f030017;
        public static final int message_core_detail=0x7f030018;
        public static final int messagecorelistview_item=0x7f030019;
        public static final int modify_pswd_main=0x7f03001a;
        public static final int outpay_item=0x7f03001b;
        public static final int outpay_main=0x7f03001c;
        public static final int outpay_result_no=0x7f03001d;
        public static final int outpay_result_ok=0x7f03001e;
        public static final int outpay_title=0x7f03001f;
        public static final int paihang_item=0x7f030020;
        public static final int paihang_main=0x7f030021;
        public static final int park_main=0x7f030022;
        public static final int paymodel_main=0x7f030023;
        public static final int progress_dialog=0x7f030024;
        public static final int qrhome_main=0x7f030025;
        public static final int readagree_main=0x7f030026;
        public static final int record_item=0x7f030027;
        public static final int record_main=0x7f030028;
        public static final int result_main=0x7f030029;
        public static final int setting_dialog=0x7f03002a;
        public static final int setting_main=0x7f03002b;
        public static final int splash_main=0x7f03002c;
        public static final int sweep_dialog=0x7f03002d;
        public static final int tb_munion_aditem=0x7f03002e;
        public static final int tb_munion_adview=0x7f03002f;
        public static final int umeng_common_download_notification=0x7f030030;
        public static final int umeng_update_dialog=0x7f030031;
        public static final int user_main=0x7f030032;
        public static final int wheel_view=0x7f030033;
        public static final int wheel_view_layout=0x7f030034;
        public static final int withdraw_detail=0x7f030035;
        public static final int withdraw_dialog=0x7f030036;
        public static final int withdrawlistview_item=0x7f030037;
        /**
         * The xlistview header and footer layouts are the last two entries, 0x38 and 0x39. Their child
         * views use the xlistview_* IDs in R$id.
         */
        public static final int xlistview_footer=0x7f030038;
        public static final int xlistview_header=0x7f030039;
        public static final int activity_bank_info=0x7f03003a;
        public static final int activity_bank_list=0x7f03003b;
        public static final int activity_bill=0x7f03003c;
        public static final int activity_bind_bank_card=0x7f03003d;
        public static final int activity_message_core_detail=0x7f03003e;
        public static final int activity_message_core_list=0x7f03003f;
        public static final int activity_messagecore=0x7f030040;
        public static final int activity_paymodel=0x7f030041;
        public static final int activity_picker=0x7f030042;
        public static final int activity_qr=0x7f030043;
        public static final int activity_result=0x7f030044;
        public static final int activity_splash=0x7f030045;
        public static final int activity_transfer_history=0x7f030046;
        public static final int activity_withdraw=0x7f030047;
        public static final int activity_withdraw_record=0x7f030048;
        public static final int alert_city_item=0x7f030049;
        public static final int custom_dialog2=0x7f03004a;
        public static final int dateoption_wheel_text_centered=0x7f03004b;
        public static final int dialog_call=0x7f03004c;
        public static final int dialog_confirm_layout=0x7f03004d;
        public static final int dialog_dashang=0x7f03004e;
        public static final int fragment_datepicker=0x7f03004f;
        public static final int fragment_dialog_confirm=0x7f030050;
        public static final int fragment_parking=0x7f030051;
        public static final int fragment_qrhome=0x7f030052;
        public static final int fragment_record=0x7f030053;
        public static final int fragment_setting=0x7f030054;
        public static final int fragment_user=0x7f030055;
        public static final int item_load_more=0x7f030056;
        public static final int item_riti_member=0x7f030057;
        public static final int item_riti_price=0x7f030058;
        public static final int layout_date_picker=0x7f030059;
        public static final int listview_item_jm=0x7f03005a;
        public static final int listview_item_record=0x7f03005b;
        public static final int login_activity=0x7f03005c;
        public static final int notice_dialog=0x7f03005d;
        public static final int wheel_item=0x7f03005e;
    }

    /**
     * Each value follows the Android resource ID layout 0xPPTTEEEE: package 0x7f, type 0x04 for
     * animations, then the entry index. So wheel_out is entry 3.
     */
    public static final class anim {
        public static final int frame_51park=0x7f040000;
        public static final int loading=0x7f040001;
        public static final int wheel_in=0x7f040002;
        public static final int wheel_out=0x7f040003;
    }

    /**
     * Raw resources use type byte 0x05 and are read as streams through Resources.openRawResource. Each
     * file is packaged as is, not parsed.
     */
    public static final class raw {
        public static final int beep=0x7f050000;
        public static final int realm_properties=0x7f050001;
    }

    /**
     * Array resources use type byte 0x06. The fields are listed by name, not by ID, so years
     * (0x7f060001) comes after days_31 (0x7f060006) even though its ID is lower.
     */
    public static final class array {
        public static final int dateOption=0x7f060000;
        /**
         * The four day arrays hold consecutive entries 3 to 6. Code that picks one by offset from
         * days_28 would depend on this order staying unchanged.
         */
        public static final int days_28=0x7f060003;
        public static final int days_29=0x7f060004;
        public static final int days_30=0x7f060005;
        public static final int days_31=0x7f060006;
        public static final int months=0x7f060002;
        public static final int years=0x7f060001;
        public static final int big_months=0x7f060007;
        public static final int day=0x7f060008;
        public static final int day28=0x7f060009;
        public static final int day29=0x7f06000a;
        public static final int day30=0x7f06000b;
        public static final int day31=0x7f06000c;
        public static final int day_array=0x7f06000d;
        public static final int day_of_february=0x7f06000e;
        public static final int day_of_february_leap_year=0x7f06000f;
        public static final int leap_months=0x7f060010;
        public static final int month=0x7f060011;
        public static final int month_array=0x7f060012;
        public static final int month_names=0x7f060013;
        public static final int normal_months=0x7f060014;
        public static final int small_months=0x7f060015;
        public static final int week_names=0x7f060016;
        public static final int year_array=0x7f060017;
    }

    /**
     * Color IDs use type byte 0x07. These are resource IDs, not ARGB values, so they must be resolved
     * through Resources before use as a color.
     */
    public static final class color {
        public static final int bg_color=0x7f07000e;
        public static final int black=0x7f070008;
        public static final int black_font=0x7f070001;
        public static final int blue=0x7f07000d;
        public static final int blue_font=0x7f070003;
        public static final int contents_text=0x7f07000f;
        public static final int encode_view=0x7f070010;
        public static final int gray=0x7f070009;
        public static final int gray_bg=0x7f070000;
        public static final int gray_font=0x7f07000a;
        public static final int green=0x7f07000c;
        public static final int green_font=0x7f070002;
        public static final int grgray=0x7f070027;
        public static final int header=0x7f070026;
        public static final int help_button_view=0x7f070011;
        public static final int help_view=0x7f070012;
        /**
         * This line is a different resource from R$drawable.line (0x7f020039) and R$id.line
         * (0x7f090060). A name repeated across types never shares an ID.
         */
        public static final int line=0x7f070005;
        public static final int orange_font=0x7f070004;
        public static final int possible_result_points=0x7f070013;
        public static final int red=0x7f07000b;
        public static final int result_image_border=0x7f070014;
        public static final int result_minor_text=0x7f070015;
        public static final int result_points=0x7f070016;
        public static final int result_text=0x7f070017;
        public static final int result_view=0x7f070018;
        public static final int sbc_header_text=0x7f070019;
        public static final int sbc_header_view=0x7f07001a;
        public static final int sbc_layout_view=0x7f07001c;
        public static final int sbc_list_item=0x7f07001b;
        public static final int sbc_page_number_text=0x7f07001d;
        public static final int sbc_snippet_text=0x7f07001e;
        public static final int share_text=0x7f07001f;
        public static final int share_view=0x7f070020;
        public static final int status_text=0x7f070022;
        public static final int status_view=0x7f070021;
        public static final int transparent=0x7f070006;
        /**
         * This is the highest color entry, 0x2b, even though it is listed among the t names. The
         * listing is alphabetical, not by ID.
         */
        public static final int tb_munion_item_force=0x7f07002b;
        public static final int viewfinder_frame=0x7f070023;
        public static final int viewfinder_laser=0x7f070024;
        public static final int viewfinder_mask=0x7f070025;
        public static final int white=0x7f070007;
        public static final int withdraw_deal_gray=0x7f070028;
        public static final int withdraw_fail=0x7f070029;
        public static final int withdraw_success=0x7f07002a;
        public static final int button_shape_opt_gray=0x7f07002c;
        public static final int color_333333=0x7f07002d;
        public static final int comui_ti_fail=0x7f07002e;
        public static final int comui_ti_ing=0x7f07002f;
        public static final int comui_ti_success=0x7f070030;
        public static final int holo_green=0x7f070031;
        public static final int xiugai=0x7f070032;
    }

    /**
     * Dimension IDs use type byte 0x08. A name such as font_15sp does not fix the value, which comes
     * only from the resource table.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080015;
        public static final int back_btn_w_h=0x7f080003;
        public static final int font_15sp=0x7f080007;
        public static final int font_18sp=0x7f080008;
        public static final int font_20sp=0x7f080009;
        public static final int font_22sp=0x7f08000a;
        public static final int font_30sp=0x7f08000b;
        public static final int font_btn=0x7f080005;
        public static final int font_title=0x7f080006;
        public static final int item_h=0x7f080004;
        public static final int margin_100dp=0x7f080014;
        public static final int margin_10dp=0x7f08000f;
        public static final int margin_15dp=0x7f08000e;
        public static final int margin_20dp=0x7f080010;
        public static final int margin_25dp=0x7f080011;
        public static final int margin_30dp=0x7f080012;
        public static final int margin_50dp=0x7f080013;
        public static final int margin_5dp=0x7f08000c;
        public static final int margin_8dp=0x7f08000d;
        public static final int nav_h=0x7f080000;
        public static final int progress_dialog_h=0x7f080002;
        public static final int title_h=0x7f080001;
    }

    /**
     * View and message IDs use type byte 0x09. Because these are static final ints, the language
     * inlines them as constants, so they can serve as switch case labels.
     */
    public static final class id {
        /**
         * TextView (0x7f09002a) and textView (0x7f0900c8) differ only in case and are different IDs.
         * Mixing them up finds the wrong view or returns null from findViewById.
         */
        public static final int TextView=0x7f09002a;
        public static final int ad_image=0x7f0900a1;
        public static final int allcarText=0x7f09007d;
        public static final int alreadyPayingRBtn=0x7f090095;
        public static final int appDownLoad=0x7f090018;
        /**
         * auto_focus through return_scan_result take the lowest entries, 0x00 to 0x09. They are plain
         * ID values, and an ID can be used as a message code without any view carrying it.
         */
        public static final int auto_focus=0x7f090000;
        public static final int backBtn=0x7f090072;
        public static final int backImgBtn=0x7f090046;
        public static final int bank=0x7f090022;
        public static final int bankCard=0x7f09001b;
        public static final int bankCardText=0x7f09001c;
        public static final int bankEdit=0x7f09002c;
        public static final int bankNameText=0x7f090032;
        public static final int bankReLayout=0x7f090021;
        public static final int bankText=0x7f090023;
        public static final int bankcardEdit=0x7f09002d;
        public static final int bankcardText=0x7f090033;
        public static final int bindBtn=0x7f09002f;
        public static final int bindbankRLayout=0x7f0900c0;
        public static final int bindcardLLayout=0x7f090031;
        public static final int bottom_mask=0x7f09008e;
        public static final int brushState=0x7f090045;
        public static final int cancleBtn=0x7f09003e;
        public static final int capture_containter=0x7f090088;
        public static final int capture_crop_layout=0x7f09008c;
        public static final int capture_preview=0x7f090089;
        public static final int capture_scan_line=0x7f09008d;
        public static final int cardNumber=0x7f090051;
        public static final int carplateText=0x7f090068;
        public static final int cashBtn=0x7f090041;
        public static final int cashRBtn=0x7f090096;
        public static final int choicedateRLayout=0x7f090053;
        public static final int choicedateText=0x7f090054;
        public static final int contactCustomerRLayout=0x7f09009e;
        public static final int containerFLayout=0x7f09000e;
        public static final int contentText=0x7f090044;
        public static final int currentPswdEdit=0x7f090064;
        public static final int currentText=0x7f090098;
        public static final int dataEdit=0x7f090099;
        public static final int day=0x7f0900c7;
        public static final int decode=0x7f090001;
        public static final int decode_failed=0x7f090002;
        public static final int decode_succeeded=0x7f090003;
        public static final int done=0x7f0900c4;
        public static final int encode_failed=0x7f090004;
        public static final int encode_succeeded=0x7f090005;
        public static final int exitLoginBtn=0x7f0900a0;
        public static final int freecarText=0x7f09004f;
        public static final int grdv=0x7f09004a;
        public static final int homeRadioBtn=0x7f090010;
        public static final int inComeMoneyText=0x7f090093;
        public static final int include=0x7f09005c;
        public static final int infoText=0x7f090071;
        public static final int intimeText=0x7f090092;
        public static final int is_read=0x7f090063;
        public static final int isvipText=0x7f090091;
        public static final int jiangli=0x7f0900b8;
        public static final int jiangliRLayout=0x7f0900bf;
        public static final int jiangliText=0x7f09007a;
        public static final int keyboardText=0x7f090049;
        public static final int launch_product_query=0x7f090006;
        public static final int leaveBtn=0x7f090042;
        public static final int left_mask=0x7f09008f;
        public static final int levelImgView=0x7f090074;
        public static final int levelText=0x7f090073;
        /**
         * This ID shares its name with R$color.line and R$drawable.line but is a separate value,
         * 0x7f090060.
         */
        public static final int line=0x7f090060;
        public static final int lineView=0x7f09003f;
        public static final int list_item_textview=0x7f090055;
        public static final int loadMoreButton=0x7f090056;
        public static final int loading=0x7f0900a5;
        public static final int loadingImgView=0x7f090086;
        public static final int loadingText=0x7f090087;
        public static final int loginBtn=0x7f09005a;
        public static final int lstv=0x7f090030;
        public static final int main_radio_group=0x7f090016;
        public static final int memberStateText=0x7f090036;
        public static final int menu_settings=0x7f0900d4;
        public static final int messageContext=0x7f090061;
        public static final int messageCoreRLayout=0x7f0900c1;
        public static final int messageTime=0x7f09005f;
        public static final int messageTitle=0x7f09005e;
        public static final int messageback=0x7f0900c2;
        public static final int money=0x7f0900b7;
        public static final int moneyText=0x7f090077;
        public static final int month=0x7f0900c6;
        public static final int mypaimingLLayout=0x7f090078;
        public static final int nameEdit=0x7f09002b;
        public static final int nameText=0x7f090075;
        public static final int newPswdEdit=0x7f090065;
        public static final int night=0x7f090082;
        public static final int nightPriceText=0x7f090083;
        public static final int noPayingRBtn=0x7f090094;
        public static final int nullDataLLayout=0x7f09005d;
        public static final int occupycarText=0x7f09004e;
        public static final int onlyPayLLayout=0x7f090084;
        public static final int onlypayText=0x7f09004b;
        public static final int outtimeText=0x7f090069;
        public static final int paimingText=0x7f090079;
        public static final int parkClassText=0x7f09007f;
        public static final int parkImgView=0x7f09007c;
        public static final int parkNameText=0x7f09007b;
        public static final int parkTypeText=0x7f09007e;
        public static final int parkinfoRadioBtn=0x7f090013;
        public static final int parknameText=0x7f090076;
        public static final int parktimeText=0x7f090037;
        public static final int payBtn=0x7f09006a;
        public static final int payModleRLayout=0x7f09009c;
        public static final int payModleText=0x7f09009d;
        public static final int payStateText=0x7f090097;
        public static final int phoneEdit=0x7f090057;
        public static final int progress_frame=0x7f0900a3;
        public static final int promoter_frame=0x7f0900a2;
        public static final int promptText=0x7f09002e;
        public static final int qianbaoText=0x7f0900ba;
        public static final int qianbaojine=0x7f0900b9;
        public static final int quit=0x7f090007;
        public static final int radioGroup=0x7f09000f;
        public static final int recordRadioBtn=0x7f090012;
        public static final int restart_preview=0x7f090008;
        public static final int return_scan_result=0x7f090009;
        public static final int rightText=0x7f090048;
        public static final int right_mask=0x7f090090;
        public static final int searchBtn=0x7f09006d;
        public static final int searchEdit=0x7f09006c;
        public static final int searchLLayout=0x7f09006b;
        public static final int search_book_contents_failed=0x7f09000a;
        public static final int search_book_contents_succeeded=0x7f09000b;
        public static final int seekbar=0x7f090050;
        public static final int settingRadioBtn=0x7f090014;
        public static final int shouyiText=0x7f090052;
        public static final int starCheckBox=0x7f09008b;
        public static final int stateImgView=0x7f09006f;
        public static final int stateText=0x7f090070;
        public static final int status_msg=0x7f0900a4;
        public static final int sureBtn=0x7f090040;
        public static final int sureCancelLayout=0x7f09003b;
        public static final int sureModifyBtn=0x7f090067;
        public static final int surePswdEdit=0x7f090066;
        public static final int telphoneText=0x7f09009f;
        /**
         * This differs from TextView above only by its first letter.
         */
        public static final int textView=0x7f0900c8;
        public static final int tiXianRecordRLayout=0x7f0900bc;
        public static final int time=0x7f090062;
        public static final int timePayLLayout=0x7f090085;
        public static final int timepayText=0x7f09004c;
        public static final int title=0x7f090035;
        public static final int titleInclude=0x7f09006e;
        public static final int titleSmallText=0x7f090047;
        public static final int titleText=0x7f090043;
        public static final int tixianback=0x7f0900be;
        public static final int today=0x7f090080;
        public static final int todayPriceText=0x7f090081;
        public static final int top_mask=0x7f09008a;
        public static final int totalcarText=0x7f09004d;
        public static final int totalpay=0x7f09003a;
        public static final int totalpayEdit=0x7f09003c;
        public static final int totalpayText=0x7f09003d;
        public static final int totaltime=0x7f090038;
        public static final int totaltimeText=0x7f090039;
        public static final int tv_tixian=0x7f0900bd;
        public static final int twocodeImgView=0x7f09001a;
        public static final int typeChoice=0x7f090019;
        public static final int umeng_common_icon_view=0x7f0900a6;
        public static final int umeng_common_notification=0x7f0900aa;
        public static final int umeng_common_notification_controller=0x7f0900a7;
        public static final int umeng_common_progress_bar=0x7f0900ad;
        public static final int umeng_common_progress_text=0x7f0900ac;
        public static final int umeng_common_rich_notification_cancel=0x7f0900a9;
        public static final int umeng_common_rich_notification_continue=0x7f0900a8;
        public static final int umeng_common_title=0x7f0900ab;
        public static final int umeng_update_content=0x7f0900b1;
        public static final int umeng_update_frame=0x7f0900ae;
        public static final int umeng_update_id_cancel=0x7f0900b4;
        public static final int umeng_update_id_check=0x7f0900b2;
        public static final int umeng_update_id_close=0x7f0900b0;
        public static final int umeng_update_id_ignore=0x7f0900b5;
        public static final int umeng_update_id_ok=0x7f0900b3;
        public static final int umeng_update_wifi_indicator=0x7f0900af;
        public static final int user=0x7f0900b6;
        public static final int userName=0x7f090034;
        public static final int userRadioBtn=0x7f090011;
        public static final int userView=0x7f090015;
        public static final int verifyBtn=0x7f090059;
        public static final int verifyEdit=0x7f090058;
        public static final int versionRLayout=0x7f09009a;
        public static final int versionText=0x7f09009b;
        /**
         * vh1 and vh2 are adjacent entries, 0x0c and 0x0d.
         */
        public static final int vh1=0x7f09000c;
        public static final int vh2=0x7f09000d;
        public static final int view=0x7f09001d;
        public static final int weiXinService=0x7f090017;
        public static final int whell_view_textview=0x7f0900c3;
        public static final int withDrawMoney=0x7f09001f;
        public static final int withDrawMoneyReLayout=0x7f09001e;
        public static final int withDrawMoneyText=0x7f090020;
        public static final int withDrawState=0x7f090028;
        public static final int withDrawStateReLayout=0x7f090027;
        public static final int withDrawStateText=0x7f090029;
        public static final int withDrawTime=0x7f090026;
        public static final int withDrawTimeReLayout=0x7f090025;
        public static final int withDrawTimeText=0x7f090024;
        public static final int withDraw_state=0x7f0900ca;
        public static final int withDrawbankCardText=0x7f0900c9;
        public static final int withdrawBtn=0x7f0900bb;
        public static final int xListView=0x7f09005b;
        public static final int xlistview_footer_content=0x7f0900cb;
        public static final int xlistview_footer_hint_textview=0x7f0900cd;
        public static final int xlistview_footer_progressbar=0x7f0900cc;
        public static final int xlistview_header_arrow=0x7f0900d2;
        public static final int xlistview_header_content=0x7f0900ce;
        public static final int xlistview_header_hint_textview=0x7f0900d0;
        public static final int xlistview_header_progressbar=0x7f0900d3;
        public static final int xlistview_header_text=0x7f0900cf;
        public static final int xlistview_header_time=0x7f0900d1;
        public static final int year=0x7f0900c5;
        public static final int DayProcess=0x7f0900d5;
        public static final int JiangLi_Daily_Reminder_Spanner_TextView=0x7f0900d6;
        public static final int NightProcess=0x7f0900d7;
        public static final int ParkAmount=0x7f0900d8;
        public static final int ParkName=0x7f0900d9;
        public static final int ParkPlace=0x7f0900da;
        public static final int ParkType=0x7f0900db;
        public static final int amount=0x7f0900dc;
        public static final int backButton=0x7f0900de;
        public static final int backButton0=0x7f0900df;
        public static final int bill_amount_desc=0x7f0900e3;
        public static final int bill_amount_desc2=0x7f0900e4;
        public static final int bill_amount_label=0x7f0900e5;
        public static final int bill_submit_button=0x7f0900e6;
        public static final int btnConfirm=0x7f0900e7;
        public static final int btnQrCyl=0x7f0900e8;
        public static final int btnQrWity=0x7f0900e9;
        public static final int btn_datepicker_confirem=0x7f0900eb;
        public static final int cancel_btn=0x7f0900ec;
        public static final int cap_img=0x7f0900ed;
        public static final int cap_left=0x7f0900ee;
        public static final int cap_right=0x7f0900ef;
        public static final int cb_flash=0x7f0900f0;
        public static final int code_decode_restart=0x7f0900f1;
        public static final int count_btnBindBank=0x7f0900f2;
        public static final int count_btnCash=0x7f0900f3;
        public static final int count_layoutCash=0x7f0900f4;
        public static final int count_layoutMsgRecord=0x7f0900f5;
        public static final int count_tvAward=0x7f0900f6;
        public static final int count_tvAwardedRecord=0x7f0900f7;
        public static final int count_tvBalance=0x7f0900f8;
        public static final int count_tvTollMoney=0x7f0900f9;
        public static final int dateLayout=0x7f0900fa;
        public static final int dateTitle=0x7f0900fb;
        public static final int date_text=0x7f0900fc;
        public static final int empty=0x7f0900fd;
        public static final int emptyView=0x7f0900fe;
        public static final int error_text=0x7f0900ff;
        public static final int et_bankcard_banknumber=0x7f090100;
        public static final int et_bankcard_bankty=0x7f090101;
        public static final int et_bankcard_deposit=0x7f090102;
        public static final int head_title=0x7f090105;
        public static final int head_tvRightView=0x7f090106;
        public static final int home_content=0x7f090107;
        public static final int ib_heading_back=0x7f090108;
        public static final int ib_heading_code=0x7f090109;
        public static final int item_bank_deposit=0x7f09010a;
        public static final int item_bank_id=0x7f09010b;
        public static final int item_bank_name=0x7f09010c;
        public static final int item_begintime=0x7f09010d;
        public static final int item_endtime=0x7f09010e;
        public static final int item_icon=0x7f09010f;
        public static final int item_no=0x7f090110;
        public static final int item_price_info=0x7f090111;
        public static final int item_price_title=0x7f090112;
        public static final int item_time=0x7f090113;
        public static final int item_tv_hehe=0x7f090114;
        public static final int iv_message_left_menu=0x7f090115;
        public static final int iv_top_left=0x7f090116;
        public static final int leave_park_title_back=0x7f090118;
        public static final int list=0x7f090119;
        public static final int listView=0x7f09011a;
        public static final int ll_auto=0x7f09011b;
        public static final int ll_manu=0x7f09011c;
        public static final int ll_o2m_content=0x7f09011d;
        public static final int login_btn=0x7f09011e;
        public static final int login_getVerifyBtn=0x7f09011f;
        public static final int login_password_edit=0x7f090120;
        public static final int login_phone_edit=0x7f090121;
        public static final int long_time=0x7f090122;
        public static final int lv_bank_list=0x7f090123;
        public static final int lv_record_memberlist=0x7f090124;
        public static final int member=0x7f090125;
        public static final int message_text=0x7f090126;
        public static final int new_passagemoney=0x7f090127;
        public static final int next_action=0x7f090128;
        public static final int notice_cancel=0x7f090129;
        public static final int notice_ok=0x7f09012a;
        public static final int page_title_text=0x7f09012b;
        public static final int park_info=0x7f09012c;
        public static final int pay=0x7f09012d;
        public static final int picker_confirm=0x7f09012e;
        public static final int picker_day=0x7f09012f;
        public static final int picker_month=0x7f090130;
        public static final int picker_title=0x7f090131;
        public static final int picker_year=0x7f090132;
        public static final int qrImage=0x7f090133;
        public static final int qrTip=0x7f090134;
        public static final int rb_date_filter_daily=0x7f090135;
        public static final int rb_date_filter_monthly=0x7f090136;
        public static final int rb_date_filter_yearly=0x7f090137;
        public static final int record_list=0x7f090138;
        public static final int reset_scaning=0x7f090139;
        public static final int rg_date_filter=0x7f09013a;
        public static final int rl_record_date=0x7f09013b;
        public static final int setting=0x7f09013c;
        public static final int setting_layoutCkUpdate=0x7f09013d;
        public static final int setting_layoutPayModel=0x7f09013e;
        public static final int setting_layoutServers=0x7f09013f;
        public static final int setting_layoutSwitch=0x7f090140;
        public static final int setting_tvAppVersion=0x7f090141;
        public static final int setting_tvBillingWay=0x7f090142;
        public static final int startCollect=0x7f090143;
        public static final int take_cash=0x7f090144;
        public static final int text=0x7f090145;
        public static final int text2=0x7f090146;
        public static final int title_back=0x7f090147;
        public static final int title_text=0x7f090148;
        public static final int traffic_condition=0x7f090149;
        public static final int tv_amount=0x7f09014a;
        public static final int tv_bankcard_commit=0x7f09014b;
        public static final int tv_bankname=0x7f09014c;
        public static final int tv_date=0x7f09014d;
        public static final int tv_datepicker_hint=0x7f09014e;
        public static final int tv_heading=0x7f09014f;
        public static final int tv_heading_right=0x7f090150;
        public static final int tv_load_more=0x7f090151;
        public static final int tv_login_phone_hint_act_login=0x7f090152;
        public static final int tv_message_time=0x7f090153;
        public static final int tv_message_title=0x7f090154;
        public static final int tv_msg_content=0x7f090155;
        public static final int tv_msg_time=0x7f090156;
        public static final int tv_name=0x7f090157;
        public static final int tv_statuse=0x7f090158;
        public static final int tv_ti_count=0x7f090159;
        public static final int tv_ti_status=0x7f09015a;
        public static final int tv_ti_time=0x7f09015b;
        public static final int tv_ti_title=0x7f09015c;
        public static final int tv_today_charge=0x7f09015d;
        public static final int tv_top_center=0x7f09015e;
        public static final int tv_top_right=0x7f09015f;
        public static final int txtDate=0x7f090160;
        public static final int userfragment_layoutMsgRecord_image=0x7f090161;
        public static final int userfragment_tvCashRecords_image=0x7f090162;
        public static final int viewTitle=0x7f090163;
        public static final int wheel_item_text=0x7f090164;
        public static final int wv_datepicker_day=0x7f090165;
        public static final int wv_datepicker_month=0x7f090166;
        public static final int wv_datepicker_year=0x7f090167;
    }

    /**
     * String IDs use type byte 0x0a. Each field is an ID, not text, so it must go through getString or
     * getText. Concatenating the int directly yields the number.
     */
    public static final class string {
        public static final int UMAppUpdate=0x7f0a005b;
        public static final int UMBreak_Network=0x7f0a0053;
        public static final int UMDialog_InstallAPK=0x7f0a005f;
        public static final int UMGprsCondition=0x7f0a0059;
        public static final int UMIgnore=0x7f0a005d;
        public static final int UMNewVersion=0x7f0a0055;
        public static final int UMNotNow=0x7f0a005c;
        public static final int UMTargetSize=0x7f0a0058;
        public static final int UMToast_IsUpdating=0x7f0a005e;
        public static final int UMUpdateCheck=0x7f0a0060;
        public static final int UMUpdateContent=0x7f0a0056;
        public static final int UMUpdateNow=0x7f0a005a;
        public static final int UMUpdateSize=0x7f0a0057;
        public static final int UMUpdateTitle=0x7f0a0054;
        public static final int again=0x7f0a0009;
        public static final int alreagy_pay=0x7f0a0024;
        public static final int app_name=0x7f0a0000;
        public static final int bank_number=0x7f0a001c;
        public static final int car_start_pay=0x7f0a000c;
        public static final int card_unuser=0x7f0a000d;
        public static final int cardholder=0x7f0a0018;
        public static final int cash_pay=0x7f0a0025;
        public static final int change_pay_model=0x7f0a0013;
        public static final int charge_record=0x7f0a0027;
        public static final int check_update=0x7f0a0012;
        public static final int choice_query_date=0x7f0a0022;
        public static final int contact_customer=0x7f0a0014;
        public static final int exit_login=0x7f0a0017;
        public static final int finish_bind=0x7f0a0020;
        public static final int finish_modify=0x7f0a0021;
        public static final int get_verify=0x7f0a0006;
        /**
         * hello (0x7f0a003c) and hello_world (0x7f0a0036) are separate strings with separate IDs.
         */
        public static final int hello=0x7f0a003c;
        public static final int hello_world=0x7f0a0036;
        public static final int home=0x7f0a0028;
        public static final int home_checking_app_upgrade=0x7f0a0033;
        public static final int input_phone_login=0x7f0a0003;
        public static final int last_updated=0x7f0a0031;
        public static final int login=0x7f0a0007;
        public static final int menu_settings=0x7f0a0002;
        public static final int messagecore_time=0x7f0a003b;
        public static final int network_is_not_available=0x7f0a002b;
        public static final int no_pay=0x7f0a0023;
        public static final int nfc_unuser=0x7f0a000e;
        public static final int onlypay=0x7f0a000a;
        public static final int open_bank=0x7f0a001a;
        public static final int park_info=0x7f0a0029;
        public static final int please_bank_number=0x7f0a001d;
        public static final int please_bind_bank=0x7f0a001e;
        public static final int please_choice_bank=0x7f0a001b;
        public static final int please_input_phone=0x7f0a0004;
        public static final int please_input_verify=0x7f0a0005;
        public static final int please_login_first=0x7f0a0032;
        public static final int please_modify_bank=0x7f0a001f;
        public static final int please_real_name=0x7f0a0019;
        public static final int prompt_setting=0x7f0a0011;
        public static final int pull_to_refresh_click_more=0x7f0a0030;
        public static final int pull_to_refresh_pull_label=0x7f0a002c;
        public static final int pull_to_refresh_refreshing_label=0x7f0a002e;
        public static final int pull_to_refresh_release_label=0x7f0a002d;
        public static final int pull_to_refresh_tap_label=0x7f0a002f;
        public static final int readagree=0x7f0a0035;
        public static final int scan_tips=0x7f0a0010;
        public static final int sending_request=0x7f0a0034;
        public static final int setting=0x7f0a002a;
        public static final int tb_munion_tip_download_prefix=0x7f0a0043;
        public static final int tel_phone=0x7f0a0016;
        public static final int timepay=0x7f0a000b;
        public static final int title_activity_charge_model=0x7f0a0037;
        public static final int title_activity_luo=0x7f0a0038;
        public static final int title_activity_message_core=0x7f0a0039;
        public static final int title_activity_message_core__detail_information=0x7f0a003a;
        public static final int umeng_common_action_cancel=0x7f0a0048;
        public static final int umeng_common_action_continue=0x7f0a0047;
        public static final int umeng_common_action_info_exist=0x7f0a0044;
        public static final int umeng_common_action_pause=0x7f0a0046;
        public static final int umeng_common_download_failed=0x7f0a004e;
        public static final int umeng_common_download_finish=0x7f0a004f;
        public static final int umeng_common_download_notification_prefix=0x7f0a0049;
        public static final int umeng_common_icon=0x7f0a0052;
        public static final int umeng_common_info_interrupt=0x7f0a0045;
        public static final int umeng_common_network_break_alert=0x7f0a004d;
        public static final int umeng_common_patch_finish=0x7f0a0050;
        public static final int umeng_common_pause_notification_prefix=0x7f0a004a;
        public static final int umeng_common_silent_download_finish=0x7f0a0051;
        public static final int umeng_common_start_download_notification=0x7f0a004b;
        public static final int umeng_common_start_patch_notification=0x7f0a004c;
        public static final int unispark=0x7f0a0001;
        /**
         * This is a different resource from R$id.user (0x7f0900b6), although both are named user.
         */
        public static final int user=0x7f0a0026;
        public static final int vip_hava_cost=0x7f0a000f;
        public static final int verify=0x7f0a0008;
        public static final int version=0x7f0a0015;
        public static final int xlistview_footer_hint_normal=0x7f0a0041;
        public static final int xlistview_footer_hint_ready=0x7f0a0042;
        public static final int xlistview_header_hint_loading=0x7f0a003f;
        public static final int xlistview_header_hint_normal=0x7f0a003d;
        public static final int xlistview_header_hint_ready=0x7f0a003e;
        public static final int xlistview_header_last_time=0x7f0a0040;
        public static final int autoPayModel=0x7f0a0061;
        public static final int collectFail=0x7f0a0062;
        public static final int collectSuccess=0x7f0a0063;
        public static final int errorModifyPayInfo=0x7f0a0064;
        public static final int manuPayModel=0x7f0a0065;
        public static final int payInfoModifySuccess=0x7f0a0066;
    }

    /**
     * Style IDs use type byte 0x0b and apply to themes, dialogs or view styles. The number is not a
     * style attribute.
     */
    public static final class style {
        public static final int Animation_Date_Style=0x7f0b000f;
        /**
         * AppBaseTheme and AppTheme are separate entries, 0x2b and 0x2c, as are the Dialog variants.
         * Changing one style's attributes leaves the other's ID and contents unchanged.
         */
        public static final int AppBaseTheme=0x7f0b002b;
        public static final int AppBaseThemeDialog=0x7f0b0029;
        public static final int AppStartLoadTranslucent=0x7f0b0028;
        public static final int AppTheme=0x7f0b002c;
        public static final int AppThemeDialog=0x7f0b002a;
        public static final int Button_Green_Style=0x7f0b0015;
        public static final int Button_Home_Style=0x7f0b0005;
        public static final int Button_Orange_Style=0x7f0b0014;
        public static final int Button_OutPay_Font_Style=0x7f0b0007;
        public static final int Button_White_Style=0x7f0b0013;
        public static final int EditText_Regist_Style=0x7f0b000a;
        public static final int ImageView_Mine_More_Btn_Style=0x7f0b000d;
        public static final int Layout_Match_Horizontal_Alpha_Style=0x7f0b0020;
        public static final int Layout_Match_Horizontal_Style=0x7f0b001f;
        public static final int Layout_Match_Horizontal_White_Style=0x7f0b0021;
        public static final int Layout_Match_Vertical_Alpha_Style=0x7f0b001d;
        public static final int Layout_Match_Vertical_Style=0x7f0b001c;
        public static final int Layout_Match_Vertical_White_Style=0x7f0b001e;
        public static final int Layout_Mine_Style=0x7f0b000b;
        public static final int Layout_OutPay_Style=0x7f0b0006;
        public static final int Layout_Park_Style=0x7f0b0011;
        public static final int Layout_Regist_Style=0x7f0b0008;
        public static final int Layout_TextView_Style=0x7f0b0009;
        public static final int Layout_TodayCharge_Style=0x7f0b0010;
        public static final int Layout_Wrap_Horizontal_Alpha_Style=0x7f0b0026;
        public static final int Layout_Wrap_Horizontal_Style=0x7f0b0025;
        public static final int Layout_Wrap_Horizontal_White_Style=0x7f0b0027;
        public static final int Layout_Wrap_Vertical_Alpha_Style=0x7f0b0023;
        public static final int Layout_Wrap_Vertical_Style=0x7f0b0022;
        public static final int Layout_Wrap_Vertical_White_Style=0x7f0b0024;
        public static final int Layout_green=0x7f0b000c;
        public static final int RadioButton_Charge_Record_Style=0x7f0b001b;
        public static final int RadioButton_Nav_Footer_Style=0x7f0b0000;
        public static final int RadioButton_Nav_Style=0x7f0b0001;
        public static final int TextView_Home_Font_Bottom_Style=0x7f0b0004;
        public static final int TextView_Home_Font_Top_Style=0x7f0b0003;
        public static final int TextView_Mine_Font_Style=0x7f0b000e;
        public static final int TextView_Park_Right_Style=0x7f0b0012;
        public static final int View_H_Gray_Style=0x7f0b0019;
        public static final int View_H_Green_Style=0x7f0b0018;
        public static final int View_Nav_Style=0x7f0b001a;
        public static final int View_RadioButton_Nav_Style=0x7f0b0002;
        public static final int View_W_Gray_Style=0x7f0b0017;
        public static final int View_W_Green_Style=0x7f0b0016;
        public static final int NoticeDialogStyle=0x7f0b002d;
        public static final int dialogWindowAnim=0x7f0b002e;
        public static final int dialogstyle=0x7f0b002f;
        public static final int pickerAnimation=0x7f0b0030;
    }

    /**
     * Menu IDs use type byte 0x0c and are meant for MenuInflater.inflate.
     */
    public static final class menu {
        public static final int activity_luo=0x7f0c0000;
        public static final int activity_message_core=0x7f0c0001;
        /**
         * The double underscore is part of the resource name and must be kept exactly when referencing
         * it.
         */
        public static final int activity_message_core__detail_information=0x7f0c0002;
        public static final int message_core=0x7f0c0003;
    }

    /**
     * Each int[] lists attribute IDs in ascending order. The matching _Name constant is that
     * attribute's index in the array returned by obtainStyledAttributes. These are mutable arrays, so
     * writing into them changes every later lookup.
     */
    public static final class styleable {
        /**
         * Index 2 holds 0x7f010002, which is R$attr.isShowRoundCorner. Index 0 holds roundWidth and
         * index 1 holds roundHeight, matching the constants below.
         */
        public static final int[] NetWorkImageView={0x7f010000,0x7f010001,0x7f010002};
        public static final int NetWorkImageView_isShowRoundCorner=2;
        public static final int NetWorkImageView_roundHeight=1;
        public static final int NetWorkImageView_roundWidth=0;
        /**
         * Width comes first because R$attr.RoundAngleWidth (0x7f010003) is lower than RoundAngleHeight
         * (0x7f010004). That makes RoundAngleWidth index 0 even though it is listed second.
         */
        public static final int[] RoundAngleImageView={0x7f010003,0x7f010004};
        public static final int RoundAngleImageView_RoundAngleHeight=1;
        public static final int RoundAngleImageView_RoundAngleWidth=0;
        /**
         * This has a single entry, so rightPadding is always index 0, pointing at 0x7f010005.
         */
        public static final int[] SlidingMenu={0x7f010005};
        public static final int SlidingMenu_rightPadding=0;
    }
}
