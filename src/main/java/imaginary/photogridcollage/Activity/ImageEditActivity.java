package imaginary.photogridcollage.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class ImageEditActivity extends AppCompatActivity {
}
