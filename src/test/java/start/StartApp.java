/*
 * Runs the app once under Robolectric and records its first screen. StartSupport starts the stub
 * server and wires the app to it, then brings up the launcher activity and lets it settle. The
 * window's view tree is written as indented text, and the window is drawn into a PNG, both under
 * target/start. dump walks the tree depth first, writes one line per view, and adds one line for
 * each tab of a navigation bar. The server is stopped even when launching or writing fails.
 */
package start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationBarView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

/**
 * The start command (README, profile "start"): starts the stand-in server, then the app under
 * Robolectric as a device would, the Application from the manifest and the activity that the
 * launcher intent names, and writes what the screen shows to target/start: view-tree.txt and
 * screen.png. The app reaches the server through the URL overrides of its debug environment (the
 * debug panel's "debug_data" preferences, key "URLS"); the profile turns the debug environment on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // startServer comes first: it stores the preferences and creates the components that must
        // exist before the launcher activity is built.
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = StartSupport.launch();

            File out = new File("target/start");
            // mkdirs returns false on failure; an existing directory skips the call.
            if (!out.isDirectory() && !out.mkdirs()) throw new IOException("Cannot create " + out);
            // The decor view is the window's root, so the dump and the image cover the whole
            // window, not only the activity's content view.
            View root = activity.getWindow().getDecorView();
            StringBuilder tree = new StringBuilder();
            dump(root, 0, tree);
            Files.write(new File(out, "view-tree.txt").toPath(), tree.toString().getBytes(StandardCharsets.UTF_8));
            // The bitmap takes the root's laid-out size; createBitmap throws
            // IllegalArgumentException if the width or height is 0.
            Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(screen));
            try (OutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                screen.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            System.out.println("Screen of " + activity.getClass().getName() + " written to " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Each line starts with two spaces per level of depth, so a child is indented one step past
     * its parent.
     */
    private static void dump(View view, int depth, StringBuilder out) {
        out.append("  ".repeat(depth)).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                // An id with no resource entry makes getResourceEntryName throw
                // Resources.NotFoundException, a RuntimeException, and the raw number is written
                // instead.
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            out.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        // Written as [left,top widthxheight]: the position is relative to the parent, and the size
        // is in pixels.
        out.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        // Only text views whose text is not empty get a quoted text part.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getContentDescription() != null) {
            out.append(" desc=\"").append(view.getContentDescription()).append('"');
        }
        out.append('\n');
        // The bar's tabs are menu items, not child views, so they are listed from the menu, one
        // line each, one step deeper than the bar, with their hidden and selected state.
        if (view instanceof NavigationBarView) {
            Menu menu = ((NavigationBarView) view).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                out.append("  ".repeat(depth + 1)).append("tab \"").append(menu.getItem(i).getTitle()).append('"')
                        .append(menu.getItem(i).isVisible() ? "" : " (hidden)")
                        .append(menu.getItem(i).isChecked() ? " (selected)" : "").append('\n');
            }
        }
        // Children are dumped after their parent's line, in index order, one level deeper.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
