/*
 * Checks that ConfigManager.load repairs a damaged, empty or unparsable config file while keeping
 * the valid profile data in it. It also checks that creating, renaming, deleting and switching
 * profiles keep the default profile and are written to disk. Both tests share
 * VeldavanClient.config, which Game.reset gives a fresh Config and a reloaded file before each
 * test.
 */
package veldavan.client;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import veldavan.client.config.ConfigManager;

/** The config file's repair on load, and the rules of HUD profiles. */
class ConfigTest {
    /**
     * This is the same object the mod holds, so the test reads and writes the live config.
     */
    private final ConfigManager config = VeldavanClient.config;

    @BeforeEach
    void reset() {
        Game.reset();
    }

    @Test
    void loadRepairsTheStructureAndKeepsWhatIsThere() throws IOException {
        // The active profile names a profile that doesn't exist and hudSettings is null, so both
        // must be replaced, while the pvp profile's fps entry must survive the repair.
        Files.writeString(Game.CONFIG_FILE, "{\"activeProfile\": \"gone\", \"hudSettings\": null, \"profiles\": "
                + "{\"pvp\": {\"hudSettings\": {\"fps\": {\"enabled\": false, \"customSettings\": {\"lowThreshold\": 30}}}}}}");
        config.load();
        assertEquals("default", config.config.activeProfile);
        assertTrue(config.config.profiles.containsKey("default") && config.config.hudSettings != null);

        config.loadProfile("pvp");
        assertFalse(config.getHudConfig("fps").enabled);
        assertEquals(30, config.getHudConfig("fps").customSettings.get("lowThreshold"));

        Files.writeString(Game.CONFIG_FILE, "");
        config.load();
        assertEquals("default", config.config.activeProfile);
        assertTrue(Files.readString(Game.CONFIG_FILE).contains("\"default\""), "an empty file is written anew");

        // The JSON is cut off; load must not throw, and the test asserts nothing about what it
        // keeps.
        Files.writeString(Game.CONFIG_FILE, "{\"activeProfile\": \"pvp\", \"profiles\": {\"pvp\": ");
        assertDoesNotThrow(config::load, "a file that doesn't parse");
    }

    @Test
    void profilesAreCreatedRenamedAndDeletedButDefaultStays() {
        // An empty name adds no profile, so only default remains.
        config.createProfile("");
        assertEquals(1, config.config.profiles.size());

        config.createProfile("pvp");
        config.createProfile("build");
        // Renaming default is ignored, and so is renaming onto a name that is taken, so default,
        // build and pvp all remain.
        config.renameProfile("default", "main");
        config.renameProfile("build", "pvp");
        assertTrue(config.config.profiles.keySet().containsAll(List.of("default", "build", "pvp")));

        // Creating build made it the active profile, so renaming it must carry activeProfile over
        // to the new name.
        config.renameProfile("build", "bedwars");
        assertEquals("bedwars", config.config.activeProfile);

        // default can't be deleted, deleting the active bedwars falls back to default, and loading
        // a profile that doesn't exist leaves default active.
        config.deleteProfile("default");
        config.deleteProfile("bedwars");
        config.loadProfile("missing");
        assertEquals("default", config.config.activeProfile);
        assertEquals(Set.of("default", "pvp"), config.config.profiles.keySet());

        // A blank Config in memory proves that the profiles reloaded here came from the file the
        // profile operations saved.
        config.config = new ConfigManager.Config();
        config.load();
        assertEquals(Set.of("default", "pvp"), config.config.profiles.keySet(), "saved");
    }
}
