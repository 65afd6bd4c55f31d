// Stand-in for Minecraft 1.21.1's MinecraftClient: the game's state that the mod reads, set by the launcher
// (net.minecraft.client.main.Main) and by the vanilla stand-in screens.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315();
    public final class_329 field_1705 = new class_329();
    public class_437 field_1755;
    public class_239 field_1765;
    private final class_1041 window;
    private final class_320 session;
    private final class_3283 resourcePackManager = new class_3283();
    private class_634 networkHandler;
    private class_642 currentServerEntry;
    private int currentFps;
    private boolean running = true;

    public class_310(class_1041 window, class_320 session) {
        this.window = window;
        this.session = session;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        if (screen == null && field_1687 == null) screen = new class_442();
        field_1755 = screen;
        if (screen != null) {
            int width = window.method_4486(), height = window.method_4502();
            screen.method_25423(this, width, height);
            ScreenEvents.AFTER_INIT.invoker().afterInit(this, screen, width, height);
        }
    }

    public int method_47599() {
        return currentFps;
    }

    public void setCurrentFps(int currentFps) {
        this.currentFps = currentFps;
    }

    public class_642 method_1558() {
        return currentServerEntry;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public class_3283 method_1520() {
        return resourcePackManager;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_320 method_1548() {
        return session;
    }

    public class_3300 method_1478() {
        // Always returns class_3300.CLASS_PATH, whatever method_1520 lists, while the game's
        // resource manager follows the enabled packs after a reload.
        return class_3300.CLASS_PATH;
    }

    public void method_1592() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    /** Joins a world with this client's player: a server's when serverEntry is given, else singleplayer. */
    public void joinWorld(class_642 serverEntry, int latency) {
        field_1687 = new class_638();
        field_1724 = new class_746();
        field_1724.setUuid(session.method_44717());
        field_1724.refreshPositionAndAngles(0.5, 64.0, 0.5, 0.0f);
        field_1687.addEntity(field_1724);
        networkHandler = new class_634();
        networkHandler.addPlayer(session.method_44717(), new class_640(latency));
        currentServerEntry = serverEntry;
        method_1507(null);
    }

    public void disconnect() {
        field_1687 = null;
        field_1724 = null;
        field_1765 = null;
        networkHandler = null;
        currentServerEntry = null;
        field_1705.method_1740().clear();
        method_1507(null);
    }

    /** One client tick: the game's own input handling, the world, then END_CLIENT_TICK. */
    public void tick() {
        if (field_1755 == null && field_1724 != null) {
            // Vanilla attacks and uses items with the presses of these keys
            while (field_1690.field_1886.method_1436()) { }
            while (field_1690.field_1904.method_1436()) { }
        }
        if (field_1687 != null) field_1687.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
