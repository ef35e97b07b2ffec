package cn.com.ralmevia;

/**
 * String IDs use type byte 0x0a. Each field is an ID, not text, so it must go through getString or
 * getText. Concatenating the int directly yields the number.
 */
public final class R$string {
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
}
