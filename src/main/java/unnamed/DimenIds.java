/*
 * Groups named int constants for compat buttons, notifications, fast scroll and item touch helper
 * sizes, so other code can refer to them by name. The values fall in a few consecutive runs. Most
 * are set inline, while the three fast scroll ones are set in the static initializer.
 */
package unnamed;

public final class DimenIds {
    /**
     * Java inlines compile-time constants like these into every class that reads them, so changing
     * one needs those readers recompiled.
     */
    public static final  int compat_button_inset_horizontal_material = 2131165300;
    public static final  int compat_button_inset_vertical_material = 2131165301;
    public static final  int compat_button_padding_horizontal_material = 2131165302;
    public static final  int compat_button_padding_vertical_material = 2131165303;
    public static final  int compat_control_corner_material = 2131165304;
    public static final  int compat_notification_large_icon_max_height = 2131165305;
    public static final  int compat_notification_large_icon_max_width = 2131165306;
    /**
     * These three are blank finals assigned in the static block, so they are not compile-time
     * constants: readers get the value at run time, and the constants can't serve as switch case
     * labels or annotation values.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    public static final  int item_touch_helper_max_drag_scroll_per_frame = 2131165377;
    public static final  int item_touch_helper_swipe_escape_max_velocity = 2131165378;
    public static final  int item_touch_helper_swipe_escape_velocity = 2131165379;
    public static final  int notification_action_icon_size = 2131165549;
    public static final  int notification_action_text_size = 2131165550;
    public static final  int notification_big_circle_margin = 2131165551;
    public static final  int notification_content_margin_start = 2131165552;
    public static final  int notification_large_icon_height = 2131165553;
    public static final  int notification_large_icon_width = 2131165554;
    public static final  int notification_main_column_padding_top = 2131165555;
    public static final  int notification_media_narrow_margin = 2131165556;
    public static final  int notification_right_icon_size = 2131165557;
    public static final  int notification_right_side_padding_top = 2131165558;
    public static final  int notification_small_icon_background_padding = 2131165559;
    public static final  int notification_small_icon_size_as_large = 2131165560;
    public static final  int notification_subtext_size = 2131165561;
    public static final  int notification_top_pad = 2131165562;
    public static final  int notification_top_pad_large_text = 2131165563;

    static {
        fastscroll_default_thickness = 2131165367;
        fastscroll_margin = 2131165368;
        fastscroll_minimum_range = 2131165369;
    }
}
