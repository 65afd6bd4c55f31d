/*
 * Shows a centred modal for editing one HUD module's settings, and writes each edit straight into
 * that module's customSettings map as it happens. The constructor seeds the map's scale and colour
 * entries from the module config and takes a snapshot of the map. buildSettings then adds one row
 * per setting, chosen by module id, and each row's vertical slot comes from its position in
 * settingRows. Rendering and click handling walk the rows in the same order with the same 30-pixel
 * step, so drawn controls and their hit areas line up. Save copies scale and colours back onto the
 * config fields and saves the config, while Cancel, the close button and closing the screen
 * restore the snapshot.
 */
package veldavan.client.screen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.ui.DropdownMenu;
import veldavan.client.ui.VeldavanButton;
import veldavan.client.ui.Theme;
import veldavan.client.util.RenderUtils;

public class HudElementSettingsScreen extends class_437 {
    /**
     * Screen to return to when the modal is saved or dismissed.
     */
    private final class_437 parent;
    private final HudModule module;
    /**
     * Live config entry for the module; edits go into its customSettings map, not into a copy.
     */
    private final ConfigManager.HudElementConfig cfg;
    /**
     * Shallow snapshot of customSettings taken after seeding, used by cancel to undo every edit
     * made while the screen was open.
     */
    private final Map<String, Object> original;
    
    /**
     * Top-left corner and size of the modal, recomputed in init from the current window size.
     */
    private int modalX, modalY, modalWidth, modalHeight;
    private static final int MODAL_WIDTH = 520;
    private static final int MODAL_HEIGHT = 600;
    
    private VeldavanButton saveButton;
    private VeldavanButton cancelButton;
    private VeldavanButton closeButton;
    
    // Settings widgets
    private final List<SettingRow> settingRows = new ArrayList<>();
    /**
     * Widgets that draw and handle their own input, kept apart from settingRows so render and the
     * click handler can hand events to them directly.
     */
    private final List<DropdownMenu> dropdowns = new ArrayList<>();
    /**
     * Text inputs in row order; at most one of them is focused at a time, set by the click
     * handler.
     */
    private final List<class_342> textFields = new ArrayList<>();
    
    public HudElementSettingsScreen(class_437 parent, HudModule module) {
        super(class_2561.method_43470("Settings: " + module.getName()));
        this.parent = parent;
        this.module = module;
        // The entry is looked up by module id, so the same object is shared with whatever else
        // reads that module's config.
        this.cfg = VeldavanClient.config.getHudConfig(module.getId());
        // scale and colours live on the module's config (the HUD editor scales it there): saved copies start from them
        cfg.customSettings.replaceAll(this::start);
        // Taken after the replaceAll above. Cancel therefore restores the seeded values rather
        // than older stale copies. Example: a saved scale of 1.5 with cfg.scale at 1.2 snapshots
        // as 1.2.
        this.original = new HashMap<>(cfg.customSettings);
    }
    
    /**
     * Called each time the screen is laid out. It centres the modal from the window width and
     * height: a width of 854 gives modalX = (854 - 520) / 2 = 167, and a window smaller than the
     * modal gives a negative offset. It then places the footer and close buttons and rebuilds the
     * rows.
     */
    @Override
    protected void method_25426() {
        modalWidth = MODAL_WIDTH;
        modalHeight = MODAL_HEIGHT;
        modalX = (field_22789 - modalWidth) / 2;
        modalY = (field_22790 - modalHeight) / 2;
        
        // Footer row sits 40 pixels above the modal's bottom edge and holds Save and Cancel.
        int footerY = modalY + modalHeight - 40;
        
        saveButton = new VeldavanButton(modalX + modalWidth - 120, footerY, 60, 20,
                "Save", VeldavanButton.ButtonStyle.PRIMARY, btn -> {
                    // Edits to these three keys only live in the map until this point. Save is the
                    // step that moves them onto the typed config fields, falling back to the
                    // current field when the stored value is not a number.
                    cfg.scale = getFloat("scale", cfg.scale);
                    cfg.textColor = getInt("textColor", cfg.textColor);
                    cfg.backgroundColor = getInt("backgroundColor", cfg.backgroundColor);
                    // Every other key was already written into customSettings by its control, so
                    // saving the config persists those as well.
                    VeldavanClient.config.save();
                    field_22787.method_1507(parent);
                });
        
        cancelButton = new VeldavanButton(modalX + modalWidth - 230, footerY, 60, 20,
                "Cancel", VeldavanButton.ButtonStyle.SECONDARY, btn -> cancel());
        
        closeButton = new VeldavanButton(modalX + modalWidth - 30, modalY + 10, 20, 20,
                "X", VeldavanButton.ButtonStyle.GHOST, btn -> cancel());
        
        // Initialize setting rows based on module type
        settingRows.clear();
        // The lists are cleared before rebuilding so a second layout pass does not append
        // duplicate rows. getNextY counts rows, so leftover rows would also push the new ones
        // further down.
        dropdowns.clear();
        textFields.clear();
        buildSettings();
    }
    
