package icu.thesauna.toolbot;

import icu.thesauna.toolbot.config.ToolbotConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_2561;

/**
 * Slot state shared between the attack hook and the tick handler. originalSlot -1 means no
 * switch-back is pending.
 */
public class ToolbotClient implements ClientModInitializer {
    
    public static long lastSwitchTime = 0;
    public static int originalSlot = -1;
    private static boolean wasAttacking = false;
    
    @Override
    public void onInitializeClient() {
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            ToolbotConfig config = ToolbotConfig.get();
            
            if (!config.hasShownWelcome) {
                // The body runs later through client.execute. The field_1724 check covers the case
                // where it is still null at that point.
                client.execute(() -> {
                    if (client.field_1724 != null) {
                        class_2561 prefix = class_2561.method_43473()
                            .method_10852(class_2561.method_43470("[").method_27692(class_124.field_1080))
                            .method_10852(class_2561.method_43470("Tool").method_27692(class_124.field_1068))
                            .method_10852(class_2561.method_43470("bot").method_27692(class_124.field_1076))
                            .method_10852(class_2561.method_43470("]").method_27692(class_124.field_1080))
                            .method_10852(class_2561.method_43470(" ").method_27692(class_124.field_1068));
                        
                        class_2561 message = class_2561.method_43473()
                            .method_10852(prefix)
                            .method_10852(class_2561.method_43470("Loaded! You'll now switch to the correct tool automatically. Check ModMenu and search for Toolbot to access settings!")
                                .method_27692(class_124.field_1068));
                        
                        client.field_1724.method_7353(message, false);
                        // The flag is set and saved only after the message is sent. If field_1724
                        // was null, the message is tried again on the next join.
                        config.hasShownWelcome = true;
                        config.save();
                    }
                });
            }
        });
        
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            ToolbotConfig config = ToolbotConfig.get();
            // While either option is off, originalSlot and wasAttacking are left as they are.
            if (!config.enabled || !config.switchBackWhenDone) return;
            if (client.field_1724 == null) return;
            
            boolean isAttacking = client.field_1690.field_1886.method_1434();
            
            // Restores once the attack input has gone from held to released and the delay has
            // passed, and only when a switch recorded an origin.
            if (originalSlot != -1 && wasAttacking && !isAttacking) {
                long elapsed = System.currentTimeMillis() - lastSwitchTime;
                // The delay is measured from the latest switch, not from the first. With
                // switchDelayMs 250 and a release 100 ms after a switch, the restore waits for a
                // later tick.
                if (elapsed >= ToolbotConfig.get().switchDelayMs) {
                    // Only hotbar indices 0 to 8 are written back. Any other value is dropped.
                    if (originalSlot >= 0 && originalSlot < 9) {
                        client.field_1724.method_31548().field_7545 = originalSlot;
                    }
                    // Cleared after the restore so the next switch records a fresh origin.
                    originalSlot = -1;
                }
            }
            
            // Kept after a release while the restore waits, so later ticks retry it.
            wasAttacking = isAttacking || (wasAttacking && originalSlot != -1);
        });
    }
}
