// Stand-in for Minecraft's DrawContext; records what is drawn.
package net.minecraft;
import java.util.*;
public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        drawn.add(text.getString() + ", " + centerX + ", " + y + ", " + color);
    }
}
