/*
 * Builds a one-line readout for client.field_1724 from the settings under "coordinates" in
 * VeldavanClient.config. It starts with the block position in one of three formats, then adds the
 * optional facing, biome and divided-by-8 segments, each joined with " | ". render measures that
 * string and draws it over an optional background sized to fit.
 */
package veldavan.client.hud.modules;

import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_6880;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class CoordinatesModule implements HudModule {
    @Override
    public String getId() {
        return "coordinates";
    }

    @Override
    public String getName() {
        return "Coordinates";
    }

    @Override
    public String getCategory() {
        return "General";
    }

    @Override
    public String getDisplayText(class_310 client) {
        // With no field_1724 the text is empty, and render draws only a 10-pixel-wide background.
        if (client.field_1724 == null) return "";

        ConfigManager.HudElementConfig cfg = VeldavanClient.config.getHudConfig("coordinates");

        String format = (String) cfg.customSettings.getOrDefault("format", "XYZ");
        boolean showFacing = (boolean) cfg.customSettings.getOrDefault("showFacing", true);
        boolean showBiome = (boolean) cfg.customSettings.getOrDefault("showBiome", false);
        boolean showNether = (boolean) cfg.customSettings.getOrDefault("showNether", false);
        String colorMode = (String) cfg.customSettings.getOrDefault("colorMode", "Single");

        // Позиция игрока
        class_2338 pos = client.field_1724.method_24515();
        StringBuilder sb = new StringBuilder();

        // The format is upper-cased, so "xyz" and "Horizontal Only" match too; any unknown value
        // falls back to the XYZ form.
        switch (format.toUpperCase()) {
            case "XYZ":
                sb.append(String.format("XYZ: %d %d %d", pos.method_10263(), pos.method_10264(), pos.method_10260()));
                break;
            case "SEPARATE":
                sb.append(String.format("X=%d Y=%d Z=%d", pos.method_10263(), pos.method_10264(), pos.method_10260()));
                break;
            // Both spellings show only X and Z, for example "XZ: 100 -40".
            case "HORIZONTAL", "HORIZONTAL ONLY":
                sb.append(String.format("XZ: %d %d", pos.method_10263(), pos.method_10260()));
                break;
            default:
                sb.append(String.format("XYZ: %d %d %d", pos.method_10263(), pos.method_10264(), pos.method_10260()));
        }

        // Направление взгляда
        if (showFacing) {
            class_2350 dir = client.field_1724.method_5735();
            String dirName = switch (dir) {
                case field_11043 -> "North"; // z -
                case field_11035 -> "South"; // z +
                case field_11034 -> "East";  // x +
                case field_11039 -> "West";  // x -
                // Any value other than these four cases shows "?".
                default -> "?";
            };
            sb.append(" | Facing: ").append(dirName);
        }

        // Биом
        if (showBiome && client.field_1687 != null) {
            class_6880<class_1959> biome = client.field_1687.method_23753(client.field_1724.method_24515());
            // Shows method_12832 of the key's method_29177. When the Optional from method_40230 is
            // empty, the segment shows "Unknown".
            String biomeName = biome.method_40230()
                    .map(key -> key.method_29177().method_12832())
                    .orElse("Unknown");
            sb.append(" | Biome: ").append(biomeName);
        }

        // Nether coordinates
        if (showNether) {
            // floorDiv rounds toward negative infinity, so x = -13 gives -2, where -13 / 8 would
            // give -1.
            int netherX = Math.floorDiv(pos.method_10263(), 8);
            int netherZ = Math.floorDiv(pos.method_10260(), 8);
            sb.append(" | Nether: ").append(netherX).append(" ").append(netherZ);
        }

        return sb.toString();
    }

    @Override
    public void render(class_332 context, class_310 client, ConfigManager.HudElementConfig config) {
        String text = getDisplayText(client);

        // The width is measured from the full joined string, so each enabled segment widens the
        // box.
        int width = client.field_1772.method_1727(text) + 10;


        if (config.backgroundEnabled) {
            if (config.roundedCorners) {
                RenderUtils.drawRoundedRect(context, 0, 0, width, 14, config.cornerRadius, config.backgroundColor);
            } else {
                context.method_25294(0, 0, width, 14, config.backgroundColor);
            }
        }

        // 5, +3 - padding;
        RenderUtils.drawText(context, client.field_1772, text, 5, 3, config.textColor);
    }
}
