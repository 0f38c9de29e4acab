package icu.thesauna.toolbot;

import net.minecraft.class_1661;
import net.minecraft.class_2680;
import net.minecraft.class_746;

public class ToolManager {
    
    /**
     * The hotbar slot that mines the state fastest, or -1 when none beats the hand's 1.0. A tie
     * keeps the held slot, else goes to the lowest.
     */
    public static int findBestTool(class_746 player, class_2680 state) {
        class_1661 inventory = player.method_31548();
        int best = -1;
        float bestSpeed = 1.0f;
        for (int slot = 0; slot < 9; slot++) {
            float speed = inventory.method_5438(slot).method_7924(state);
            if (speed > bestSpeed || (best != -1 && speed == bestSpeed && slot == inventory.field_7545)) {
                best = slot;
                bestSpeed = speed;
            }
        }
        return best;
    }
}
