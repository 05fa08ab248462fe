/*
 * Shows the crash report passed by CustomActivityOnCrash and lets the user restart or close the
 * app. The stack trace and the crash configuration are both read from the launching intent, and
 * the configuration decides what the single button does.
 */
package imaginary.photogridcollage.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;

public class CustomErrorActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_error);

        TextView textView = findViewById(R.id.error_details);
        textView.setText(CustomActivityOnCrash.getStackTraceFromIntent(getIntent()));

        Button restartButton = findViewById(R.id.restart_button);

        final CaocConfig caocConfig = CustomActivityOnCrash.getConfigFromIntent(getIntent());

        // Restarting needs both the show-restart flag and a restart activity class. If either is
        // missing, the button closes the app instead and keeps the label the layout gives it.
        if (caocConfig.isShowRestartButton() && caocConfig.getRestartActivityClass() != null) {
            restartButton.setText(R.string.restart_app);
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomActivityOnCrash.restartApplication(CustomErrorActivity.this, caocConfig);
                }
            });
        } else {
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomActivityOnCrash.closeApplication(CustomErrorActivity.this, caocConfig);
                }
            });
        }
    }
}
