/*
 * Runs the app under Robolectric and brings it to a connected printer at 127.0.0.1. The activity
 * named by the package's launch intent is built and set up, and the splash delay is allowed to
 * pass. The IP and port fields are then typed and connect is clicked, and the run waits until the
 * button reads disconnect before it draws the window into a PNG. The port comes from the
 * printer.port system property, or 9100 if that is unset.
 */
package com.talnovia.coyote.postekwifi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app, not a test: start.sh runs it with the printer stand-in listening on 127.0.0.1 at
 * -Dprinter.port. MainActivity comes up from the launcher's intent, connects through its own IP
 * and port fields, and its screen is saved as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolving the class by name starts whichever activity the launch intent names, with that
        // same intent.
        Class<? extends Activity> start = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(start, launcher).setup().get();
        // Advancing the looper clock 2 s lets the splash dialog's delayed dismiss run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        // Four octets and then the port, in the same order as fields.
        String[] address = {"127", "0", "0", "1", System.getProperty("printer.port", "9100")};
        int[] fields = {R.id.et_wifi_ip1, R.id.et_wifi_ip2, R.id.et_wifi_ip3, R.id.et_wifi_ip4, R.id.et_wifi_port};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) main.findViewById(fields[i])).setText(address[i]);
        }
        Button connect = (Button) main.findViewById(R.id.btn_wifi_connectandclose);
        connect.performClick();
        // The label changes once the connect outcome reaches the main looper; this polls up to 500
        // rounds of 10 ms, about 5 s, idling the looper each round.
        for (int i = 0; i < 500 && !connect.getText().equals(main.getString(R.string.disconnect)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the run if no connection was made in that time.
        assertEquals(main.getString(R.string.disconnect), connect.getText().toString());

        View screen = main.getWindow().getDecorView();
        // The decor view's size after setup sets the picture size.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // A relative path, so it lands under the working directory.
        File file = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("main screen, connected to 127.0.0.1:" + address[4] + ": " + file.getAbsolutePath());
    }
}
