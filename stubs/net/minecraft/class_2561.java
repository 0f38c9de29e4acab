// Stand-in for Minecraft's Text and MutableText.
package net.minecraft;
import java.util.*;
public class class_2561 {
    private final String text;
    private class_124 color;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2561(String text) { this.text = text; }
    public static class_2561 method_43473() { return new class_2561(""); }
    public static class_2561 method_43470(String text) { return new class_2561(text); }
    public class_2561 method_10852(class_2561 sibling) { siblings.add(sibling); return this; }
    public class_2561 method_27692(class_124 color) { this.color = color; return this; }
    public String getString() {
        // Adds the color's § code; Minecraft's getString returns plain text without formatting.
        StringBuilder s = new StringBuilder(color == null ? "" : "§" + color.code).append(text);
        siblings.forEach(sibling -> s.append(sibling.getString()));
        return s.toString();
    }
}