    /** Puts back the settings as they were when the screen opened. */
    private void cancel() {
        // Clearing before putAll also drops keys added while the screen was open, such as checkbox
        // defaults stored by putIfAbsent. The config fields for scale and colours are untouched
        // because only Save writes them.
        cfg.customSettings.clear();
        cfg.customSettings.putAll(original);
        field_22787.method_1507(parent);
    }

    /** The module's own scale and colours for those keys, else the value given (a saved one, or a row's default). */
    private Object start(String key, Object defaultValue) {
        // Used both by the constructor's replaceAll, where defaultValue is the stored entry, and
        // by the colour and slider rows to pick their fallback.
        return switch (key) {
            case "scale" -> cfg.scale;
            case "textColor" -> cfg.textColor;
            case "backgroundColor" -> cfg.backgroundColor;
            default -> defaultValue;
        };
    }

    /**
     * Accepts any Number because sliders with a step of 1 or more store an Integer, finer sliders
     * store a Float, and Save reads the colours as ints. Missing or non-numeric values give the
     * default.
     */
    private float getFloat(String key, float defaultValue) {
        Object value = cfg.customSettings.get(key);
        if (value instanceof Number number) {
            return number.floatValue();
        }
        return defaultValue;
    }

    private int getInt(String key, int defaultValue) {
        Object value = cfg.customSettings.get(key);
        if (value instanceof Number number) {
            return number.intValue();
        }
        return defaultValue;
    }

    /**
     * Only a real Boolean counts; any other stored type falls back to the default.
     */
    private boolean getBoolean(String key, boolean defaultValue) {
        Object value = cfg.customSettings.get(key);
        if (value instanceof Boolean bool) {
            return bool;
        }
        return defaultValue;
    }

    /**
     * Any non-null value is turned into text with toString, so a stored number or boolean still
     * yields a string.
     */
    private String getString(String key, String defaultValue) {
        Object value = cfg.customSettings.get(key);
        return value != null ? value.toString() : defaultValue;
    }
    
