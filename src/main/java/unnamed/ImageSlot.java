/*
 * Both fields are final, so to change a cell's effect the list entry is replaced by a new slot, as
 * CollageUtils.setImageSlot does.
 */
package unnamed;

/** The record of one collage cell in CollageEditingActivity.collageImages: its key ("img1".."img9") and effect (0 = none). */
public class ImageSlot {
    public final String key;
    public final int effect;

    public ImageSlot(String key, int effect) {
        this.key = key;
        this.effect = effect;
    }
}
