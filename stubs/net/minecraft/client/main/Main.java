// Stand-in for the game: plays Minecraft 1.21.1's part (net.minecraft.client.main.Main) and Fabric Loader's.
// It reads fabric.mod.json from the class path, calls the `client` entrypoints, keeps the `modmenu` ones,
// builds the player renderer (firing the feature renderer registration), opens the vanilla title screen,
// then reads lines from standard input and, after each, prints what the frame drew. README.md lists the lines.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.*;

import org.lwjgl.glfw.GLFW;

public class Main {
    private static final Set<String> HARMFUL_EFFECTS = Set.of("slowness", "mining_fatigue", "instant_damage", "nausea",
            "blindness", "hunger", "weakness", "poison", "wither", "levitation", "unluck", "bad_omen", "darkness");
    private final class_310 client = new class_310(new class_1041(1280, 720), new class_320("Player"));
    private final List<ModMenuApi> modMenuEntrypoints = new ArrayList<>();
    private final class_1007 playerRenderer = new class_1007(new class_5617.class_5618(), false);
    private final Deque<Long> frameTimes = new ArrayDeque<>();
    private double mouseX, mouseY;
    private int heldButton = -1;
    private boolean showFills;

    public static void main(String[] args) throws Exception {
        Main game = new Main();
        System.out.print(game.frame());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (game.client.isRunning() && (line = in.readLine()) != null) {
            System.out.print(game.run(line));
        }
    }

    public Main() throws Exception {
        Enumeration<URL> mods = Main.class.getClassLoader().getResources("fabric.mod.json");
        while (mods.hasMoreElements()) {
            try (Reader reader = new InputStreamReader(mods.nextElement().openStream(), StandardCharsets.UTF_8)) {
                JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                // Only client and modmenu entrypoints are read; Fabric Loader also runs each mod's
                // main entrypoints, before the client ones.
                for (Object entrypoint : entrypoints(entrypoints, "client")) ((ClientModInitializer) entrypoint).onInitializeClient();
                for (Object entrypoint : entrypoints(entrypoints, "modmenu")) modMenuEntrypoints.add((ModMenuApi) entrypoint);
            }
        }
        // Fires once, for the wide-arm player renderer; in the game it fires for every living
        // entity renderer, the slim player one included.
        LivingEntityFeatureRendererRegistrationCallback.EVENT.invoker().registerRenderers(class_1299.field_6097, playerRenderer,
                new LivingEntityFeatureRendererRegistrationCallback.RegistrationHelper() {
                    @Override
                    @SuppressWarnings({"unchecked", "rawtypes"})
                    public <T extends class_1309> void register(class_3887<T, ? extends class_583<T>> featureRenderer) {
                        playerRenderer.addFeature((class_3887) featureRenderer);
                    }
                }, new class_5617.class_5618());
        client.method_1507(new class_442());
    }

    private static List<Object> entrypoints(JsonObject entrypoints, String name) throws Exception {
        List<Object> created = new ArrayList<>();
        if (entrypoints == null || !entrypoints.has(name)) return created;
        for (JsonElement entry : entrypoints.getAsJsonArray(name)) {
            String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
            // Each value is built with its no-argument constructor; Fabric Loader also accepts
            // Class::member values, which fail here.
            created.add(Class.forName(className).getDeclaredConstructor().newInstance());
        }
        return created;
    }

    /** Runs one line and returns what the next frame drew. */
    public String run(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        String error = null;
        try {
            error = runWords(line, words);
        } catch (RuntimeException e) {
            error = "bad line: " + line + " (" + e + ")";
        }
        if (!client.isRunning()) return "game stopped\n";
        return (error == null ? "" : error + "\n") + frame();
    }

