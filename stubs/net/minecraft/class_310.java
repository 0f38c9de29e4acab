// Stand-in for Minecraft's MinecraftClient, with a task queue.
package net.minecraft;
import java.util.*;
public class class_310 {
    public class_746 field_1724;
    public class_638 field_1687;
    public class_315 field_1690 = new class_315();
    public class_437 field_1755;
    private final List<Runnable> tasks = new ArrayList<>();
    public void execute(Runnable task) { tasks.add(task); }
    public void runTasks() { while (!tasks.isEmpty()) tasks.remove(0).run(); }
    public void method_1507(class_437 screen) {
        if ((field_1755 = screen) == null) return;
        // Fixed 854×480; Minecraft's setScreen uses the window's scaled size.
        screen.field_22787 = this; screen.field_22789 = 854; screen.field_22790 = 480;
        screen.method_41843();
    }
}
