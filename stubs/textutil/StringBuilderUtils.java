// Stand-in for the game SDK's StringBuilderUtils (textutil): makes a StringBuilder that starts with the given text.
package textutil;

public class StringBuilderUtils {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start == null ? "" : start);
    }
}