    private String runWords(String line, String[] w) throws Exception {
        class_437 screen = client.field_1755;
        class_746 player = client.field_1724;
        switch (w[0]) {
            case "", "frame" -> { }
            case "move" -> { mouseX = Double.parseDouble(w[1]); mouseY = Double.parseDouble(w[2]); }
            case "click" -> {
                int button = "right".equals(w[1]) ? 1 : 0;
                int at = w[1].matches("left|right") ? 2 : 1;
                mouseX = Double.parseDouble(w[at]);
                mouseY = Double.parseDouble(w[at + 1]);
                if (screen != null) {
                    screen.method_25402(mouseX, mouseY, button);
                    if (client.field_1755 != null) client.field_1755.method_25406(mouseX, mouseY, button);
                } else if (player != null) {
                    press(class_3675.class_307.field_1672.method_1447(button), null);
                }
            }
            case "drag" -> {
                if (screen == null) return "no screen to drag on";
                if (heldButton < 0) {
                    heldButton = 0;
                    screen.method_25402(mouseX, mouseY, heldButton);
                }
                double x = Double.parseDouble(w[1]), y = Double.parseDouble(w[2]);
                client.field_1755.method_25403(x, y, heldButton, x - mouseX, y - mouseY);
                mouseX = x;
                mouseY = y;
            }
            case "release" -> {
                if (w.length > 1) {
                    int key = keyCode(w);
                    client.method_22683().heldKeys.remove(key);
                    class_304.method_1416(class_3675.class_307.field_1668.method_1447(key), false);
                } else {
                    if (heldButton >= 0 && screen != null) screen.method_25406(mouseX, mouseY, heldButton);
                    heldButton = -1;
                }
            }
            case "scroll" -> {
                mouseX = Double.parseDouble(w[1]);
                mouseY = Double.parseDouble(w[2]);
                if (screen != null) screen.method_25401(mouseX, mouseY, 0, Double.parseDouble(w[3]));
            }
            case "press", "hold" -> {
                int key = keyCode(w);
                class_3675.class_306 input = class_3675.class_307.field_1668.method_1447(key);
                if (screen != null) {
                    screen.method_25404(key, 0, 0);
                } else if ("press".equals(w[0])) {
                    press(input, key);
                } else {
                    client.method_22683().heldKeys.add(key);
                    class_304.method_1420(input);
                    class_304.method_1416(input, true);
                }
            }
            case "type" -> {
                if (screen == null) return "no screen to type in";
                // Only charTyped reaches the screen; the game's keyboard also sends keyPressed for
                // each key before the character.
                for (char c : line.replaceFirst("^\\s*type ?", "").toCharArray()) client.field_1755.method_25400(c, 0);
            }
            case "tick" -> tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
            case "modmenu" -> {
                // Every entrypoint's screen opens in turn and the last one stays open; Mod Menu
                // builds one only when that mod's config button is used.
                for (ModMenuApi api : modMenuEntrypoints) client.method_1507(api.getModConfigScreenFactory().create(screen));
            }
            case "join" -> client.joinWorld(w.length > 1 ? new class_642("Minecraft Server", w[1]) : null, w.length > 2 ? Integer.parseInt(w[2]) : 0);
            case "leave" -> client.disconnect();
            case "quit" -> client.method_1592();
            case "rects" -> showFills = "on".equals(w[1]);
            default -> {
                if (player == null) return "not in a world: " + String.join(" ", w);
                return worldCommand(w, player, client.field_1687);
            }
        }
        return null;
    }

    private String worldCommand(String[] w, class_746 player, class_638 world) {
        switch (w[0]) {
            case "/tp" -> {
                player.refreshPositionAndAngles(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]),
                        w.length > 4 ? Float.parseFloat(w[4]) : player.method_36454());
            }
            case "velocity" -> {
                player.velocityX = Double.parseDouble(w[1]);
                player.velocityZ = Double.parseDouble(w[2]);
            }
            case "sprint" -> player.method_5728("on".equals(w[1]));
            case "saturation" -> player.method_7344().setSaturationLevel(Float.parseFloat(w[1]));
            // Any word other than add sets the time; vanilla /time also has query and accepts day,
            // noon, night and midnight, which fail to parse here.
            case "/time" -> world.setTimeOfDay(("add".equals(w[1]) ? world.method_8532() : 0) + Long.parseLong(w[2]));
            case "/fillbiome" -> world.setBiome(class_1937.biomeEntry(w[1].replace("minecraft:", "")));
            case "/effect" -> {
                if ("clear".equals(w[1])) {
                    // Clears every effect whatever follows; vanilla /effect clear removes only the
                    // named effect when one is given.
                    player.clearStatusEffects();
                } else {
                    String id = w[3].replace("minecraft:", "");
                    class_1291 effect = new class_1291(words(id), !HARMFUL_EFFECTS.contains(id));
                    class_5321<class_1291> key = new class_5321<>(class_2960.method_60655("minecraft", id));
                    // The target word is skipped and the seconds are required and multiplied by 20
                    // ticks, so 30 gives 600; vanilla also takes an amplifier and defaults to 30
                    // seconds.
                    player.addStatusEffect(new class_1293(class_6880.of(key, effect), Integer.parseInt(w[4]) * 20));
                }
            }
            case "/item" -> {
                class_1304 slot = switch (w[1]) {
                    case "head" -> class_1304.field_6169;
                    case "chest" -> class_1304.field_6174;
                    case "legs" -> class_1304.field_6172;
                    case "feet" -> class_1304.field_6166;
                    case "offhand" -> class_1304.field_6171;
                    default -> class_1304.field_6173;
                };
                player.equipStack(slot, "air".equals(w[2]) ? class_1799.field_8037
                        : new class_1799(words(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 0, w.length > 4 ? Integer.parseInt(w[4]) : 0));
            }
            case "/summon" -> {
                class_1297 entity = "tnt".equals(w[1]) ? new class_1541() : new class_1297() { };
                entity.setPosition(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                if (entity instanceof class_1541 tnt && w.length > 5) tnt.setFuse(Integer.parseInt(w[5]));
                world.addEntity(entity);
                // A summoned entity other than TNT becomes the crosshair target at once, wherever
                // it stands; the game sets that target by raycasting.
                if (!"tnt".equals(w[1])) client.field_1765 = new class_3966(entity);
            }
            case "target" -> client.field_1765 = null;
            case "/bossbar" -> {
                class_337 bossBars = client.field_1705.method_1740();
                if ("clear".equals(w[1])) {
                    bossBars.clear();
                } else {
                    class_345 bar = bossBars.find(w[1]);
                    if (bar == null) bossBars.add(bar = new class_345(class_2561.method_43470(w[1])));
                    bar.setPercent(Float.parseFloat(w[2]) / 100.0f);
                }
            }
            case "/scoreboard" -> world.method_8428().setObjectiveSlot(class_8646.field_45157, "clear".equals(w[1]) ? null
                    : new class_266(class_2561.method_43470(String.join(" ", Arrays.copyOfRange(w, 1, w.length)))));
            case "ping" -> client.method_1562().method_2871(player.method_5667()).setLatency(Integer.parseInt(w[1]));
            case "/pack" -> {
                String name = String.join(" ", Arrays.copyOfRange(w, 2, w.length));
                client.method_1520().method_14444().removeIf(pack -> pack.method_14457().getString().equals(name));
                if ("enable".equals(w[1])) client.method_1520().method_14444().add(new class_3288(class_2561.method_43470(name)));
            }
            default -> {
                return "unknown line: " + String.join(" ", w);
            }
        }
        return null;
    }

