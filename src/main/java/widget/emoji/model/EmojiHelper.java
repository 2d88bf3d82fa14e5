/*
 * Strips emoji-like code points from a string, keeping every other character in its order.
 */
package widget.emoji.model;

public class EmojiHelper {

    /** The text without its emoji (characters outside the basic plane, and the symbol blocks). */
    public static String filter(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        // i moves by the code point's char count, so a surrogate pair is tested and skipped as one
        // code point.
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            boolean emoji = codePoint > 0xFFFF || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                    || codePoint == 0xFE0F || codePoint == 0x200D;
            if (!emoji) {
                builder.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        // Null gives null; an empty string gives an empty string.
        return builder.toString();
    }
}
