package imaginary.photogridcollage.Activity;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

public class CollageEditingActivity extends AppCompatActivity {
    /** The edited photo of the cell named by savedImagePath, as a Uri holding a plain file path. */
    public static Uri outputUri;
    /** Which cell ("img1".."img9") was sent to the editor; "" when none. */
    public static String savedImagePath = "";
    /** Set when the editor hands back an edited photo; the cell's fragment takes it and clears it. */
    public static boolean isFirstLaunch;
    /** The blur screen's result bitmap. */
    public static Bitmap sharedBitmapTwo;
}
