// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;
import java.util.Arrays;
public class class_1661 {
    public int field_7545;
    /**
     * Only the 36 main slots; Minecraft's PlayerInventory also reaches armor and offhand through
     * getStack.
     */
    private final class_1799[] stacks = new class_1799[36];
    { Arrays.fill(stacks, class_1799.EMPTY); }
    public class_1799 method_5438(int slot) { return stacks[slot]; }
    public void setStack(int slot, class_1799 stack) { stacks[slot] = stack; }
}
