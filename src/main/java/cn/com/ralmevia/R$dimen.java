package cn.com.ralmevia;

/**
 * Dimension IDs use type byte 0x08. A name such as font_15sp does not fix the value, which comes
 * only from the resource table.
 */
public final class R$dimen {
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
