// Stand-in for the game SDK's TagUtils (common): a class's log tag, the given prefix then the class's simple name.
package common;

public class TagUtils {
    public static String buildTag(Class<?> cls, StringBuilder prefix) {
        return prefix.append(cls.getSimpleName()).toString();
    }
}
