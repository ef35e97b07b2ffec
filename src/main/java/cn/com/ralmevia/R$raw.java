package cn.com.ralmevia;

/**
 * Raw resources use type byte 0x05 and are read as streams through Resources.openRawResource. Each
 * file is packaged as is, not parsed.
 */
public final class R$raw {
    public static final int beep=0x7f050000;
    public static final int realm_properties=0x7f050001;
}
