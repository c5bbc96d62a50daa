package jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import start.StartSupport;
import stubserver.StubServer;

/** Jobs C.1–C.13: the search tab's main screen and what it leads to, from the start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchJobsTest {

    /** C.1: the search tab opens on the main screen with its search form, ready to search. */
    @Test
    public void searchTabShowsTheSearchForm() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = StartSupport.launch();
            waitFor(activity, "Passengers count: 1, cabin class economy");
            List<String> shown = texts(activity);
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith("[click] Search")));
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Return date")));
        } finally {
            server.stop();
        }
    }

    /** Lets the screen settle until something on it shows the text. */
    private static void waitFor(Activity activity, String part) throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            if (texts(activity).stream().anyMatch(t -> t.contains(part))) return;
            StartSupport.settle();
        }
        throw new AssertionError("Nothing on the screen shows \"" + part + "\": " + texts(activity));
    }

    // ---- the screen's semantics, as a person sees and touches it ----

    private static List<SemanticsNode> roots(Activity activity) {
        List<SemanticsNode> roots = new ArrayList<>();
        collectRoots(activity.getWindow().getDecorView(), roots);
        return roots;
    }

    private static void collectRoots(View view, List<SemanticsNode> roots) {
        if (view instanceof ViewRootForTest) {
            roots.add(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectRoots(group.getChildAt(i), roots);
        }
    }

    private static String text(SemanticsNode node) {
        SemanticsConfiguration config = node.getConfig();
        StringBuilder sb = new StringBuilder();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) sb.append(s.getText()).append(' ');
        }
        if (config.contains(SemanticsProperties.INSTANCE.getEditableText())) {
            sb.append(config.get(SemanticsProperties.INSTANCE.getEditableText()).getText()).append(' ');
        }
        if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            for (String s : config.get(SemanticsProperties.INSTANCE.getContentDescription())) sb.append(s).append(' ');
        }
        return sb.toString().trim();
    }

    private static List<String> texts(Activity activity) {
        List<String> all = new ArrayList<>();
        for (SemanticsNode root : roots(activity)) collectTexts(root, all, "");
        return all;
    }

    private static void collectTexts(SemanticsNode node, List<String> all, String indent) {
        String t = text(node);
        boolean click = node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick());
        if (!t.isEmpty() || click) all.add(indent + (click ? "[click] " : "") + t);
        for (SemanticsNode child : node.getChildren()) collectTexts(child, all, indent + " ");
    }
}
