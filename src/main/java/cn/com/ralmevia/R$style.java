package cn.com.ralmevia;

/**
 * Style IDs use type byte 0x0b and apply to themes, dialogs or view styles. The number is not a
 * style attribute.
 */
public final class R$style {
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
}
