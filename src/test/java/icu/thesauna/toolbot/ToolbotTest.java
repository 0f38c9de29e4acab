/*
 * Drives the mod through host.Game to check tool switching on attack, switching back after
 * release, the one-time welcome on join and the Mod Menu settings screen. Each test builds a fresh
 * Game on a reset shared config, and saved() reads config/toolbot.json back as one line of values.
 */
package icu.thesauna.toolbot;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import host.Game;
import icu.thesauna.toolbot.config.ToolbotConfig;
import java.nio.file.*;
import java.util.List;
import net.minecraft.*;
import org.junit.*;

public class ToolbotTest {
    private final ToolbotConfig config = ToolbotConfig.get();
    private Game game;
    private class_1661 inventory;

    @Before
    public void start() throws Exception {
        // get() caches one shared instance and reset() leaves hasShownWelcome alone, so the flag
        // is cleared by hand; originalSlot is static and would also carry over between tests.
        config.reset();
        config.hasShownWelcome = false;
        ToolbotClient.originalSlot = -1;
        game = new Game();
        game.tick(false);
        inventory = game.client.field_1724.method_31548();
        // Speeds for the matching tool: slot 6 gives 8, slot 3 gives 4, slot 1 gives 6; held slot
        // 2 is empty and gives 1.0.
        inventory.setStack(6, new class_1799("pickaxe", 8));
        inventory.setStack(3, new class_1799("pickaxe", 4));
        inventory.setStack(1, new class_1799("shovel", 6));
        inventory.field_7545 = 2;
    }

    private static String saved() throws Exception {
        ToolbotConfig file = new Gson().fromJson(Files.readString(Path.of("config/toolbot.json")), ToolbotConfig.class);
        return file.enabled + " " + file.switchBackWhenDone + " " + file.switchDelayMs + " " + file.hasShownWelcome;
    }

    private void assertSwitch(String block, int slot) throws Exception {
        game.attack(block);
        assertEquals(slot, inventory.field_7545);
    }

    private void pressAndRelease() {
        game.tick(true);
        game.tick(false);
    }

    @Test
    public void switchesToFastestToolOnlyWhenItBeatsTheHeldOne() throws Exception {
        assertSwitch("pickaxe", 6);
        assertSwitch("shovel", 1);
        // No stack is an axe, so every slot gives 1.0 and slot 1 stays held.
        assertSwitch("axe", 1);
        assertEquals(2, ToolbotClient.originalSlot);
        // A second shovel at 6 ties slot 1; holding slot 8 keeps it.
        inventory.setStack(8, new class_1799("shovel", 6));
        inventory.field_7545 = 8;
        assertSwitch("shovel", 8);
        config.enabled = false;
        assertSwitch("pickaxe", 8);
    }

    @Test
    public void switchesBackOnReleaseAfterDelay() throws Exception {
        // With a 60 s delay the release does not switch back; with the delay at 0, one more tick
        // does.
        config.switchDelayMs = 60_000;
        assertSwitch("pickaxe", 6);
        pressAndRelease();
        assertEquals(6, inventory.field_7545);
        config.switchDelayMs = 0;
        game.tick(false);
        assertEquals(2, inventory.field_7545);
        assertSwitch("pickaxe", 6);
        pressAndRelease();
        assertEquals(2, inventory.field_7545);
        assertEquals(-1, ToolbotClient.originalSlot);
        config.switchBackWhenDone = false;
        assertSwitch("pickaxe", 6);
        pressAndRelease();
        assertEquals(6, inventory.field_7545);
    }

    @Test
    public void welcomesOnceAndAgainIfThePlayerWasGone() throws Exception {
        class_746 player = game.client.field_1724;
        game.join();
        // A second join adds no message; saved() then shows hasShownWelcome written as true.
        game.join();
        assertTrue(player.chat.get(0).contains("Loaded!"));
        assertEquals("true true 250 true", saved());
        config.hasShownWelcome = false;
        // With no player the join neither welcomes nor sets the flag; once the player is back, the
        // next join welcomes again.
        game.client.field_1724 = null;
        game.join();
        assertFalse(config.hasShownWelcome);
        game.client.field_1724 = player;
        game.join();
        assertEquals(2, player.chat.size());
    }

    @Test
    public void settingsScreenSavesResetsAndGoesBack() throws Exception {
        class_437 parent = new class_437(class_2561.method_43470("parent")) {};
        class_437 screen = game.openModMenu(parent);
        // Widgets in order: enabled toggle, switch-back toggle, delay slider, reset, back; each
        // change is saved at once.
        List<Object> widgets = screen.children;
        ((class_4185) widgets.get(0)).click();
        assertEquals("false true 250 false", saved());
        ((class_4185) widgets.get(1)).click();
        assertEquals("false false 250 false", saved());
        ((class_357) widgets.get(2)).setValue(0.5);
        assertEquals("false false 1252 false", saved());
        assertEquals("[Toolbot: §cOFF, Switch Back: §cOFF, Switch Delay: 1252ms, §cReset All, Back]", labels(widgets));
        // Set before reset, which restores the three settings but keeps this flag.
        config.hasShownWelcome = true;
        ((class_4185) widgets.get(3)).click();
        assertEquals("true true 250 true", saved());
        assertEquals("[Toolbot: §aON, Switch Back: §aON, Switch Delay: 250ms, §cReset All, Back]", labels(widgets));
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        // 427 is half the stub's fixed 854 width; 16777215 is 0xFFFFFF.
        assertEquals(List.of("Toolbot Configuration, 427, 15, 16777215"), context.drawn);
        ((class_4185) widgets.get(4)).click();
        assertSame(parent, game.client.field_1755);
    }

    private static String labels(List<Object> widgets) {
        return widgets.stream().map(widget -> ((class_339) widget).getMessage().getString()).toList().toString();
    }
}