    /**
     * Rows are added in the order listed, and that order alone fixes each row's vertical slot. An
     * id not matched by any case leaves the modal with no rows.
     */
    private void buildSettings() {
        String id = module.getId();
        
        switch (id) {
            case "fps" -> {
                addText("Prefix", "prefix", "FPS:");
                addText("Suffix", "suffix", "");
                addCheckbox("Dynamic Color", "dynamicColor", false);
                addSlider("Low Threshold", 1, 200, 1, "lowThreshold", 60);
                addColor("Low Color", "lowColor", 0xFFFF0000);
                addSlider("High Threshold", 1, 200, 1, "highThreshold", 120);
                addColor("High Color", "highColor", 0xFF00FF00);
                addColor("Background Color", "backgroundColor", 0x80000000);
                addDropdown("Font", Arrays.asList("Minecraft", "Smooth"), "font", "Minecraft");
                addSlider("Scale", 0.5f, 2.0f, 0.1f, "scale", 1.0f);
            }
            case "coordinates" -> {
                addDropdown("Display Format", Arrays.asList("XYZ", "Separate", "Horizontal Only"), "format", "XYZ");
                addCheckbox("Show Facing", "showFacing", true);
                addCheckbox("Show Biome", "showBiome", false);
                addCheckbox("Show Nether Coordinates", "showNether", false);
                addDropdown("Color Mode", Arrays.asList("Single Color", "Per Axis"), "colorMode", "Single Color");
                addColor("X Color", "xColor", 0xFFFF0000);
                addColor("Y Color", "yColor", 0xFF00FF00);
                addColor("Z Color", "zColor", 0xFF0000FF);
                addColor("Background Color", "backgroundColor", 0x80000000);
                addDropdown("Font", Arrays.asList("Minecraft", "Smooth"), "font", "Minecraft");
                addSlider("Scale", 0.5f, 2.0f, 0.1f, "scale", 1.0f);
            }
            case "keystrokes" -> {
                addCheckbox("Show WASD", "showWASD", true);
                addCheckbox("Show Space", "showSpace", true);
                addCheckbox("Show Mouse Left/Right", "showMouse", true);
                addColor("Key Background Color", "keyBackgroundColor", 0xFF333333);
                addColor("Key Border Color", "keyBorderColor", 0xFF888888);
                addColor("Key Pressed Color", "keyPressedColor", 0xFFFFFFFF);
                addDropdown("Pressed Effect", Arrays.asList("Flash", "Fade"), "pressedEffect", "Flash");
                addSlider("Key Size", 20, 60, 1, "keySize", 20);
                addSlider("Key Spacing", 0, 10, 1, "keySpacing", 2);
            }
            case "cps" -> {
                addDropdown("Display Mode", Arrays.asList("Combined", "Separate"), "displayMode", "Combined");
                addDropdown("Text Format", Arrays.asList("CPS: X", "Number only"), "textFormat", "CPS: X");
                addColor("Text Color", "textColor", 0xFFFFFF);
                addColor("Background Color", "backgroundColor", 0x80000000);
                addSlider("Scale", 0.5f, 2.0f, 0.1f, "scale", 1.0f);
            }
            case "ping" -> {
                addDropdown("Text Format", Arrays.asList("Ping: Xms", "Number only"), "textFormat", "Ping: Xms");
                addCheckbox("Dynamic Color", "dynamicColor", false);
                addSlider("Low Threshold", 1, 500, 1, "lowThreshold", 50);
                addColor("Low Color", "lowColor", 0xFF00FF00);
                addSlider("High Threshold", 1, 500, 1, "highThreshold", 150);
                addColor("High Color", "highColor", 0xFFFF0000);
                addColor("Background Color", "backgroundColor", 0x80000000);
                addDropdown("Font", Arrays.asList("Minecraft", "Smooth"), "font", "Minecraft");
                addSlider("Scale", 0.5f, 2.0f, 0.1f, "scale", 1.0f);
            }
            case "clock" -> {
                // The only dropdown given a Boolean default, which makes addDropdown store true or
                // false instead of the option text.
                addDropdown("Time Format", Arrays.asList("24h", "12h"), "is24h", true);
                addCheckbox("Show Date", "showDate", false);
                addColor("Text Color", "textColor", 0xFFFFFF);
                addColor("Background Color", "backgroundColor", 0x80000000);
                addDropdown("Font", Arrays.asList("Minecraft", "Smooth"), "font", "Minecraft");
                addSlider("Scale", 0.5f, 2.0f, 0.1f, "scale", 1.0f);
            }
            case "speed" -> {
                addDropdown("Unit", Arrays.asList("blocks/s", "m/s"), "unit", "blocks/s");
                addColor("Text Color", "textColor", 0xFFFFFF);
                addColor("Background Color", "backgroundColor", 0x80000000);
                addSlider("Scale", 0.5f, 2.0f, 0.1f, "scale", 1.0f);
            }
            case "direction" -> {
                addDropdown("Display Type", Arrays.asList("Abbreviated", "Full Name"), "displayType", "Abbreviated");
                addColor("Text Color", "textColor", 0xFFFFFF);
                addColor("Background Color", "backgroundColor", 0x80000000);
            }
            case "memory" -> {
                addDropdown("Display Format", Arrays.asList("Used/Total", "Percentage"), "displayFormat", "Used/Total");
                addColor("Text Color", "textColor", 0xFFFFFF);
                addColor("Background Color", "backgroundColor", 0x80000000);
                addSlider("Scale", 0.5f, 2.0f, 0.1f, "scale", 1.0f);
            }
            case "saturation" -> {
                addDropdown("Display Mode", Arrays.asList("Bar", "Percentage"), "displayMode", "Percentage");
                addColor("Bar Color", "barColor", 0xFFFFAA00);
                addColor("Text Color", "textColor", 0xFFFFFF);
                addColor("Background Color", "backgroundColor", 0x80000000);
                addSlider("Scale", 0.5f, 2.0f, 0.1f, "scale", 1.0f);
            }
            case "reachdisplay" -> {
                addDropdown("Text Format", Arrays.asList("Reach: X blocks", "Number only"), "textFormat", "Reach: X blocks");
                addColor("Text Color", "textColor", 0xFFFFFF);
                addColor("Background Color", "backgroundColor", 0x80000000);
                addSlider("Scale", 0.5f, 2.0f, 0.1f, "scale", 1.0f);
            }
            case "stopwatch" -> {
                // These rows carry empty actions, so clicking them changes nothing in the config.
                addButton("Start/Stop Keybind", () -> {});
                addButton("Reset Keybind", () -> {});
                addDropdown("Time Format", Arrays.asList("HH:MM:SS", "MM:SS", "Seconds only"), "timeFormat", "MM:SS");
                addColor("Text Color", "textColor", 0xFFFFFF);
                addColor("Background Color", "backgroundColor", 0x80000000);
                addSlider("Scale", 0.5f, 2.0f, 0.1f, "scale", 1.0f);
            }
            case "tnttimer" -> {
                addCheckbox("Show Only Near TNT", "showOnlyNearTNT", true);
                addColor("Text Color", "textColor", 0xFFFFFF);
                addColor("Background Color", "backgroundColor", 0x80000000);
                addSlider("Scale", 0.5f, 2.0f, 0.1f, "scale", 1.0f);
            }
            case "togglesprint" -> {
                addButton("Sprint Keybind", () -> {});
                addCheckbox("Show Sprint Status", "showSprintStatus", true);
                addColor("Sprint On Color", "sprintOnColor", 0xFF00FF00);
                addColor("Sprint Off Color", "sprintOffColor", 0xFF888888);
                addColor("Background Color", "backgroundColor", 0x80000000);
                addSlider("Scale", 0.5f, 2.0f, 0.1f, "scale", 1.0f);
            }
            case "armorstatus" -> {
                addDropdown("Display Mode", Arrays.asList("Icons", "Percentage"), "displayMode", "Icons");
                addDropdown("Orientation", Arrays.asList("Horizontal", "Vertical"), "orientation", "Horizontal");
                addCheckbox("Show Hand Item", "showHeldItem", true);
                addCheckbox("Show Durability Bar", "showDurabilityBar", true);
                addColor("Bar Color", "barColor", 0xFF00FF00);
                addColor("Background Color", "backgroundColor", 0x80000000);
                addSlider("Scale", 0.5f, 2.0f, 0.1f, "scale", 1.0f);
            }
            case "bossbar" -> {
                addDropdown("Bar Style", Arrays.asList("Default", "Custom"), "barStyle", "Default");
                addColor("Background Color", "backgroundColor", 0xFF444444);
                addColor("Bar Color", "barColor", 0xFF00FF00);
                addSlider("Corner Radius", 0, 20, 1, "cornerRadius", 4);
                addSlider("Height", 5, 30, 1, "height", 12);
            }
            case "combocounter" -> {
                addDropdown("Format", Arrays.asList("Number only", "Combo: X"), "format", "Combo: X");
                addColor("Text Color", "textColor", 0xFFFFFF);
                addColor("Background Color", "backgroundColor", 0x80000000);
                addCheckbox("Dynamic Color", "dynamicColor", false);
                addSlider("Threshold", 1, 100, 1, "threshold", 10);
                addColor("Threshold Color", "thresholdColor", 0xFFFF0000);
                addCheckbox("Show Only High Combo", "showOnlyHighCombo", false);
            }
            case "packdisplay" -> {
                addCheckbox("Show Icon", "showIcon", true);
                addColor("Text Color", "textColor", 0xFFFFFF);
                addColor("Background Color", "backgroundColor", 0x80000000);
                addSlider("Scale", 0.5f, 2.0f, 0.1f, "scale", 1.0f);
            }
            case "potioneffects" -> {
                addDropdown("Display Mode", Arrays.asList("Icons Only", "Icons + Time", "Vertical List", "Horizontal List"), "displayMode", "Icons + Time");
                addDropdown("Sort By", Arrays.asList("Time Remaining", "Name"), "sortBy", "Time Remaining");
                addColor("Buff Background Color", "buffBackgroundColor", 0x3322AA22);
                addColor("Debuff Background Color", "debuffBackgroundColor", 0x33AA2222);
                addSlider("Icon Size", 16, 32, 1, "iconSize", 20);
            }
            case "scoreboard" -> {
                addCheckbox("Show Numbers", "showNumbers", true);
                addCheckbox("Show Title", "showTitle", true);
                addColor("Title Color", "titleColor", 0xFFFFFFFF);
            }
            case "serveraddress" -> {
                addDropdown("Display Mode", Arrays.asList("Full IP", "Short Name"), "displayMode", "Full IP");
                addColor("Text Color", "textColor", 0xFFFFFF);
                addColor("Background Color", "backgroundColor", 0x80000000);
                addSlider("Scale", 0.5f, 2.0f, 0.1f, "scale", 1.0f);
            }
            case "waypoints" -> {
                addCheckbox("Show Waypoint Names", "showNames", true);
                addCheckbox("Show Distance", "showDistance", true);
                addColor("HUD Text Color", "textColor", 0xFFFFFF);
                addColor("HUD Background Color", "backgroundColor", 0x80000000);
                addSlider("Scale", 0.5f, 2.0f, 0.1f, "scale", 1.0f);
            }
        }
    }
    
