package cn.com.ralmevia;

/**
 * Color IDs use type byte 0x07. These are resource IDs, not ARGB values, so they must be resolved
 * through Resources before use as a color.
 */
public final class R$color {
    public static final int bg_color=0x7f07000e;
    public static final int black=0x7f070008;
    public static final int black_font=0x7f070001;
    public static final int blue=0x7f07000d;
    public static final int blue_font=0x7f070003;
    public static final int contents_text=0x7f07000f;
    public static final int encode_view=0x7f070010;
    public static final int gray=0x7f070009;
    public static final int gray_bg=0x7f070000;
    public static final int gray_font=0x7f07000a;
    public static final int green=0x7f07000c;
    public static final int green_font=0x7f070002;
    public static final int grgray=0x7f070027;
    public static final int header=0x7f070026;
    public static final int help_button_view=0x7f070011;
    public static final int help_view=0x7f070012;
    /**
     * This line is a different resource from R$drawable.line (0x7f020039) and R$id.line
     * (0x7f090060). A name repeated across types never shares an ID.
     */
    public static final int line=0x7f070005;
    public static final int orange_font=0x7f070004;
    public static final int possible_result_points=0x7f070013;
    public static final int red=0x7f07000b;
    public static final int result_image_border=0x7f070014;
    public static final int result_minor_text=0x7f070015;
    public static final int result_points=0x7f070016;
    public static final int result_text=0x7f070017;
    public static final int result_view=0x7f070018;
    public static final int sbc_header_text=0x7f070019;
    public static final int sbc_header_view=0x7f07001a;
    public static final int sbc_layout_view=0x7f07001c;
    public static final int sbc_list_item=0x7f07001b;
    public static final int sbc_page_number_text=0x7f07001d;
    public static final int sbc_snippet_text=0x7f07001e;
    public static final int share_text=0x7f07001f;
    public static final int share_view=0x7f070020;
    public static final int status_text=0x7f070022;
    public static final int status_view=0x7f070021;
    public static final int transparent=0x7f070006;
    /**
     * This is the highest color entry, 0x2b, even though it is listed among the t names. The
     * listing is alphabetical, not by ID.
     */
    public static final int tb_munion_item_force=0x7f07002b;
    public static final int viewfinder_frame=0x7f070023;
    public static final int viewfinder_laser=0x7f070024;
    public static final int viewfinder_mask=0x7f070025;
    public static final int white=0x7f070007;
    public static final int withdraw_deal_gray=0x7f070028;
    public static final int withdraw_fail=0x7f070029;
    public static final int withdraw_success=0x7f07002a;
}
