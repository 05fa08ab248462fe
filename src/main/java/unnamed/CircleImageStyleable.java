/*
 * Holds the attribute id array of the CircleImageView styleable. Each int constant is the position
 * of its attribute in that array, so reading index 2 of a typed array built from it gives the
 * border width.
 */
package unnamed;

public final class CircleImageStyleable {
    public static final int[] CircleImageView = {
            2130968739, 2130968740, 2130968741,
            2130968742, 2130968743
    };
    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_border_overlay = 1;
    public static final int CircleImageView_civ_border_width = 2;
    public static final int CircleImageView_civ_circle_background_color = 3;
    public static final int CircleImageView_civ_fill_color = 4;
}