    /**
     * Builds a dropdown whose selection is read from and written to the map. With a Boolean
     * default, index 0 means true and index 1 means false. Otherwise the stored string is looked
     * up in the options; an unknown value gives indexOf -1, which Math.max clamps to the first
     * option. Example: a stored "Fade" among Flash and Fade selects index 1. Nothing is written to
     * the map until the user picks an option.
     */
    private void addDropdown(String label, List<String> options, String key, Object defaultValue) {
        int y = getNextY();
        DropdownMenu dd = new DropdownMenu(modalX + 200, y, 180, options);
        // a true/false key (is24h) holds whether the first option is picked
        boolean flag = defaultValue instanceof Boolean;
        dd.setSelectedIndex(flag ? (getBoolean(key, (Boolean) defaultValue) ? 0 : 1)
                : Math.max(0, options.indexOf(getString(key, String.valueOf(defaultValue)))));
        dd.setOnSelect(index -> {
            cfg.customSettings.put(key, flag ? index == 0 : options.get(index));
        });
        dropdowns.add(dd);
        settingRows.add(new SettingRow(label, "DROPDOWN", dd));
    }
    
    private void addCheckbox(String label, String key, boolean defaultValue) {
        int y = getNextY();
        // Render and click both read checkboxes with a fallback of true. Storing the default here
        // keeps a false default such as showBiome from appearing checked.
        cfg.customSettings.putIfAbsent(key, defaultValue);
        settingRows.add(new SettingRow(label, "CHECKBOX", key, y));
    }
    
