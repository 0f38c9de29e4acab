// Stand-in for Minecraft's Screen.
package net.minecraft;
import java.util.*;
public class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected final class_327 field_22793 = new class_327();
    protected int field_22789, field_22790;
    public final List<Object> children = new ArrayList<>();
    protected class_437(class_2561 title) { field_22785 = title; }
    protected void method_25426() {}
    protected void method_41843() { children.clear(); method_25426(); }
    protected <T> T method_37063(T child) { children.add(child); return child; }
    /**
     * Draws nothing; Minecraft's Screen.render draws the widgets it was given.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}
    public void method_25419() { field_22787.method_1507(null); }
}
