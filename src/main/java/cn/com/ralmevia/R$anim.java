package cn.com.ralmevia;

/**
 * Each value follows the Android resource ID layout 0xPPTTEEEE: package 0x7f, type 0x04 for
 * animations, then the entry index. So wheel_out is entry 3.
 */
public final class R$anim {
    public static final int frame_51park=0x7f040000;
    public static final int loading=0x7f040001;
    public static final int wheel_in=0x7f040002;
    public static final int wheel_out=0x7f040003;
}
