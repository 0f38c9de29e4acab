package icu.thesauna.toolbot.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Settings in config/toolbot.json under the game directory, read on the first get().
 */
public class ToolbotConfig {
    
    private static final Path FILE = Path.of("config", "toolbot.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static ToolbotConfig instance;
    
    public boolean enabled = true;
    public boolean switchBackWhenDone = true;
    public int switchDelayMs = 250;
    public boolean hasShownWelcome = false;
    
    public static ToolbotConfig get() {
        if (instance == null) {
            try {
                instance = GSON.fromJson(Files.readString(FILE), ToolbotConfig.class);
            } catch (Exception e) {
                // A missing or broken file gives the defaults; an empty one gives null.
            }
            if (instance == null) instance = new ToolbotConfig();
        }
        return instance;
    }
    
    public void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(this));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    // hasShownWelcome is not a setting and keeps its value.
    public void reset() {
        ToolbotConfig defaults = new ToolbotConfig();
        enabled = defaults.enabled;
        switchBackWhenDone = defaults.switchBackWhenDone;
        switchDelayMs = defaults.switchDelayMs;
        save();
    }
}