    private void addColor(String label, String key, int defaultColor) {
        int y = getNextY();
        // The fallback colour is fixed when the row is built: the module's own field for textColor
        // or backgroundColor, otherwise the given default. It is only written to the map once the
        // swatch is clicked.
        settingRows.add(new SettingRow(label, "COLOR", key, y, start(key, defaultColor)));
    }
    
    private void addSlider(String label, float min, float max, float step, String key, float defaultValue) {
        int y = getNextY();
        // As with colours, the scale slider starts from cfg.scale rather than the literal 1.0
        // passed in.
        settingRows.add(new SettingRow(label, "SLIDER", key, y, min, max, step, start(key, defaultValue)));
    }
    
    private void addText(String label, String key, String defaultValue) {
        int y = getNextY();
        class_342 tf = new class_342(field_22793, modalX + 200, y, 180, 18, class_2561.method_43470(label));
        // Caps input at 20 characters. The change listener below stores every keystroke's result
        // under the key immediately.
        tf.method_1880(20);
        tf.method_1852(getString(key, defaultValue));
        tf.method_1863(text -> {
            cfg.customSettings.put(key, text);
        });
        textFields.add(tf);
        settingRows.add(new SettingRow(label, "TEXT", tf));
    }
    
    private void addButton(String label, Runnable onClick) {
        int y = getNextY();
        VeldavanButton btn = new VeldavanButton(modalX + 200, y, 150, 20, label, 
                VeldavanButton.ButtonStyle.SECONDARY, b -> onClick.run());
        settingRows.add(new SettingRow(label, "BUTTON", btn));
    }
    
