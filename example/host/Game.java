// The game's part on the stand-ins in stubs/: loads the mod from its JSON files, as Fabric would.
package host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.InputStreamReader;
import java.lang.reflect.*;
import java.util.Arrays;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.*;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The constructor must run first: join, attack, tick and openModMenu use the listeners, player,
 * world and mixin it sets up.
 */
public class Game {
    public final class_310 client = new class_310();
    /**
     * Field initializers run before the constructor body, so mod is parsed before entrypoint()
     * reads it.
     */
    private final JsonObject mod = read("fabric.mod.json");
    private final Object mixin;
    private final Method handler;

    public Game() throws Exception {
        // These lists are static and outlive a Game; clearing them keeps an earlier instance's
        // listeners from firing again.
        ClientPlayConnectionEvents.JOIN.listeners.clear();
        ClientTickEvents.END_CLIENT_TICK.listeners.clear();
        ((ClientModInitializer) entrypoint("client")).onInitializeClient();
        client.field_1724 = new class_746();
        client.field_1687 = new class_638();
        // The first mixin config named in fabric.mod.json, then the first class in its client
        // list.
        JsonObject mixins = read(mod.getAsJsonArray("mixins").get(0).getAsString());
        Class<?> type = Class.forName(mixins.get("package").getAsString() + "." + mixins.getAsJsonArray("client").get(0).getAsString());
        mixin = type.getConstructor().newInstance();
        // The mixin is constructed directly, not applied to the client, so its private field_3712
        // is set by reflection.
        Field target = type.getDeclaredField("field_3712");
        target.setAccessible(true);
        target.set(mixin, client);
        // get() throws when no method has @Inject; with several, getDeclaredMethods gives no fixed
        // order.
        handler = Arrays.stream(type.getDeclaredMethods()).filter(m -> m.isAnnotationPresent(Inject.class)).findFirst().get();
        handler.setAccessible(true);
    }

    private static JsonObject read(String resource) {
        // A missing resource gives a null stream, on which InputStreamReader throws
        // NullPointerException.
        return JsonParser.parseReader(new InputStreamReader(Game.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }

    private Object entrypoint(String name) throws Exception {
        return Class.forName(mod.getAsJsonObject("entrypoints").getAsJsonArray(name).get(0).getAsString()).getConstructor().newInstance();
    }

    public void join() {
        // runTasks then runs what the listeners queued with client.execute before this returns.
        ClientPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(null, null, client));
        client.runTasks();
    }

    public void attack(String tool) throws Exception {
        // The tool string is the tool kind that mines the block placed at (0, 64, 0).
        class_2338 pos = new class_2338(0, 64, 0);
        client.field_1687.blocks.put(pos, new class_2680(tool));
        handler.invoke(mixin, pos, class_2350.UP, new CallbackInfoReturnable<>("method_2910", true));
    }

    public void tick(boolean attacking) {
        client.field_1690.field_1886.setPressed(attacking);
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
    }

    public class_437 openModMenu(class_437 parent) throws Exception {
        // method_1507 runs the screen's init, so the returned screen already has its widgets.
        client.method_1507(((ModMenuApi) entrypoint("modmenu")).getModConfigScreenFactory().create(parent));
        return client.field_1755;
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game();
        class_1661 inventory = game.client.field_1724.method_31548();
        inventory.setStack(1, new class_1799("axe", 6));
        inventory.setStack(2, new class_1799("pickaxe", 8));
        game.join();
        game.client.field_1724.chat.forEach(System.out::println);
        game.attack("pickaxe");
        System.out.println("Selected slot: " + inventory.field_7545);
        game.openModMenu(null).children.forEach(widget -> System.out.println(((class_339) widget).getMessage().getString()));
    }
}
