/*
 * Runs every generated view binding under Robolectric: bindingClasses finds the concrete
 * ViewBinding classes in two packages by reading their compiled class files, inflate calls each
 * class's static factory by reflection, and the first test checks every public field of the
 * result. A failure is recorded for its class and the loop moves on, so one run lists every broken
 * binding, each with its innermost cause. The second test checks one binding by hand, inflating it
 * and then binding an empty FrameLayout. initApp runs before each test and sets up the app helpers
 * and Fresco, so layouts with views that need them can inflate.
 */
package lib.basement.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.backends.pipeline.Fresco;

import base.sys.app.AppInfoUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every view binding of the build inflates its layout of src/main/res (read through its generated
 * holder) and binds each view it names, and its stubs inflate their layouts; bind reports a view
 * that a layout lacks by its id's name.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    /**
     * All inflation in this class goes through this themed context, so attributes that refer to
     * the app theme resolve against AppTheme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.zalmerio.android.R.style.AppTheme);

    @Before
    public void initApp() {
        // As the app does at its start: its context for the resource helpers, and Fresco for its
        // drawee views.
        Context app = RuntimeEnvironment.getApplication();
        AppInfoUtils.init(app);
        // Fresco is checked first so that a later test in the same process does not initialize it
        // a second time.
        if (!Fresco.hasBeenInitialized()) {
            // SoLoader reads the native library folder, which a test's application lacks.
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
    }

    @Test
    public void everyBindingInflatesItsLayoutAndBindsItsViews() throws Exception {
        List<Class<?>> bindings = bindingClasses();
        // An empty list would let the loop below pass without checking anything, so a scan that
        // found no bindings fails here instead.
        assertTrue(bindings.size() > 0);
        List<String> failures = new ArrayList<>();
        for (Class<?> type : bindings) {
            try {
                // Reflection wraps a factory's own error in an InvocationTargetException, which
                // the catch below unwraps.
                ViewBinding binding = inflate(type);
                assertNotNull(binding.getRoot());
                // getFields returns only public fields, including inherited ones, so every view
                // the binding exposes must be non-null.
                for (Field field : type.getFields()) {
                    Object view = field.get(binding);
                    assertNotNull(type.getSimpleName() + "." + field.getName(), view);
                    // A stub that names its layout inflates it where the screen asks.
                    if (view instanceof ViewStub && ((ViewStub) view).getLayoutResource() != 0) {
                        assertNotNull(((ViewStub) view).inflate());
                    }
                }
            } catch (Throwable e) {
                Throwable cause = e;
                // Walks to the deepest cause, for example past an InvocationTargetException
                // wrapping an inflation error, so the report shows the root message.
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        // Putting the list in the message prints every failed binding at once, not only the first.
        assertEquals("bindings that failed: " + failures, 0, failures.size());
    }

    @Test
    public void bindNamesTheFirstMissingViewById() throws Exception {
        IncludeLivePrepareViewLiveModeBinding binding =
                IncludeLivePrepareViewLiveModeBinding.inflate(LayoutInflater.from(context));
        assertEquals(app.resources.IdRes.tv_live_video_mode, binding.tvLiveVideoMode.getId());
        assertEquals("Video", binding.tvLiveVideoMode.getText().toString());
        try {
            // An empty FrameLayout holds none of the layout's views, so bind throws a
            // NullPointerException whose message gives the missing id as package:id/name.
            IncludeLivePrepareViewLiveModeBinding.bind(new FrameLayout(context));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.zalmerio.android:id/live_game_mode",
                    e.getMessage());
        }
    }

    /**
     * The binding is created through its static factory with a null receiver; a
     * NoSuchMethodException from getMethod is what selects the two-argument form.
     */
    private ViewBinding inflate(Class<?> type) throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        try {
            Method inflate = type.getMethod("inflate", LayoutInflater.class);
            return (ViewBinding) inflate.invoke(null, inflater);
        } catch (NoSuchMethodException mergeStyle) {
            // A merge layout inflates straight into the parent it is given.
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            // The new FrameLayout is only a parent for the merged views to attach to; it is not
            // used after the call.
            return (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(context));
        }
    }

    /**
     * Finds bindings without naming them by listing each directory that the class loader maps a
     * package path to. The LinkedHashSet drops a class reached through two roots and keeps
     * discovery order.
     */
    private static List<Class<?>> bindingClasses() throws Exception {
        Set<Class<?>> out = new LinkedHashSet<>();
        ClassLoader loader = BindingInflateTest.class.getClassLoader();
        // the lib/basement bindings and the app's own (com.zalmerio.android.databinding)
        for (String pkg : new String[]{BindingInflateTest.class.getPackage().getName(), "com.zalmerio.android.databinding"}) {
            for (java.net.URL url : java.util.Collections.list(loader.getResources(pkg.replace('.', '/')))) {
                // listFiles returns null when the path is not a readable directory, and such a
                // root is skipped.
                File[] files = new File(url.toURI()).listFiles();
                if (files == null) {
                    continue;
                }
                for (File file : files) {
                    String name = file.getName();
                    if (!name.endsWith("Binding.class")) {
                        continue;
                    }
                    // Cutting the 6 characters of .class gives the class name, for example
                    // FooBinding.class becomes FooBinding; passing false loads the class without
                    // running its static initializers.
                    Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - 6), false, loader);
                    // A class whose name ends in Binding but is not a ViewBinding, or is abstract,
                    // has no factory to call and is skipped.
                    if (ViewBinding.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers())) {
                        out.add(type);
                    }
                }
            }
        }
        return new ArrayList<>(out);
    }
}
