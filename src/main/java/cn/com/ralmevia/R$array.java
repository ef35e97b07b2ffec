package cn.com.ralmevia;

/**
 * Array resources use type byte 0x06. The fields are listed by name, not by ID, so years
 * (0x7f060001) comes after days_31 (0x7f060006) even though its ID is lower.
 */
public final class R$array {
    public static final int dateOption=0x7f060000;
    /**
     * The four day arrays hold consecutive entries 3 to 6. Code that picks one by offset from
     * days_28 would depend on this order staying unchanged.
     */
    public static final int days_28=0x7f060003;
    public static final int days_29=0x7f060004;
    public static final int days_30=0x7f060005;
    public static final int days_31=0x7f060006;
    public static final int months=0x7f060002;
    public static final int years=0x7f060001;
}
