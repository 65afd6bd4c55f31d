/*
 * Finds the TNT entity nearest the client's player and shows its remaining fuse and its distance
 * as one HUD line. The line is hidden when there is no TNT, or when showOnlyNearTNT is on and the
 * nearest one is farther than 20. getDisplayText does the search and the formatting, and render
 * reuses its string, so an empty result draws nothing, not even the background.
 */
package veldavan.client.hud.modules;

import net.minecraft.class_1297;
import net.minecraft.class_1541;
import net.minecraft.class_310;
import net.minecraft.class_332;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class TntTimerModule implements HudModule {
    @Override
    public String getId() {
        return "tnttimer";
    }
    
    @Override
    public String getName() {
        return "TNT Timer";
    }
    
    @Override
    public String getCategory() {
        return "Combat";
    }
    
    @Override
    public String getDisplayText(class_310 client) {
        if (client.field_1687 == null || client.field_1724 == null) return "";
        
        // The stored setting must hold a Boolean for this cast; a missing key falls back to true.
        boolean onlyNear = (Boolean) VeldavanClient.config.getHudConfig("tnttimer").customSettings.getOrDefault("showOnlyNearTNT", true);
        
        // Find nearest TNT
        class_1541 nearest = null;
        double minDist = Double.MAX_VALUE;
        
        for (class_1297 entity : client.field_1687.method_18112()) {
            if (entity instanceof class_1541 tnt) {
                double dist = client.field_1724.method_5739(tnt);
                // Strict less-than keeps the first entity met when two share a distance.
                if (dist < minDist) {
                    minDist = dist;
                    nearest = tnt;
                }
            }
        }
        
        if (nearest == null) return "";
        // Example: a nearest distance of 25 with the setting on returns "", while 20.0 still
        // shows.
        if (onlyNear && minDist > 20) return "";
        
        int fuse = getFuse(nearest);
        // Example: fuse 80 at distance 3.46 gives "TNT: 80 ticks (3.5 blocks)".
        return String.format("TNT: %d ticks (%.1f blocks)", fuse, minDist);
    }
    
    private int getFuse(class_1541 entity) {
        return entity.method_6969();
    }
    
    @Override
    public void render(class_332 context, class_310 client, ConfigManager.HudElementConfig config) {
        String text = getDisplayText(client);
        if (text.isEmpty()) return;
        
        // The 10 extra pixels give 5 of padding on each side, matching the text's x offset of 5;
        // the box is 14 high with the text at y 3.
        int width = client.field_1772.method_1727(text) + 10;
        
        if (config.backgroundEnabled) {
            if (config.roundedCorners) {
                RenderUtils.drawRoundedRect(context, 0, 0, width, 14, config.cornerRadius, config.backgroundColor);
            } else {
                context.method_25294(0, 0, width, 14, config.backgroundColor);
            }
        }
        
        RenderUtils.drawText(context, client.field_1772, text, 5, 3, config.textColor);
    }
}
