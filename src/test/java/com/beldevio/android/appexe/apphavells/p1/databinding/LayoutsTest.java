/*
 * Inflates each layout in name order and counts how many went through a generated binding and how
 * many by resource id. The binding class files in the compiled output directory form a set, and
 * each matched layout removes its own entry. Any name left at the end is therefore a binding
 * without a layout. Failures are collected rather than thrown, so one run reports every broken
 * layout.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.beldevio.android.appexe.apphavells.p1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Inflates every layout of src/main/res/layout with the app's theme: through its binding class's
 * inflate(LayoutInflater) where the build holds one (so a missing id or a wrong view type fails),
 * else by its R.layout id. A layout whose view class is one that build-exclude.txt keeps out is
 * only reported.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        String excluded = Files.readString(Path.of("build-exclude.txt"));
        // Lists the compiled classes in the directory matching this test's package. The path is
        // relative to the working directory, so the test must run from the module root.
        Set<String> bindings = new TreeSet<>(Arrays.asList(new File("target/classes/" + getClass().getPackage().getName().replace('.', '/')).list()));
        // Keeps only names like SomeNameBinding.class; nested classes such as
        // SomeNameBinding$1.class fail the match because $ is not a word character.
        bindings.removeIf(f -> !f.matches("\\w+Binding\\.class"));
        List<String> failures = new ArrayList<>();
        int viaBinding = 0, viaId = 0;
        for (String file : new TreeSet<>(Arrays.asList(new File("src/main/res/layout").list()))) {
            String layout = file.replace(".xml", "");
            StringBuilder binding = new StringBuilder();
            // Splits on runs of underscores and capitalises each part, so activity_main becomes
            // ActivityMainBinding, the view binding naming rule.
            for (String part : layout.split("_+")) binding.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            binding.append("Binding");
            try {
                // remove both tests for the binding and consumes it, which leaves only unmatched
                // bindings for the final check.
                if (bindings.remove(binding + ".class")) {
                    // Invoked reflectively with a null receiver because inflate is static; errors
                    // therefore arrive wrapped in an InvocationTargetException, which the catch
                    // unwraps.
                    Class.forName(getClass().getPackage().getName() + "." + binding).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    viaBinding++;
                } else {
                    // The layout id is read by field name from the generated layout id class.
                    // Passing a FrameLayout parent with attachToRoot false applies the root's
                    // layout params without attaching the view.
                    inflater.inflate(R.layout.class.getField(layout).getInt(null), new FrameLayout(inflater.getContext()), false);
                    viaId++;
                }
            } catch (Throwable e) {
                // Walks the cause chain to its root but stops at a ClassNotFoundException, so its
                // message, the missing class name, is kept.
                Throwable cause = e;
                while (cause.getCause() != null && !(cause instanceof ClassNotFoundException)) cause = cause.getCause();
                // A dotted name becomes a path, so a.b.C gives a/b/C, to match source paths in
                // build-exclude.txt. Any other failure uses "-", which counts as excluded only if
                // "-.java" or "-.kt" appears in that file.
                String missing = cause instanceof ClassNotFoundException ? cause.getMessage().replace('.', '/') : "-";
                if (excluded.contains(missing + ".java") || excluded.contains(missing + ".kt")) {
                    System.out.println("LayoutsTest: " + layout + " left out, its view class is not in the build: " + cause.getMessage());
                } else {
                    failures.add(layout + ": " + cause);
                }
            }
        }
        System.out.println("LayoutsTest: " + viaBinding + " layouts inflated through their bindings, " + viaId + " by id");
        // Checked before the failures, so an unmatched binding is reported even when layouts also
        // fail.
        assertTrue("binding classes without a layout: " + bindings, bindings.isEmpty());
        // Comparing the joined list with an empty string puts every failure, one per line, into
        // the assertion message.
        assertEquals("layouts that fail to inflate", "", String.join("\n", failures));
    }
}
