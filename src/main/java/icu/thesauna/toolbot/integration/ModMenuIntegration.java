/*
 * Supplies a ModMenu settings screen that remembers the screen it was opened from and returns to
 * it on leaving. Its buttons and slider write each change straight into the shared ToolbotConfig
 * and call save(). ToolbotClient's tick handler and the attack hook read those values the next
 * time they run.
 */
package icu.thesauna.toolbot.integration;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import icu.thesauna.toolbot.config.ToolbotConfig;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ModMenuIntegration implements ModMenuApi {
    
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The constructor reference matches the factory's single argument, which is the screen to
        // go back to.
        return ToolbotConfigScreen::new;
    }
    
    private static class ToolbotConfigScreen extends class_437 {
        private final class_437 parent;
        
        protected ToolbotConfigScreen(class_437 parent) {
            super(class_2561.method_43470("Toolbot Configuration"));
            this.parent = parent;
        }
        
        @Override
        protected void method_25426() {
            ToolbotConfig config = ToolbotConfig.get();
            int centerX = this.field_22789 / 2;
            // Rows start 55 down and step by 24, each 200 wide and starting 100 left of centre.
            int startY = 55;
            
            this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Toolbot: " + (config.enabled ? "§aON" : "§cOFF")),
                button -> {
                    // Works on the config instance fetched at setup, then rebuilds the label
                    // because its text was fixed when the button was made.
                    config.enabled = !config.enabled;
                    config.save();
                    button.method_25355(class_2561.method_43470("Toolbot: " + (config.enabled ? "§aON" : "§cOFF")));
                }
            ).method_46434(centerX - 100, startY, 200, 20).method_46431());
            
            this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Switch Back: " + (config.switchBackWhenDone ? "§aON" : "§cOFF")),
                button -> {
                    config.switchBackWhenDone = !config.switchBackWhenDone;
                    config.save();
                    button.method_25355(class_2561.method_43470("Switch Back: " + (config.switchBackWhenDone ? "§aON" : "§cOFF")));
                }
            ).method_46434(centerX - 100, startY + 24, 200, 20).method_46431());
            
            // The slider writes the config itself, so it is only seeded with the stored delay
            // here.
            this.method_37063(new DelaySlider(centerX - 100, startY + 48, 200, 20, config.switchDelayMs));
            
            // Reset and Back sit 30 above the bottom edge, each 95 wide with a 10 px gap around
            // the centre.
            this.method_37063(class_4185.method_46430(
                class_2561.method_43470("§cReset All"),
                button -> {
                    config.reset();
                    // The labels on this screen hold values read at setup, so method_41843 follows
                    // reset().
                    this.method_41843();
                }
            ).method_46434(centerX - 100, this.field_22790 - 30, 95, 20).method_46431());
            
            this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Back"),
                button -> this.method_25419()
            ).method_46434(centerX + 5, this.field_22790 - 30, 95, 20).method_46431());
        }
        
        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            super.method_25394(context, mouseX, mouseY, delta);
            // Draws the title after the superclass call, centred at y 15 in 0xFFFFFF.
            context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, 0xFFFFFF);
        }
        
        @Override
        public void method_25419() {
            this.field_22787.method_1507(parent);
        }
    }
    
    private static class DelaySlider extends class_357 {
        public DelaySlider(int x, int y, int width, int height, int valueMs) {
            // Maps 5..2500 ms onto 0..1, so 5 gives 0.0 and 2500 gives 1.0.
            super(x, y, width, height, class_2561.method_43470("Switch Delay: " + valueMs + "ms"), (valueMs - 5) / 2495.0);
        }
        
        @Override
        protected void method_25346() {
            // Reverses the mapping and truncates, so 0.5 gives (int)1247.5 + 5 = 1252 ms; this
            // only relabels and saves nothing.
            int ms = (int)(field_22753 * 2495) + 5;
            this.method_25355(class_2561.method_43470("Switch Delay: " + ms + "ms"));
        }
        
        @Override
        protected void method_25344() {
            ToolbotConfig config = ToolbotConfig.get();
            // Uses the same mapping, passed through method_15340 with bounds 5 and 2500 before
            // saving; ToolbotClient compares elapsed time against this value.
            config.switchDelayMs = class_3532.method_15340((int)(field_22753 * 2495) + 5, 5, 2500);
            config.save();
        }
    }
}
