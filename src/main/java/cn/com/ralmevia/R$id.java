package cn.com.ralmevia;

/**
 * View and message IDs use type byte 0x09. Because these are static final ints, the language
 * inlines them as constants, so they can serve as switch case labels.
 */
public final class R$id {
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
}
