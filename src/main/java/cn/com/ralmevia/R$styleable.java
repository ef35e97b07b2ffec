package cn.com.ralmevia;

/**
 * Each int[] lists attribute IDs in ascending order. The matching _Name constant is that
 * attribute's index in the array returned by obtainStyledAttributes. These are mutable arrays, so
 * writing into them changes every later lookup.
 */
public final class R$styleable {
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
