/*
 * Checks that an uncaught exception reaches the crash library's handler, that the handler starts
 * CustomErrorActivity with the error, and that this screen shows the message and restarts
 * MainActivity. The handler and the restart button both end the process, so each is run through
 * endsTheProcess. That method installs, for the length of one call, a security manager that turns
 * System.exit into a SecurityException and always puts the previous manager back.
 */
package com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import cat.ereza.customactivityoncrash.provider.CaocInitProvider;
import android.widget.Button;
import android.widget.TextView;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.Activity.MainActivity;
import imaginary.photogridcollage.Activity.CustomErrorActivity;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashScreenTest {

    /** Turns the library's process kill (System.exit) into an exception, so the test JVM lives on. */
    @SuppressWarnings("removal")
    private static void endsTheProcess(Runnable action) {
        // The previous manager is kept so the finally block can restore it, even when the action
        // throws something other than a SecurityException.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // checkPermission allows everything. Without that, later calls such as
            // setSecurityManager in the finally block would be refused by this manager.
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
            @Override public void checkPermission(Permission perm) { }
        });
        try {
            action.run();
        } catch (SecurityException expected) {
            // the process would end here
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void aCrashOpensTheErrorScreenWithItsDetails() {
        // Android creates the manifest's providers at process start; Robolectric leaves that to the test
        Robolectric.buildContentProvider(CaocInitProvider.class).create();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The default handler is the one the provider created above put in place, so the handler
        // must be built before this call.
        endsTheProcess(() -> Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("collage broke")));
        // The start is read from the application's shadow, the place where the handler's start is
        // recorded.
        Intent intent = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(CustomErrorActivity.class.getName(), intent.getComponent().getClassName());

        CustomErrorActivity screen = Robolectric.buildActivity(CustomErrorActivity.class, intent).setup().get();
        String details = ((TextView) screen.findViewById(R.id.error_details)).getText().toString();
        assertTrue(details.contains("collage broke"));
        Button restart = screen.findViewById(R.id.restart_button);
        assertEquals(screen.getString(R.string.restart_app), restart.getText().toString());
        // The restart button also ends the process, so it runs wrapped as well. Its start of
        // MainActivity is recorded before the exit is turned into an exception.
        endsTheProcess(restart::performClick);
        Intent restarted = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restarted.getComponent().getClassName());
    }
}
