package cn.com.ralmevia;

/**
 * Attribute IDs use type byte 0x01. They are read through the index constants in R$styleable, not
 * looked up one by one.
 */
public final class R$attr {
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
