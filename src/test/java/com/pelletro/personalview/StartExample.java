/*
 * Renders MainActivity's start screen to target/start.png and prints the path, asserting nothing.
 * Native graphics mode makes drawing produce real pixels, and the decor view is drawn into a
 * bitmap of its laid-out size.
 */
package com.pelletro.personalview;

import android.graphics.*;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        View decor = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream("target/start.png"));
        System.out.println("target/start.png");
    }
}
