// Stand-in for the game SDK's LogTagFormatter (logtag): a log tag made of a prefix and a name.
package logtag;

public class LogTagFormatter {
    public static String join(String prefix, String name) {
        return prefix + name;
    }
}