    /**
     * Row slot from the current row count: the first row sits 50 pixels below the modal top and
     * each later one 30 pixels lower, so the third row lands at modalY + 110. render and the click
     * handler repeat this arithmetic.
     */
    private int getNextY() {
        return modalY + 50 + settingRows.size() * 30;
    }
    
    /**
     * Draws a dimming overlay, the modal with a one-pixel border, then each row at the same
     * 30-pixel slots that getNextY assigned. Self-drawing widgets are painted after all rows.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Dark background overlay
        context.method_25294(0, 0, field_22789, field_22790, 0x80000000);
        
        // Modal background
        RenderUtils.drawRoundedRect(context, modalX, modalY, modalX + modalWidth, modalY + modalHeight, 12, Theme.COLOR_CARD_BG);
        // Four thin fills trace the modal's top, bottom, left and right edges.
        context.method_25294(modalX, modalY, modalX + modalWidth, modalY + 1, Theme.COLOR_BORDER);
        context.method_25294(modalX, modalY + modalHeight - 1, modalX + modalWidth, modalY + modalHeight, Theme.COLOR_BORDER);
        context.method_25294(modalX, modalY, modalX + 1, modalY + modalHeight, Theme.COLOR_BORDER);
        context.method_25294(modalX + modalWidth - 1, modalY, modalX + modalWidth, modalY + modalHeight, Theme.COLOR_BORDER);
        
        // Title
        Theme.drawScaledText(context, field_22793, module.getName(), modalX + 20, modalY + 15, Theme.COLOR_TEXT_PRIMARY, Theme.FONT_SIZE_TITLE);
        
        closeButton.render(context, field_22793, mouseX, mouseY);
        
        // Render setting rows
        int y = modalY + 50;
        int labelX = modalX + 25;
        int controlX = modalX + 200;
        
        for (SettingRow row : settingRows) {
            switch (row.type) {
                case "CHECKBOX":
                    // The fallback only matters for a non-Boolean value, since addCheckbox always
                    // stores a default.
                    boolean checked = getBoolean(row.key, true);
                    drawCheckbox(context, controlX, y, checked);
                    Theme.drawScaledText(context, field_22793, row.label, labelX, y + 3, Theme.COLOR_TEXT_SECONDARY, Theme.FONT_SIZE_BODY);
                    break;
                case "COLOR":
                    int color = getInt(row.key, ((Number) row.start).intValue());
                    drawColorBox(context, controlX, y, 24, color);
                    Theme.drawScaledText(context, field_22793, row.label, labelX, y + 3, Theme.COLOR_TEXT_SECONDARY, Theme.FONT_SIZE_BODY);
                    break;
                case "SLIDER":
                    float min = row.min;
                    float max = row.max;
                    float current = getFloat(row.key, ((Number) row.start).floatValue());
                    // Maps the value to a 0–100 position along the track. Example: a scale of 1.2
                    // in 0.5–2.0 gives (0.7 / 1.5) * 100 = 46.67, truncated to 46.
                    int sliderValue = (int)((current - min) / (max - min) * 100);
                    drawSlider(context, controlX, y + 5, 150, sliderValue, 0, 100);
                    Theme.drawScaledText(context, field_22793, row.label, labelX, y + 3, Theme.COLOR_TEXT_SECONDARY, Theme.FONT_SIZE_BODY);
                    break;
                case "DROPDOWN":
                case "TEXT":
                    // These rows draw only their label here; their widgets are painted in the
                    // loops below.
                    Theme.drawScaledText(context, field_22793, row.label, labelX, y + 3, Theme.COLOR_TEXT_SECONDARY, Theme.FONT_SIZE_BODY);
                    break;
                case "BUTTON":
                    row.button.render(context, field_22793, mouseX, mouseY);
                    break;
            }
            y += 30;
        }
        
        // Dropdowns
        for (DropdownMenu dd : dropdowns) {
            // Drawn after every row, so dropdown graphics appear above row graphics at the same
            // spot.
            dd.render(context, field_22793, mouseX, mouseY);
        }
        
        // Text fields
        for (class_342 tf : textFields) {
            tf.method_25394(context, mouseX, mouseY, delta);
        }
        
        // Footer buttons
        saveButton.render(context, field_22793, mouseX, mouseY);
        cancelButton.render(context, field_22793, mouseX, mouseY);
    }
    
    /**
     * Draws a 16-pixel border square with a 14-pixel inner fill whose colour shows the state, plus
     * a tick when checked.
     */
    private void drawCheckbox(class_332 context, int x, int y, boolean checked) {
        context.method_25294(x, y, x + 16, y + 16, Theme.COLOR_BORDER);
        int innerColor = checked ? Theme.COLOR_ACCENT_CYAN : Theme.COLOR_CARD_BG;
        context.method_25294(x + 1, y + 1, x + 15, y + 15, innerColor);
        if (checked) {
            RenderUtils.drawCenteredText(context, field_22793, "✓", x + 8, y + 2, Theme.COLOR_TEXT_PRIMARY);
        }
    }
    