    /** "minecraft:fire_resistance" or "Diamond_Helmet" as the game names it: "Fire Resistance", "Diamond Helmet". */
    private static String words(String id) {
        StringBuilder name = new StringBuilder();
        for (String word : id.split("_")) {
            name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return name.toString();
    }

    /** A key by its GLFW name, as in "Right Shift", "F6", "H", "Escape", "Backspace". */
    private static int keyCode(String[] w) throws Exception {
        String name = String.join("_", Arrays.copyOfRange(w, 1, w.length)).toUpperCase();
        return GLFW.class.getField("GLFW_KEY_" + name).getInt(null);
    }

    /** A press and release of a key or mouse button, each lasting one tick as a player's would. */
    private void press(class_3675.class_306 key, Integer keyCode) throws InterruptedException {
        if (keyCode != null) client.method_22683().heldKeys.add(keyCode);
        class_304.method_1420(key);
        class_304.method_1416(key, true);
        tick(1);
        class_304.method_1416(key, false);
        if (keyCode != null) client.method_22683().heldKeys.remove(keyCode);
        tick(1);
    }

    /** Client ticks at the game's pace of 20 a second. */
    private void tick(int ticks) throws InterruptedException {
        for (int i = 0; i < ticks; i++) {
            client.tick();
            Thread.sleep(50);
        }
    }

    /** Renders a frame (the open screen, or in a world the HUD and the player) and lists what it drew. */
    public String frame() {
        long now = System.currentTimeMillis();
        frameTimes.addLast(now);
        while (now - frameTimes.peekFirst() > 1000) frameTimes.removeFirst();
        // Counts frames in the last second, but frames are drawn only after each input line, so
        // this follows input pace rather than a render loop.
        client.setCurrentFps(frameTimes.size());

        class_332 context = new class_332();
        class_437 screen = client.field_1755;
        StringBuilder out = new StringBuilder();
        if (screen != null) {
            out.append("== screen ").append(screen.getClass().getSimpleName()).append(" \"").append(screen.method_25440().getString()).append("\" ==\n");
            screen.method_25394(context, (int) mouseX, (int) mouseY, 0.0f);
        } else {
            out.append("== world: HUD ==\n");
            HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779() { });
        }
        List<class_332.Drawn> drawn = context.drawn;
        for (int i = 0; i < drawn.size(); i++) {
            class_332.Drawn d = drawn.get(i);
            boolean outlineCopy = i + 1 < drawn.size() && "text".equals(d.kind()) && d.text().equals(drawn.get(i + 1).text());
            if ("text".equals(d.kind()) && !outlineCopy) {
                out.append(String.format("  text %d,%d #%06X %s%n", d.x1(), d.y1(), d.color() & 0xFFFFFF, d.text()));
            } else if (d.text() != null && !"text".equals(d.kind())) {
                out.append(String.format("  %s %d,%d %s%n", d.kind(), d.x1(), d.y1(), d.text()));
            } else if (showFills && d.text() == null) {
                out.append(String.format("  %s %d,%d %d,%d #%08X%n", d.kind(), d.x1(), d.y1(), d.x2(), d.y2(), d.color()));
            }
        }
        if (screen == null && client.field_1724 != null) {
            Map<String, Integer> vertices = new LinkedHashMap<>();
            playerRenderer.render(client.field_1724, new class_4587(), layer -> new class_4588() {
                @Override
                public class_4588 method_22912(float x, float y, float z) {
                    vertices.merge(layer.toString(), 1, Integer::sum);
                    return this;
                }
            }, 0xF000F0);
            vertices.forEach((layer, count) -> out.append("  player layer ").append(layer).append(": ").append(count).append(" vertices\n"));
        }
        return out.toString();
    }
}
