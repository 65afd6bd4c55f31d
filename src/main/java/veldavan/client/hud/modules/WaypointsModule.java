/*
 * Holds named block positions and colors in static maps shared by the whole client, and lists each
 * waypoint as its own HUD line with its name, its distance from the player, or both. addWaypoint
 * and removeWaypoint keep both maps keyed by the same names. getDisplayText builds
 * newline-separated text, and render splits it back into stacked rows 14 pixels apart.
 */
package veldavan.client.hud.modules;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class WaypointsModule implements HudModule {
    /**
     * LinkedHashMap keeps insertion order, which is the display order; re-adding an existing name
     * updates it in place without moving it.
     */
    private static final Map<String, class_2338> waypoints = new LinkedHashMap<>();
    private static final Map<String, Integer> waypointColors = new HashMap<>();
    
    public static void addWaypoint(String name, class_2338 pos, int color) {
        waypoints.put(name, pos);
        waypointColors.put(name, color);
    }
    
    public static void removeWaypoint(String name) {
        waypoints.remove(name);
        waypointColors.remove(name);
    }
    
    /**
     * Returns the live map, so changes made through it reach the HUD and skip the color map.
     */
    public static Map<String, class_2338> getWaypoints() {
        return waypoints;
    }
    
    public static Map<String, Integer> getWaypointColors() {
        return waypointColors;
    }
    
    @Override
    public String getId() {
        return "waypoints";
    }
    
    @Override
    public String getName() {
        return "Waypoints";
    }
    
    @Override
    public String getCategory() {
        return "Visual";
    }
    
    @Override
    public String getDisplayText(class_310 client) {
        if (client.field_1724 == null || waypoints.isEmpty()) return "";
        
        boolean showNames = (Boolean) VeldavanClient.config.getHudConfig("waypoints").customSettings.getOrDefault("showNames", true);
        boolean showDistance = (Boolean) VeldavanClient.config.getHudConfig("waypoints").customSettings.getOrDefault("showDistance", true);
        
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, class_2338> entry : waypoints.entrySet()) {
            if (showNames) {
                sb.append(entry.getKey());
            }
            if (showDistance) {
                class_243 playerPos = client.field_1724.method_19538();
                // Aims at the block's horizontal center and its bottom face: block (10, 64, -3)
                // becomes (10.5, 64, -2.5). A player at (10.5, 64, 1.5) is then 4.0 away, shown as
                // "Home: 4.0m".
                class_243 waypointPos = new class_243(entry.getValue().method_10263() + 0.5, entry.getValue().method_10264(), entry.getValue().method_10260() + 0.5);
                double distance = playerPos.method_1022(waypointPos);
                if (showNames) sb.append(": ");
                sb.append(String.format("%.1fm", distance));
            }
            sb.append("\n");
        }
        // trim drops the last newline; with both settings off every line is empty, so the result
        // is "" and render draws nothing.
        return sb.toString().trim();
    }
    
    @Override
    public void render(class_332 context, class_310 client, ConfigManager.HudElementConfig config) {
        String text = getDisplayText(client);
        if (text.isEmpty()) return;
        
        String[] lines = text.split("\n");
        int y = 0;
        for (String line : lines) {
            // Each row gets its own background sized to its own text, so rows can differ in width.
            int width = client.field_1772.method_1727(line) + 10;
            if (config.backgroundEnabled) {
                if (config.roundedCorners) {
                    RenderUtils.drawRoundedRect(context, 0, y, width, y + 14, config.cornerRadius, config.backgroundColor);
                } else {
                    context.method_25294(0, y, width, y + 14, config.backgroundColor);
                }
            }
            RenderUtils.drawText(context, client.field_1772, line, 5, y + 3, config.textColor);
            y += 14;
        }
    }
}
