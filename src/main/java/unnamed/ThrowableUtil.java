/*
 * Looks up Throwable.addSuppressed(Throwable) by reflection once, on class load, and keeps it in
 * addSuppressedMethod. The field is null when the runtime has no such public method, so callers
 * must check for null before invoking it.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableUtil {
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Method method = null;

        int i = 0;
        int length = methods.length;

        while (i < length) {
            Method candidate = methods[i]; 
            if ("addSuppressed".equals(candidate.getName())) {
                Class[] parameterTypes = candidate.getParameterTypes();
                // Requires exactly one Throwable parameter, so a same-named method with another
                // signature is never chosen.
                if (parameterTypes.length == 1 && Throwable.class.equals(parameterTypes[0])) {
                    method = candidate;
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = method;

        for (Method candidate : methods) {
            if ("getSuppressed".equals(candidate.getName())) {
                break;
            }
        }
    }
}
