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
            Method it = methods[i]; 
            if ("addSuppressed".equals(it.getName())) {
                Class[] parameterTypes = it.getParameterTypes();
                if (parameterTypes.length == 1 && Throwable.class.equals(parameterTypes[0])) {
                    method = it;
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = method;

        for (Method it2 : methods) {
            if ("getSuppressed".equals(it2.getName())) {
                break;
            }
        }
    }
}
