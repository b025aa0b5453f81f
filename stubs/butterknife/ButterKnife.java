// Stand-in for ButterKnife's entry point (butterknife.ButterKnife): finds the generated
// <Target>_ViewBinding class by reflection and runs its (target, View) constructor.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {
    private static final Unbinder EMPTY = new Unbinder() {
    };

    private ButterKnife() {
    }

    /** Binds an activity, using its window's decor view as the source. */
    public static Unbinder a(Activity target) {
        return a(target, target.getWindow().getDecorView());
    }

    /** Binds target from source with the binding of the nearest class that has one. */
    public static Unbinder a(Object target, View source) {
        ClassLoader loader = target.getClass().getClassLoader();
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            Class<?> bindingClass;
            try {
                bindingClass = Class.forName(cls.getName() + "_ViewBinding", true, loader);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Constructor<?> constructor = bindingClass.getConstructor(cls, View.class);
                return (Unbinder) constructor.newInstance(target, source);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException("Unable to create binding instance.", cause);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new RuntimeException("Unable to create binding for " + cls.getName(), e);
            }
        }
        return EMPTY;
    }
}