    /**
     * The one-pixel border frame is filled first, then the inset fill shows the colour itself.
     */
    private void drawColorBox(class_332 context, int x, int y, int size, int color) {
        context.method_25294(x, y, x + size, y + size, Theme.COLOR_BORDER);
        context.method_25294(x + 1, y + 1, x + size - 1, y + size - 1, color);
    }
    
    private void drawSlider(class_332 context, int x, int y, int width, int value, int min, int max) {
        RenderUtils.drawRoundedRect(context, x, y, x + width, y + 4, 2, Theme.COLOR_BORDER);
        // Fill length is proportional to value; with value 46 of 0–100 and width 150 it is (int)
        // (0.46 * 150) = 69 pixels.
        int fillWidth = (int)((float)(value - min) / (max - min) * width);
        if (fillWidth > 0) {
            RenderUtils.drawRoundedRect(context, x, y, x + fillWidth, y + 4, 2, Theme.COLOR_ACCENT_CYAN);
        }
        // The 16-pixel knob is centred on the fill's end. Starting 6 pixels above the 4-pixel
        // track puts both centres at y + 2.
        int knobX = x + fillWidth - 8;
        int knobY = y - 6;
        RenderUtils.drawRoundedRect(context, knobX, knobY, knobX + 16, knobY + 16, 8, Theme.COLOR_TOGGLE_KNOB);
    }
    
    /**
     * Handles left clicks only. The footer buttons always see the click; dropdowns, text fields
     * and rows are then tried in turn, and the first that takes the click ends the search. Any
     * other button goes straight to the default screen handling.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button == 0) {
            saveButton.mouseClicked(mouseX, mouseY, button);
            cancelButton.mouseClicked(mouseX, mouseY, button);
            closeButton.mouseClicked(mouseX, mouseY, button);
            
            // Dropdowns
            for (DropdownMenu dd : dropdowns) {
                // Dropdowns are asked before the rows, so a click landing on a dropdown's area is
                // consumed there rather than toggling a row beneath it.
                if (dd.mouseClicked(mouseX, mouseY, button)) return true;
            }
            
            // Text fields
            for (class_342 tf : textFields) {
                if (tf.method_25405(mouseX, mouseY)) {
                    // Focuses the clicked field and unfocuses every other one, which keeps typed
                    // keys going to a single field.
                    for (class_342 other : textFields) other.method_25365(other == tf);
                    return true;
                }
            }
            
            // Check setting rows
            int y = modalY + 50;
            int controlX = modalX + 200;
            for (SettingRow row : settingRows) {
                switch (row.type) {
                    case "CHECKBOX":
                        if (mouseInRect(controlX, y, controlX + 16, y + 16, (int)mouseX, (int)mouseY)) {
                            boolean oldBool = getBoolean(row.key, true);
                            // Toggles from the stored value; the fallback of true only applies
                            // when the stored value is not a Boolean.
                            cfg.customSettings.put(row.key, !oldBool);
                            return true;
                        }
                        break;
                    case "COLOR":
                        if (mouseInRect(controlX, y, controlX + 24, y + 24, (int)mouseX, (int)mouseY)) {
                            int oldColor = getInt(row.key, ((Number) row.start).intValue());
                            cfg.customSettings.put(row.key, cycleColor(oldColor));
                            return true;
                        }
                        break;
                    case "SLIDER":
                        if (mouseInRect(controlX, y, controlX + 150, y + 16, (int)mouseX, (int)mouseY)) {
                            // Turns the click's distance from the track start into a value and
                            // snaps it to the row's step. Example: the scale slider clicked 75
                            // pixels in gives 0.5 + 0.5 * 1.5 = 1.25, Math.round(12.5) = 13, so
                            // 1.3. The rectangle is inclusive, so a click at 150 pixels yields the
                            // maximum.
                            int relativeX = (int)mouseX - controlX;
                            float percent = (float) relativeX / 150;
                            float min = row.min;
                            float max = row.max;
                            float step = row.step;
                            float val = min + percent * (max - min);
                            val = Math.round(val / step) * step;
                            // Clamps after snapping, since rounding to a step can land just
                            // outside min or max.
                            val = Math.max(min, Math.min(max, val));
                            // Sliders with whole steps store an Integer from Math.round, finer
                            // ones a Float; the readers accept either because they take any
                            // Number.
                            cfg.customSettings.put(row.key, step >= 1 ? (Object) Math.round(val) : val);
                            return true;
                        }
                        break;
                    case "BUTTON":
                        if (row.button.mouseClicked(mouseX, mouseY, button)) return true;
                        break;
                }
                y += 30;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }
    
    /**
     * Steps through opaque black, white, red, green and blue, then back to black. Any colour
     * outside that cycle, such as the translucent background default, jumps to black on the first
     * click.
     */
    private int cycleColor(int color) {
        if (color == 0xFF000000) return 0xFFFFFFFF;
        if (color == 0xFFFFFFFF) return 0xFFFF0000;
        if (color == 0xFFFF0000) return 0xFF00FF00;
        if (color == 0xFF00FF00) return 0xFF0000FF;
        return 0xFF000000;
    }
    
