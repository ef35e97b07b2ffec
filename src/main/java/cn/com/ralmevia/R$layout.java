package cn.com.ralmevia;

/**
 * Layout IDs use type byte 0x03. They are passed to setContentView or LayoutInflater.inflate,
 * never to findViewById.
 */
public final class R$layout {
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
}
