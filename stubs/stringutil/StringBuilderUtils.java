// Stand-in for the game SDK's second StringBuilderUtils (stringutil): the same factory as textutil's, which it extends.
package stringutil;

public class StringBuilderUtils extends textutil.StringBuilderUtils {
}
