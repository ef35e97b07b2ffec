package cn.com.ralmevia;

/**
 * Menu IDs use type byte 0x0c and are meant for MenuInflater.inflate.
 */
public final class R$menu {
    public static final int activity_luo=0x7f0c0000;
    public static final int activity_message_core=0x7f0c0001;
    /**
     * The double underscore is part of the resource name and must be kept exactly when referencing
     * it.
     */
    public static final int activity_message_core__detail_information=0x7f0c0002;
    public static final int message_core=0x7f0c0003;
}
