/*
 * Keeps the client settings in one Config object and stores it as pretty-printed JSON in a
 * VeldavanClient folder under the game directory. load reads and repairs the file. Each mutating
 * method changes the in-memory Config and then calls save, which rewrites the whole file. HUD
 * element settings live in named profiles, and getActiveProfile and getHudConfig create missing
 * entries on demand instead of returning null. Export and import use the same Gson instance, and
 * import applies the same repairs as load.
 */
package veldavan.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting()
            .setObjectToNumberStrategy(in -> {
                // customSettings hold whole numbers as Integer, as the modules read them
                String number = in.nextString();
                // This strategy runs where Gson reads a number into an Object, which here means
                // customSettings values: "12" and "-3" become Integer, while "1.5" or "2e3" fail
                // the pattern and become Double.
                return number.matches("-?\\d+") ? (Number) Integer.valueOf(number) : Double.valueOf(number);
            }).create();
    private File configFile;
    private File configDir = new File(FabricLoader.getInstance().getGameDir().toFile(), "VeldavanClient");
    public Config config;

    public ConfigManager() {
        if (!configDir.exists()) {
            configDir.mkdirs();
        }
        configFile = new File(configDir, "thainodclient.json");
        // These defaults hold only until load is called, which VeldavanClient does right after
        // construction.
        config = new Config();
    }

    public void load() {
        if (configFile.exists()) {
            try (FileReader reader = new FileReader(configFile)) {
                config = GSON.fromJson(reader, Config.class);
                // Gson returns null for an empty file, so a fresh Config takes its place.
                if (config == null) config = new Config();
            } catch (IOException | JsonParseException e) {
                // A read or parse failure also skips the repairs below, so config stays the object
                // it was before: on first load, the constructor's default.
                e.printStackTrace();
                return; // the unread file is kept, not saved over
            }
        }
        // Ensure structure
        if (config.hudSettings == null) config.hudSettings = new HashMap<>();
        // A JSON null replaces a field's initializer, so each container is rebuilt here. The
        // "default" profile is put back so that the fallback below has a target.
        if (config.profiles == null) config.profiles = new HashMap<>();
        if (config.activeProfile == null) config.activeProfile = "default";
        if (!config.profiles.containsKey("default")) config.profiles.put("default", new Profile());
        // A stale name falls back to "default": for example, activeProfile "pvp" with no "pvp"
        // entry.
        if (!config.profiles.containsKey(config.activeProfile)) config.activeProfile = "default";
        // Saving even when nothing changed creates the file on first run and stores the repaired
        // form.
        save();
    }

    public void save() {
        try (FileWriter writer = new FileWriter(configFile)) {
            GSON.toJson(config, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public HudElementConfig getHudConfig(String id) {
        Profile active = getActiveProfile();
        // computeIfAbsent stores the new entry in the active profile, so every caller gets the
        // same object for an id. Edits to that object reach disk at the next save, not here.
        return active.hudSettings.computeIfAbsent(id, k -> {
            HudElementConfig cfg = new HudElementConfig();
            cfg.enabled = true;
            cfg.x = 5;
            cfg.y = 5;
            return cfg;
        });
    }

    public Profile getActiveProfile() {
        // Nothing is saved here: a profile created for a missing name reaches disk only with the
        // next save.
        if (config.profiles == null) config.profiles = new HashMap<>();
        if (!config.profiles.containsKey(config.activeProfile)) config.profiles.put(config.activeProfile, new Profile());
        return config.profiles.get(config.activeProfile);
    }

    public void createProfile(String name) {
        if (name == null || name.isEmpty()) return;
        // putIfAbsent keeps the settings of an existing profile with this name, and the name
        // becomes active either way.
        config.profiles.putIfAbsent(name, new Profile());
        config.activeProfile = name;
        save();
    }

    public void deleteProfile(String name) {
        // "default" cannot be deleted, so the fallback used here and in load stays present.
        if (name.equals("default")) return;
        config.profiles.remove(name);
        if (config.activeProfile.equals(name)) config.activeProfile = "default";
        save();
    }

    public void loadProfile(String name) {
        // Unknown names are ignored and nothing is saved.
        if (config.profiles.containsKey(name)) {
            config.activeProfile = name;
            save();
        }
    }

    public void renameProfile(String oldName, String newName) {
        if (oldName.equals("default") || newName == null || newName.isEmpty()) return;
        // The rename goes ahead only when oldName exists and newName is free, so no profile is
        // overwritten. The same Profile object moves under the new key.
        if (config.profiles.containsKey(oldName) && !config.profiles.containsKey(newName)) {
            Profile profile = config.profiles.remove(oldName);
            config.profiles.put(newName, profile);
            if (config.activeProfile.equals(oldName)) config.activeProfile = newName;
            save();
        }
    }

    public void resetHudSettings() {
        Profile active = getActiveProfile();
        // Only the active profile is cleared. On the next render, getHudConfig recreates each
        // module's entry enabled at (5, 5).
        active.hudSettings.clear();
        save();
    }

    public void exportConfig(File file) {
        // Writes the in-memory config to the chosen file, leaving configFile and the current state
        // unchanged.
        try (FileWriter writer = new FileWriter(file)) {
            GSON.toJson(config, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void importConfig(File file) {
        try (FileReader reader = new FileReader(file)) {
            Config imported = GSON.fromJson(reader, Config.class);
            // A null result or a failure leaves the current config in place. On success, the same
            // repairs as in load run and the result overwrites thainodclient.json.
            if (imported != null) {
                config = imported;
                if (config.hudSettings == null) config.hudSettings = new HashMap<>();
                if (config.profiles == null) config.profiles = new HashMap<>();
                if (config.activeProfile == null) config.activeProfile = "default";
                if (!config.profiles.containsKey("default")) config.profiles.put("default", new Profile());
                if (!config.profiles.containsKey(config.activeProfile)) config.activeProfile = "default";
                save();
            }
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
    }
    
    public File getConfigDir() {
        return configDir;
    }

    /**
     * Root object written to thainodclient.json. Gson builds it with the no-argument constructor,
     * so a field missing from the JSON keeps its initializer value.
     */
    public static class Config {
        public boolean hudVisible = true;
        public Map<String, HudElementConfig> hudSettings = new HashMap<>();
        public Map<String, Profile> profiles = new HashMap<>();
        public String activeProfile = "default";

        public boolean showCustomModel = true;
        public boolean globalBackgroundStyle = true;
        public boolean globalTextShadow = false;
        public String font = "Minecraft";
        public float globalHudScale = 1.0f;
        public boolean showHudInInventory = true;
    }

    /**
     * Holds the per-profile HUD settings that getHudConfig reads and fills.
     */
    public static class Profile {
        public Map<String, HudElementConfig> hudSettings = new HashMap<>();
    }

    /**
     * Per-module placement and style. HudManager applies x and y as a translation, and scale as a
     * factor, before the module renders.
     */
    public static class HudElementConfig {
        public boolean enabled = true;
        public int x = 5;
        public int y = 5;
        public int backgroundColor = 0x80000000;
        public int textColor = 0xFFFFFF;
        public boolean backgroundEnabled = true;
        public boolean roundedCorners = false;
        public int cornerRadius = 0;
        public boolean textShadow = false;
        public float scale = 1.0f;
        public Map<String, Object> customSettings = new HashMap<>();
    }
}
