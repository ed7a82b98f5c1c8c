package com.zg.cheyidao;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertTrue;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): the manifest's Application, then the
 * launcher, against the backend replacement; taps through the first-start guide and leaves a picture
 * of the launcher screen in target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends BackendTest {

    @Test
    public void start() throws Exception {
        final Activity launcher = launch();
        final RecyclerView brands = (RecyclerView) launcher.findViewById(R.id.brands_recycler_view);
        waitFor(() -> brands.getAdapter() != null && brands.getAdapter().getItemCount() > 0);
        // a first start shows the four guide pictures over the screen; tap through them
        View guide = launcher.findViewById(R.id.guide);
        while (guide.getVisibility() == View.VISIBLE) {
            guide.performClick();
        }
        View root = launcher.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(file.length() > 0);
    }
}
