package com.torberia.ar;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): runs the app in its host as a phone would, from the launcher
 * activity of the manifest, against the stub backend; prints each navigation destination it
 * reaches and writes a picture of the screen to target/start.png. Not a test: surefire runs it
 * only when asked for with -Dtest=AppHost.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void start() throws IOException {
        AppDriver app = new AppDriver();
        System.out.println("stub backend: " + app.server.baseUrl());
        Activity first = app.launch();
        System.out.println("launched " + first.getClass().getName());
        long seconds = Long.getLong("app.run.seconds", 8);
        app.settle(seconds * 1000);
        Activity front = app.current();
        System.out.println("in front: " + front.getClass().getName());
        for (String d : app.destinations) {
            System.out.println("destination: " + d);
        }
        View root = front.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        root.draw(canvas);
        Dialog dialog = app.dialog();
        if (dialog != null) {
            View content = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(0x99, 0, 0, 0));
            canvas.save();
            canvas.translate((root.getWidth() - content.getWidth()) / 2f, (root.getHeight() - content.getHeight()) / 2f);
            content.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/start.png");
    }
}
