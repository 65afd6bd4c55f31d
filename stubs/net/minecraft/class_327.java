// Stand-in for Minecraft 1.21.1's TextRenderer: one fixed advance of 6 pixels per character.
package net.minecraft;

public class class_327 {
    private static final int ADVANCE = 6;
    public final int field_2000 = 9;

    public int method_1727(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length()) * ADVANCE;
    }
}