    private boolean mouseInRect(int x1, int y1, int x2, int y2, int mouseX, int mouseY) {
        // Both edges are inclusive, so a point on the right or bottom edge counts as inside.
        return mouseX >= x1 && mouseX <= x2 && mouseY >= y1 && mouseY <= y2;
    }
    
    @Override
    public boolean method_25400(char chr, int modifiers) {
        // The first focused field takes the character and the event is reported handled even if
        // the field ignored it. With no focused field it falls through to the default handling.
        for (class_342 tf : textFields) {
            if (tf.method_25370()) {
                tf.method_25400(chr, modifiers);
                return true;
            }
        }
        return super.method_25400(chr, modifiers);
    }
    
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // While a field has focus every key goes to it, so keys the screen would otherwise handle,
        // including Escape, never reach the default handler.
        for (class_342 tf : textFields) {
            if (tf.method_25370()) {
                tf.method_25404(keyCode, scanCode, modifiers);
                return true;
            }
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }
    
    /**
     * Closing the screen, for example with Escape, discards edits the same way as Cancel.
     */
    @Override
    public void method_25419() {
        cancel();
    }

    /**
     * Returning false keeps the game from pausing while the modal is open.
     */
    @Override
    public boolean method_25421() {
        return false;
    }
    
    /**
     * One setting's row. type selects how render and the click handler treat it. Key-based rows
     * carry the map key, bounds and start value, while dropdown, text and button rows carry only
     * their widget and leave key null.
     */
    private static class SettingRow {
        String label;
        String type;
        String key;
        float min, max, step;
        /**
         * Fallback value for colour and slider rows, read whenever the key is absent from the map;
         * null for other row types.
         */
        Object start;
        DropdownMenu dropdown;
        class_342 textField;
        VeldavanButton button;
        int y;
        
        SettingRow(String label, String type, String key, int y) {
            this.label = label;
            this.type = type;
            this.key = key;
            this.y = y;
        }
        
        SettingRow(String label, String type, String key, int y, Object start) {
            this(label, type, key, y);
            this.start = start;
        }

        /**
         * Chains through the shorter constructors so label, type, key, y and start are set in one
         * place before the slider bounds.
         */
        SettingRow(String label, String type, String key, int y, float min, float max, float step, Object start) {
            this(label, type, key, y, start);
            this.min = min;
            this.max = max;
            this.step = step;
        }
        
        SettingRow(String label, String type, DropdownMenu dropdown) {
            this.label = label;
            this.type = type;
            this.dropdown = dropdown;
        }
        
        SettingRow(String label, String type, class_342 textField) {
            this.label = label;
            this.type = type;
            this.textField = textField;
        }
        
        SettingRow(String label, String type, VeldavanButton button) {
            this.label = label;
            this.type = type;
            this.button = button;
        }
    }
}
