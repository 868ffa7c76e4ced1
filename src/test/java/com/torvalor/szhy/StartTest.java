/*
 * Checks the real start-up path. The manifest must name StartActivity as the launcher entry.
 * Launching it must open MainActivity and finish the splash. The main screen must then get as far
 * as showing its vehicle-info text. The rendered window is printed and saved as target/start.png
 * for a person to look at, and nothing is asserted about the image.
 */
package com.torvalor.szhy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.torvalor.szhy.app.App;
import com.torvalor.szhy.ui.activity.MainActivity;
import com.torvalor.szhy.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The start: launcher activity from the manifest, splash, then the main screen. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startsFromTheLauncherIntoTheMainScreen() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Only the first resolved activity is checked, so StartActivity must come first for the
        // launcher filter.
        assertEquals(StartActivity.class.getName(), found.get(0).activityInfo.name);

        // The splash is built with the launcher intent itself, the same one a tap on the home icon
        // sends.
        StartActivity splash = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        MainActivity main = Jobs.next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());

        View root = main.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        // The list is cleared on every poll so texts from earlier attempts do not pile up while
        // the main screen fills in.
        Jobs.await(() -> {
            texts.clear();
            Jobs.texts(root, texts);
            return texts.contains("车辆信息");
        });
        System.out.println("Main screen: " + texts);
        // The decor view is laid out by now, so its size gives the bitmap's size. The target
        // folder must already exist, or the FileOutputStream below throws FileNotFoundException.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
