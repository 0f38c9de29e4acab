// Stand-in for Minecraft's ItemStack: a tool kind and speed.
package net.minecraft;
public record class_1799(String tool, float speed) {
    public static final class_1799 EMPTY = new class_1799("", 1.0f);
    public float method_7924(class_2680 state) { return state.tool().equals(tool) ? speed : 1.0f; }
}
