/*
 * Runs ExampleActivity under Robolectric as a single test. It reads the reply from a JSON file,
 * starts the activity with it, and drives the main looper until image loads settle. It then walks
 * each list row for its texts and draws the whole window into a PNG. Native graphics mode makes
 * drawing produce real pixels, and the qualifiers fix a 360×640 dp xhdpi screen.
 */
package com.soldenia.dynamic.adapter.example;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the example under Robolectric, its host here: hands ExampleActivity the reply in
 * example/records.json, prints the title and value of each row shown, and writes a picture of the
 * screen to target/example.png. Run from the project's root:
 * mvn -B test -Dtest=ExampleStarter
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExampleStarter {

    @Test
    public void start() throws Exception {
        String reply = new String(Files.readAllBytes(Paths.get("example/records.json")), StandardCharsets.UTF_8);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExampleActivity.class)
                .putExtra(ExampleActivity.EXTRA_REPLY, reply);
        // setup() takes the activity through create, start and resume, so the list is laid out
        // before it is read.
        Activity activity = Robolectric.buildActivity(ExampleActivity.class, intent).setup().get();
        // Glide decodes the images off the main thread, then posts them to it
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of running posted work plus a 100 ms sleep give those posts about two
            // seconds to arrive and run.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(100);
        }

        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 of the content frame is the RecyclerView that the activity set as its content
        // view.
        ViewGroup list = (ViewGroup) content.getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(list.getChildAt(i), texts);
            // A row's first visible text is printed as its title, and the rest are joined by
            // spaces as its value.
            System.out.println(texts.get(0) + ": " + String.join(" ", texts.subList(1, texts.size())));
        }

        View screen = activity.getWindow().getDecorView();
        // At xhdpi's density of 2, the 360×640 dp screen gives a 720×1280 pixel bitmap.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/example.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/example.png");
    }

    /**
     * Collects texts depth first in child order, skipping TextViews that are not VISIBLE.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
