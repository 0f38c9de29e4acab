/*
 * Runs before the block-attack call and moves the hotbar selection to the slot ToolManager picks
 * for the targeted block state. It also records the slot to return to and the switch time, which
 * ToolbotClient's tick handler uses to switch back after a delay.
 */
package icu.thesauna.toolbot.mixin;

import icu.thesauna.toolbot.ToolManager;
import icu.thesauna.toolbot.ToolbotClient;
import icu.thesauna.toolbot.config.ToolbotConfig;

import net.minecraft.class_1661;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_636.class)
public class ClientPlayerInteractionManagerMixin {
    
    @Shadow
    @Final
    private class_310 field_3712;
    
    @Inject(
        method = "method_2910(Lnet/minecraft/class_2338;Lnet/minecraft/class_2350;)Z",
        at = @At("HEAD")
    )
    private void onAttackBlock(class_2338 pos, class_2350 direction, CallbackInfoReturnable<Boolean> cir) {
        ToolbotConfig config = ToolbotConfig.get();
        if (!config.enabled) return;
        if (field_3712.field_1724 == null || field_3712.field_1687 == null) return;
        
        class_1661 inventory = field_3712.field_1724.method_31548();
        int currentSlot = inventory.field_7545;
        class_2680 state = field_3712.field_1687.method_8320(pos);
        
        int bestTool = ToolManager.findBestTool(field_3712.field_1724, state);
        
        // A result of -1 or the slot already selected leaves everything unchanged, and only hotbar
        // slots 0–8 are applied.
        if (bestTool != -1 && bestTool != currentSlot) {
            if (bestTool >= 0 && bestTool < 9) {
                // Only the first switch records a slot, so a chain of switches still restores the
                // slot held before them.
                if (ToolbotClient.originalSlot == -1) {
                    ToolbotClient.originalSlot = currentSlot;
                }
                // Each switch restarts the delay the tick handler waits before restoring.
                ToolbotClient.lastSwitchTime = System.currentTimeMillis();
                inventory.field_7545 = bestTool;
            }
        }
    }
}
