/*
 * One static list per process, shared by every class that fills or reads the album.
 */
package unnamed;

import java.util.ArrayList;

/** The saved collages the album lists, as file paths; the album rebuilds it on every resume. */
public class MediaStore2 {
    public static ArrayList<String> images = new ArrayList<>();
}
