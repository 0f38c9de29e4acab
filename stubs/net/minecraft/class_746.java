// Stand-in for Minecraft's ClientPlayerEntity; keeps its chat.
package net.minecraft;
import java.util.*;
public class class_746 {
    public final List<String> chat = new ArrayList<>();
    private final class_1661 inventory = new class_1661();
    public class_1661 method_31548() { return inventory; }
    /**
     * Ignores overlay; Minecraft shows overlay messages on the action bar.
     */
    public void method_7353(class_2561 message, boolean overlay) { chat.add(message.getString()); }
}
