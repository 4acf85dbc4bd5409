// Stand-in for the game SDK's ReflectionFieldSetter (reflection): sets a field, private or not, of an object through
// reflection, as declared on the given class.
package reflection;

import java.lang.reflect.Field;

public class ReflectionFieldSetter {
    /** Throws IllegalStateException when the class has no such field or it cannot be set. */
    public static void setField(Class<?> declaringClass, Object target, String fieldName, Object value) {
        try {
            Field field = declaringClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot set " + declaringClass.getName() + "." + fieldName, e);
        }
    }
}
