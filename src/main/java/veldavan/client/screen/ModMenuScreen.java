/*
 * A menu that lists the HUD modules from VeldavanClient.hudManager and lets the user switch them
 * on and off, open per-module settings, and reset stored HUD config. loadModules builds a flat
 * module list and a sorted category grouping. method_25426 derives the panel geometry and creates
 * the buttons, method_25394 draws the sidebar, main content and right panel each frame according
 * to selectedTab, and method_25402 hit-tests clicks against that same layout. Drawing and click
 * handling work out card and row positions separately, so the arithmetic in drawModGrid,
 * drawModList, calculateTotalHeight and the click handler must stay in step. scrollY, selectedTab
 * and selectedModule are shared by all of them, and enabled flags are read from and written to
 * VeldavanClient.config.
 */
package veldavan.client.screen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.ui.ParticleBackground;
import veldavan.client.ui.Scrollbar;
import veldavan.client.ui.VeldavanButton;
import veldavan.client.ui.Theme;
import veldavan.client.ui.Tooltip;
import veldavan.client.util.AnimationUtils;
import veldavan.client.util.RenderUtils;

public class ModMenuScreen extends class_437 {
    private final class_437 parent;
    
    // Navigation
    private int selectedTab = 0; // 0: Mods, 1: HUD, 2: Settings, 3: Account
    /**
     * Pixel offset subtracted from every content row's y, both when drawing and when hit-testing
     * clicks. The scroll handler keeps it in [0, maxScroll], and switchTab sets it back to 0.
     */
    private int scrollY = 0;
    /**
     * Modules grouped by getCategory, in hudManager order within each group. It is iterated
     * through the sorted categories list, not through its own key order.
     */
    private Map<String, List<HudModule>> modulesByCategory = new LinkedHashMap<>();
    private List<String> categories = new ArrayList<>();
    /**
     * Copy of hudManager's modules in their original order; the card grid and the right-panel
     * lists follow this order.
     */
    private List<HudModule> allModules = new ArrayList<>();
    
    // UI
    private int panelX, panelY, panelWidth, panelHeight;
    /**
     * Together with rightPanelWidth and the 24/48 margins, this sets the width left for the middle
     * column in drawMainContent, drawModGrid, calculateTotalHeight and the click handler.
     */
    private int sidebarWidth = 200;
    private int rightPanelWidth = 250;
    private VeldavanButton tabMods, tabHud, tabSettings, tabAccount;
    private VeldavanButton editHudButton, resetHudButton, profilesButton, doneButton;
    private VeldavanButton configureButton, resetButton, resetLayoutButton, rightDoneButton;
    /**
     * Fed each frame with the current content height and scrollY; it only draws and never changes
     * scrollY itself.
     */
    private Scrollbar scrollbar = new Scrollbar();
    
    // State
    private HudModule selectedModule = null;
    /**
     * Cleared before drawMainContent each frame and set by any hovered card or row, so the tooltip
     * is dropped on frames where nothing is hovered.
     */
    private boolean hoveringModule;
    /**
     * Captured when the object is built, so the fade and slide run from construction time rather
     * than from method_25426.
     */
    private final long openTime = System.currentTimeMillis();
    /**
     * FADE_DURATION drives the backdrop alpha and SLIDE_DURATION the sidebar slide; both are
     * passed to AnimationUtils.getProgress with openTime.
     */
    private static final long FADE_DURATION = 150;
    private static final long SLIDE_DURATION = 200;
    
    // Grid
    private static final int CARD_WIDTH = 180;
    private static final int CARD_HEIGHT = 120;
    /**
     * CARD_GAP separates rows and all columns after the second; the gap after the first column is
     * cardSpacingX.
     */
    private static final int CARD_GAP = 16;
    private ParticleBackground particleBackground;

    /**
     * Modules are loaded here so allModules and categories are filled before any layout or draw
     * runs; parent may be null.
     */
    public ModMenuScreen(class_437 parent) {
        super(class_2561.method_43470("VeldavanClient Settings"));
        this.parent = parent;
        loadModules();
        this.particleBackground = new ParticleBackground(50, field_22789, field_22790);
    }
    
    public ModMenuScreen() {
        this(null);
    }

    /**
     * Rebuilds both views from hudManager. The map is cleared first so a repeat call does not add
     * duplicates, and categories is re-derived and sorted alphabetically, e.g. "Misc","Combat"
     * becomes "Combat","Misc".
     */
    private void loadModules() {
        modulesByCategory.clear();
        allModules = new ArrayList<>(VeldavanClient.hudManager.getModules());
        
        for (HudModule module : allModules) {
            String cat = module.getCategory();
            modulesByCategory.computeIfAbsent(cat, k -> new ArrayList<>()).add(module);
        }
        
        categories = new ArrayList<>(modulesByCategory.keySet());
        Collections.sort(categories);
    }

    /**
     * Computes the panel geometry and creates every button with absolute coordinates, so this must
     * run before method_25394 or method_25402 use those fields.
     */
    @Override
    protected void method_25426() {
        // Layout: 90% width, 85% height
        panelWidth = (int) (field_22789 * 0.9);
        panelHeight = (int) (field_22790 * 0.85);
        // Centres the panel; with field_22789 = 1000 and field_22790 = 600 this gives a 900x510
        // panel at (50, 45).
        panelX = (field_22789 - panelWidth) / 2;
        panelY = (field_22790 - panelHeight) / 2;

        // Navigation Tabs (Left Sidebar)
        int tabX = panelX + 16;
        int tabY = panelY + 60; // Below logo
        
        tabMods = new VeldavanButton(tabX, tabY, 160, 30, "Mods", VeldavanButton.ButtonStyle.GHOST, btn -> switchTab(0));
        tabHud = new VeldavanButton(tabX, tabY + 40, 160, 30, "HUD", VeldavanButton.ButtonStyle.GHOST, btn -> switchTab(1));
        tabSettings = new VeldavanButton(tabX, tabY + 80, 160, 30, "Settings", VeldavanButton.ButtonStyle.GHOST, btn -> switchTab(2));
        tabAccount = new VeldavanButton(tabX, tabY + 120, 160, 30, "Account", VeldavanButton.ButtonStyle.GHOST, btn -> switchTab(3));
        
        // Header Buttons (Top)
        int headerY = panelY + 20;
        // With the panel above, headerX = 50 + 900 - 250 - 120 = 580; Reset HUD sits 90 px left of
        // it at 490 and Profiles at 400.
        int headerX = panelX + panelWidth - rightPanelWidth - 120; // Left of right panel
        
        editHudButton = new VeldavanButton(headerX, headerY, 80, 20, "Edit HUD", VeldavanButton.ButtonStyle.PRIMARY, btn -> {
            field_22787.method_1507(new HudEditScreen(this));
        });
        
        // Resets HUD config, then reloads so the grid and lists read the new config.
        resetHudButton = new VeldavanButton(headerX - 90, headerY, 80, 20, "Reset HUD", VeldavanButton.ButtonStyle.SECONDARY, btn -> {
            VeldavanClient.config.resetHudSettings();
            loadModules();
        });
        
        profilesButton = new VeldavanButton(headerX - 180, headerY, 80, 20, "Profiles", VeldavanButton.ButtonStyle.SECONDARY, btn -> {
             field_22787.method_1507(new ProfileScreen(this));
        });
        
        // Bottom Bar (Done)
        int doneX = panelX + panelWidth - 70;
        int doneY = panelY + panelHeight - 30;
        // Passes parent back, or null when this screen was opened without one.
        doneButton = new VeldavanButton(doneX, doneY, 50, 20, "Done", VeldavanButton.ButtonStyle.PRIMARY, btn -> {
             if (parent != null) field_22787.method_1507(parent);
             else field_22787.method_1507(null);
        });

        // Right Panel Buttons (Internal)
        createRightPanelButtons();
    }
    
    /**
     * Positions are relative to the right panel's left edge, rightX, so they depend on
     * panelX/panelWidth already having been set by method_25426.
     */
    private void createRightPanelButtons() {
        int rightX = panelX + panelWidth - rightPanelWidth;
        int rightY = panelY;
        
        // These will be used when a module is selected
        configureButton = new VeldavanButton(rightX + 16, rightY + 110, 100, 20, "Configure", VeldavanButton.ButtonStyle.PRIMARY, btn -> {
            if (selectedModule != null) {
                field_22787.method_1507(new HudElementSettingsScreen(this, selectedModule));
            }
        });
        
        resetButton = new VeldavanButton(rightX + 130, rightY + 110, 100, 20, "Reset", VeldavanButton.ButtonStyle.SECONDARY, btn -> {
            if (selectedModule != null) {
                // Clears only this module's customSettings; its enabled flag is left as it was. It
                // is saved right away.
                VeldavanClient.config.getHudConfig(selectedModule.getId()).customSettings.clear();
                VeldavanClient.config.save();
                loadModules();
            }
        });
        
        resetLayoutButton = new VeldavanButton(rightX + 16, rightY + 160, 120, 18, "Reset Layout", VeldavanButton.ButtonStyle.DANGER, btn -> {
             VeldavanClient.config.resetHudSettings();
             loadModules();
        });
        
        // Same action as doneButton, anchored 60 px in from the right panel's right edge.
        rightDoneButton = new VeldavanButton(rightX + rightPanelWidth - 60, rightY + panelHeight - 30, 50, 20, "Done", VeldavanButton.ButtonStyle.PRIMARY, btn -> {
             if (parent != null) field_22787.method_1507(parent);
             else field_22787.method_1507(null);
        });
    }

    /**
     * Also drops selectedModule, so the Mods tab reopens showing the enabled list instead of stale
     * details.
     */
    private void switchTab(int tab) {
        this.selectedTab = tab;
        this.scrollY = 0;
        this.selectedModule = null; // Reset selection
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Both progress values come from the same openTime; the sidebar slide and the fade finish
        // at different moments because the durations differ.
        float fadeProgress = AnimationUtils.getProgress(openTime, FADE_DURATION);
        float slideProgress = AnimationUtils.getProgress(openTime, SLIDE_DURATION);
        
        // Background
        int overlayAlpha = (int)(153 * fadeProgress);
        // Alpha in the top byte with RGB zero: 153 when fadeProgress is 1, 0 when it is 0.
        context.method_25294(0, 0, field_22789, field_22790, (overlayAlpha << 24));
        
        // The particle field is given the current size every frame, so it follows size changes
        // after construction.
        particleBackground.update(field_22789, field_22790);
        particleBackground.render(context);
        
        // Panel Background
        RenderUtils.drawRoundedRect(context, panelX, panelY, panelX + panelWidth, panelY + panelHeight, 16, Theme.COLOR_PANEL_BG);
        
        // Sidebar (Left)
        int sidebarX = (int) AnimationUtils.lerp(panelX - sidebarWidth, panelX, slideProgress);
        // sidebarX slides from a full sidebarWidth left of the panel to panelX as slideProgress
        // goes from 0 to 1. The tab buttons keep their fixed positions and do not slide.
        RenderUtils.drawRoundedRect(context, sidebarX, panelY, sidebarX + sidebarWidth, panelY + panelHeight, 16, Theme.COLOR_SIDEBAR_BG); // Slightly darker
        context.method_25294(sidebarX + sidebarWidth, panelY, sidebarX + sidebarWidth + 1, panelY + panelHeight, Theme.COLOR_SIDEBAR_BORDER); // Border
        
        // Logo
        Theme.drawCenteredScaledText(context, field_22793, "VELDAVAN", sidebarX + sidebarWidth / 2, panelY + 20, Theme.COLOR_TEXT_PRIMARY, Theme.FONT_SIZE_TITLE);
        Theme.drawCenteredScaledText(context, field_22793, "CLIENT v1.0", sidebarX + sidebarWidth / 2, panelY + 35, Theme.COLOR_TEXT_SECONDARY, Theme.FONT_SIZE_CAPTION);
        
        // Tabs
        tabMods.render(context, field_22793, mouseX, mouseY);
        tabHud.render(context, field_22793, mouseX, mouseY);
        tabSettings.render(context, field_22793, mouseX, mouseY);
        tabAccount.render(context, field_22793, mouseX, mouseY);
        
        // Main Content (Middle)
        
        // Header Buttons
        if (selectedTab == 0 || selectedTab == 1) {
            // Header buttons only exist on the Mods and HUD tabs; method_25402 applies the same
            // condition when routing clicks.
            editHudButton.render(context, field_22793, mouseX, mouseY);
            resetHudButton.render(context, field_22793, mouseX, mouseY);
            profilesButton.render(context, field_22793, mouseX, mouseY);
        }
        
        // Content Area
        hoveringModule = false;
        drawMainContent(context, mouseX, mouseY);
        // Without this, the tooltip from a previously hovered card would persist after the mouse
        // moves away.
        if (!hoveringModule) Tooltip.clear();
        
        // Right Panel (Right)
        drawRightPanel(context, mouseX, mouseY);
        
        // Global Bottom Button
        doneButton.render(context, field_22793, mouseX, mouseY);
        
        // Tooltip
        Tooltip.render(context, field_22793);
        
        // Scrollbar, on the right edge of the center panel
        int totalHeight = calculateTotalHeight(selectedTab);
        // The scrollbar track starts at panelY + 70, while content rows start at panelY + 74 in
        // drawMainContent.
        int contentStartY = panelY + 70;
        int contentEndY = panelY + panelHeight - 24;
        scrollbar.update(totalHeight, contentStartY, contentEndY - contentStartY, scrollY);
        scrollbar.render(context, panelX + panelWidth - rightPanelWidth - 8);
    }

    private void drawMainContent(class_332 context, int mouseX, int mouseY) {
        // Middle column starts 24 px right of the sidebar; contentY leaves room for the title and
        // description.
        int contentX = panelX + sidebarWidth + 24;
        int contentY = panelY + 24;
        int contentWidth = panelWidth - sidebarWidth - rightPanelWidth - 48;
        
        // Tab Header
        String title = switch(selectedTab) {
            case 0 -> "Mods";
            case 1 -> "HUD Settings";
            case 2 -> "Settings";
            case 3 -> "Account";
            default -> "";
        };
        String description = switch(selectedTab) {
            case 0 -> "Bật / tắt các module";
            case 1 -> "Quản lý hiển thị trên màn hình";
            case 2 -> "Cài đặt chung cho client";
            case 3 -> "Thông tin tài khoản";
            default -> "";
        };
        
        Theme.drawScaledText(context, field_22793, title, contentX, contentY, Theme.COLOR_TEXT_PRIMARY, Theme.FONT_SIZE_TITLE_LARGE);
        Theme.drawScaledText(context, field_22793, description, contentX, contentY + Theme.getLineHeight(Theme.FONT_SIZE_TITLE_LARGE), Theme.COLOR_TEXT_SECONDARY, Theme.FONT_SIZE_BODY);
        
        // panelY + 24 + 50 = panelY + 74, the same start that method_25402 uses for hit-testing.
        int contentStartY = contentY + 50;
        int contentEndY = panelY + panelHeight - 24;
        
        // Tab Content
        if (selectedTab == 0) {
            // Modules Grid
            drawModGrid(context, mouseX, mouseY, contentX, contentStartY, contentEndY);
        } else if (selectedTab == 1) {
            // HUD List
            drawModList(context, mouseX, mouseY, contentX, contentStartY, contentEndY);
        } else if (selectedTab == 2) {
            drawSettingsTab(context, contentX, contentStartY);
        } else if (selectedTab == 3) {
            drawAccountTab(context, contentX, contentStartY);
        }
    }
    
    private void drawRightPanel(class_332 context, int mouseX, int mouseY) {
        int rightX = panelX + panelWidth - rightPanelWidth;
        int rightY = panelY;
        int rightHeight = panelHeight; // Full height
        
        // Background
        RenderUtils.drawRoundedRect(context, rightX, rightY, rightX + rightPanelWidth, rightY + rightHeight, 16, Theme.COLOR_SIDEBAR_BG);
        context.method_25294(rightX, rightY, rightX + 1, rightY + rightHeight, Theme.COLOR_SIDEBAR_BORDER); // Border Left
        
        String headerText = switch(selectedTab) {
            case 0 -> selectedModule != null ? "Mod Details" : "Enabled Mods";
            case 1 -> "Active HUDs";
            case 2 -> "Summary";
            case 3 -> "Account";
            default -> "";
        };
        
        Theme.drawScaledText(context, field_22793, headerText, rightX + 16, rightY + 16, Theme.COLOR_TEXT_SECONDARY, Theme.FONT_SIZE_CAPTION);
        
        // Details and Configure/Reset appear only on the Mods tab with a module picked; otherwise
        // the Mods tab shows the enabled-mods list.
        if (selectedTab == 0 && selectedModule != null) {
            // Selected Module Details
            drawSelectedModDetails(context, rightX, rightY + 40);
            
            // Internal Buttons
            configureButton.render(context, field_22793, mouseX, mouseY);
            resetButton.render(context, field_22793, mouseX, mouseY);
        } else if (selectedTab == 0) {
            // Enabled Mods List
            drawEnabledModsList(context, rightX, rightY + 40);
        } else if (selectedTab == 1) {
            // Active HUD List
            drawActiveHudsList(context, rightX, rightY + 40);
            resetLayoutButton.render(context, field_22793, mouseX, mouseY);
        } else if (selectedTab == 2) {
            drawSettingsSummary(context, rightX, rightY + 40);
        } else if (selectedTab == 3) {
            drawAccountSummary(context, rightX, rightY + 40);
        }
        
        rightDoneButton.render(context, field_22793, mouseX, mouseY);
    }
    
    private void drawSelectedModDetails(class_332 context, int x, int y) {
        // Requires selectedModule to be non-null and its name to have at least one character,
        // since substring(0, 1) is taken.
        HudModule module = selectedModule;
        // Mod Icon (Circle)
        int iconCX = x + 30;
        int iconCY = y + 30;
        RenderUtils.drawRoundedRect(context, iconCX - 24, iconCY - 24, iconCX + 24, iconCY + 24, 24, Theme.COLOR_PANEL_BG);
        // Icon: first letter of the name
        Theme.drawCenteredScaledText(context, field_22793, module.getName().substring(0, 1).toUpperCase(), iconCX, iconCY - 6, Theme.COLOR_TEXT_PRIMARY, Theme.FONT_SIZE_TITLE);
        
        // Name & Description
        Theme.drawScaledText(context, field_22793, module.getName(), x + 70, y + 10, Theme.COLOR_TEXT_PRIMARY, Theme.FONT_SIZE_BODY);
        Theme.drawScaledText(context, field_22793, "Click Configure to edit", x + 70, y + 30, Theme.COLOR_TEXT_SECONDARY, Theme.FONT_SIZE_CAPTION);
    }
    
    /**
     * Lists only enabled modules, each on a 24 px row; the toggle is always drawn in the on state
     * because the filter already guarantees it.
     */
    private void drawEnabledModsList(class_332 context, int x, int y) {
        int yOffset = y;
        for (HudModule module : allModules) {
            if (VeldavanClient.config.getHudConfig(module.getId()).enabled) {
                int toggleX = x + 16;
                int toggleY = yOffset;
                
                drawSmallToggleSwitch(context, toggleX, toggleY, true);
                Theme.drawScaledText(context, field_22793, module.getName(), toggleX + 40, yOffset + 3, Theme.COLOR_TEXT_PRIMARY, Theme.FONT_SIZE_CAPTION);
                
                yOffset += 24;
            }
        }
    }
    
    /**
     * Same filter and 24 px spacing as drawEnabledModsList, but draws a filled checkbox marker
     * instead of a toggle.
     */
    private void drawActiveHudsList(class_332 context, int x, int y) {
         int yOffset = y;
        for (HudModule module : allModules) {
            if (VeldavanClient.config.getHudConfig(module.getId()).enabled) {
                // Checkbox style
                int boxX = x + 16;
                int boxY = yOffset;
                
                context.method_25294(boxX, boxY, boxX + 12, boxY + 12, Theme.COLOR_BORDER);
                context.method_25294(boxX + 2, boxY + 2, boxX + 10, boxY + 10, Theme.COLOR_ACCENT_CYAN);
                
                Theme.drawScaledText(context, field_22793, module.getName(), boxX + 20, boxY + 2, Theme.COLOR_TEXT_PRIMARY, Theme.FONT_SIZE_CAPTION);
                yOffset += 24;
            }
        }
    }
    
    private void drawSettingsSummary(class_332 context, int x, int y) {
        Theme.drawScaledText(context, field_22793, "Version: 1.0.0", x + 16, y, Theme.COLOR_TEXT_SECONDARY, Theme.FONT_SIZE_CAPTION);
        // RAM figure is recomputed on every frame through getUsedRamMB.
        Theme.drawScaledText(context, field_22793, "RAM: " + getUsedRamMB() + "MB", x + 16, y + 20, Theme.COLOR_TEXT_SECONDARY, Theme.FONT_SIZE_CAPTION);
        Theme.drawScaledText(context, field_22793, "FPS: " + class_310.method_1551().method_47599(), x + 16, y + 40, Theme.COLOR_TEXT_SECONDARY, Theme.FONT_SIZE_CAPTION);
    }
    
    private void drawAccountSummary(class_332 context, int x, int y) {
        // The username and UUID are read fresh on every frame from
        // class_310.method_1551().method_1548().
        String username = class_310.method_1551().method_1548().method_1676();
        Theme.drawScaledText(context, field_22793, "Username: " + username, x + 16, y, Theme.COLOR_TEXT_PRIMARY, Theme.FONT_SIZE_CAPTION);
        Theme.drawScaledText(context, field_22793, "UUID: " + class_310.method_1551().method_1548().method_44717(), x + 16, y + 20, Theme.COLOR_TEXT_SECONDARY, Theme.FONT_SIZE_CAPTION);
    }
    
    /**
     * Heap in use divided by 1024*1024 with truncation: 512 MiB total minus 128 MiB free gives
     * 384.
     */
    private int getUsedRamMB() {
        Runtime runtime = Runtime.getRuntime();
        return (int)((runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024));
    }
    
    /**
     * Smaller version of drawToggleSwitch: 30x16 with a 10 px knob, so the on knob sits at x + 17
     * and the off knob at x + 3, both at y + 3.
     */
    private void drawSmallToggleSwitch(class_332 context, int x, int y, boolean toggled) {
        int width = 30;
        int height = 16;
        int bgColor = toggled ? Theme.COLOR_TOGGLE_ON : Theme.COLOR_TOGGLE_OFF;
        RenderUtils.drawRoundedRect(context, x, y, x + width, y + height, 8, bgColor);
        
        int knobSize = 10;
        int knobX = toggled ? x + width - knobSize - 3 : x + 3;
        int knobY = y + (height - knobSize) / 2;
        RenderUtils.drawRoundedRect(context, knobX, knobY, knobX + knobSize, knobY + knobSize, knobSize/2, Theme.COLOR_TOGGLE_KNOB);
    }

    /**
     * Lays cards out in rows left to right, carrying y past every module so later cards keep their
     * positions when earlier ones are skipped.
     */
    private void drawModGrid(class_332 context, int mouseX, int mouseY, int startX, int startY, int endY) {
        int availableWidth = panelX + panelWidth - rightPanelWidth - 48 - (panelX + sidebarWidth + 24);
        // Fits as many 180 px cards plus 16 px gaps as possible: an available width of 378 gives
        // (378 + 16) / 196 = 2 columns, never fewer than 1.
        int columns = Math.max(1, (availableWidth + CARD_GAP) / (CARD_WIDTH + CARD_GAP));
        // Leftover width after the cards: (378 - 360) / 1 = 18. With one column the divisor is
        // clamped to 1 to avoid dividing by zero.
        int cardSpacingX = (availableWidth - columns * CARD_WIDTH) / Math.max(1, columns - 1);
        
        int y = startY - scrollY;
        int x = startX;
        int columnIndex = 0;
        
        for (HudModule module : allModules) {
            // A card is drawn if any part of it overlaps [startY, endY), so cards partly above
            // startY are still drawn in full.
            if (y + CARD_HEIGHT > startY && y < endY) {
                boolean hovered = mouseInRect(x, y, x + CARD_WIDTH, y + CARD_HEIGHT, mouseX, mouseY);
                drawCard(context, x, y, module, hovered, mouseX, mouseY);
            }
            
            columnIndex++;
            if (columnIndex >= columns) {
                columnIndex = 0;
                x = startX;
                y += CARD_HEIGHT + CARD_GAP;
            } else {
                // Only the step from column 0 to 1 uses cardSpacingX; with 3 columns at width 678,
                // the gaps are 69 then 16.
                x += CARD_WIDTH + (columnIndex == 1 ? cardSpacingX : CARD_GAP);
            }
        }
    }
    
    /**
     * All offsets here (toggle at +45/+8, gear at -25/-25, name near y + 90) are repeated as hit
     * areas in method_25402.
     */
    private void drawCard(class_332 context, int x, int y, HudModule module, boolean hovered, int mouseX, int mouseY) {
        int bgColor = hovered ? Theme.COLOR_CARD_HOVER_BG : Theme.COLOR_CARD_BG;
        int borderColor = hovered ? Theme.COLOR_CARD_HOVER_BORDER : Theme.COLOR_BORDER;
        
        RenderUtils.drawRoundedRect(context, x, y, x + CARD_WIDTH, y + CARD_HEIGHT, 12, bgColor);
        context.method_25294(x, y, x + CARD_WIDTH, y + 1, borderColor);
        context.method_25294(x, y + CARD_HEIGHT - 1, x + CARD_WIDTH, y + CARD_HEIGHT, borderColor);
        context.method_25294(x, y, x + 1, y + CARD_HEIGHT, borderColor);
        context.method_25294(x + CARD_WIDTH - 1, y, x + CARD_WIDTH, y + CARD_HEIGHT, borderColor);
        
        // The switch shows the live config flag, so a toggle in method_25402 shows on the next
        // frame without reloading.
        boolean enabled = VeldavanClient.config.getHudConfig(module.getId()).enabled;
        int toggleX = x + CARD_WIDTH - 45;
        int toggleY = y + 8;
        drawToggleSwitch(context, toggleX, toggleY, enabled);
        
        int iconCX = x + CARD_WIDTH / 2;
        int iconCY = y + 60;
        RenderUtils.drawRoundedRect(context, iconCX - 24, iconCY - 24, iconCX + 24, iconCY + 24, 24, Theme.COLOR_BG_LAUNCHER);
        // Draw Icon (placeholder text)
        Theme.drawCenteredScaledText(context, field_22793, module.getName().substring(0, 1).toUpperCase(), iconCX, iconCY - 6, Theme.COLOR_TEXT_PRIMARY, Theme.FONT_SIZE_TITLE);
        
        Theme.drawCenteredScaledText(context, field_22793, module.getName(), x + CARD_WIDTH / 2, y + 90, Theme.COLOR_TEXT_PRIMARY, Theme.FONT_SIZE_BODY);
        
        int gearX = x + CARD_WIDTH - 25;
        int gearY = y + CARD_HEIGHT - 25;
        RenderUtils.drawText(context, field_22793, "⚙", gearX, gearY, hovered ? Theme.COLOR_TEXT_PRIMARY : Theme.COLOR_TEXT_SECONDARY);
        
        // Registers the tooltip and marks this frame as hovering, which keeps method_25394 from
        // clearing it.
        if (hovered) {
            Tooltip.setHover(module.getName(), mouseX, mouseY);
            hoveringModule = true;
        }
    }
    
    /**
     * 36x20 switch with a 14 px knob: on puts it at x + 19, off at x + 3, vertically at y + 3.
     */
    private void drawToggleSwitch(class_332 context, int x, int y, boolean toggled) {
        int width = 36;
        int height = 20;
        int bgColor = toggled ? Theme.COLOR_TOGGLE_ON : Theme.COLOR_TOGGLE_OFF;
        RenderUtils.drawRoundedRect(context, x, y, x + width, y + height, 10, bgColor);
        
        int knobSize = 14;
        int knobX = toggled ? x + width - knobSize - 3 : x + 3;
        int knobY = y + (height - knobSize) / 2;
        RenderUtils.drawRoundedRect(context, knobX, knobY, knobX + knobSize, knobY + knobSize, knobSize/2, Theme.COLOR_TOGGLE_KNOB);
    }
    
    /**
     * Each category adds a 20 px header, each module a 50 px row, and each category ends with a 10
     * px gap. calculateTotalHeight and the click handler use the same steps.
     */
    private void drawModList(class_332 context, int mouseX, int mouseY, int x, int startY, int endY) {
        int y = startY - scrollY;
        int rowHeight = 50;
        
        for (String category : categories) {
            // Headers and rows are drawn only when their top edge lies in [startY, endY); y
            // advances either way, so positions do not depend on what is visible.
            if (y >= startY && y < endY) {
                Theme.drawScaledText(context, field_22793, category.toUpperCase(), x, y, Theme.COLOR_TEXT_CYAN, Theme.FONT_SIZE_CAPTION);
            }
            y += 20;
            
            for (HudModule module : modulesByCategory.get(category)) {
                if (y >= startY && y < endY) {
                    boolean enabled = VeldavanClient.config.getHudConfig(module.getId()).enabled;
                    // Highlight row on hover
                    boolean hovered = mouseInRect(x, y, x + 380, y + 48, mouseX, mouseY);
                    int rowBg = hovered ? 0x33FFFFFF : 0x11000000;
                    
                    RenderUtils.drawRoundedRect(context, x, y, x + 380, y + 48, 8, rowBg);
                    
                    int boxX = x + 10;
                    int boxY = y + 16;
                    drawCheckbox(context, boxX, boxY, enabled);
                    
                    Theme.drawScaledText(context, field_22793, module.getName(), boxX + 25, y + 15, Theme.COLOR_TEXT_PRIMARY, Theme.FONT_SIZE_BODY);
                    
                    // Settings gear
                    int gearX = x + 340;
                    int gearY = y + 15;
                    RenderUtils.drawText(context, field_22793, "⚙", gearX, gearY, hovered ? Theme.COLOR_TEXT_PRIMARY : Theme.COLOR_TEXT_SECONDARY);
                    
                    if (hovered) {
                        Tooltip.setHover(module.getName(), mouseX, mouseY);
                        hoveringModule = true;
                    }
                }
                y += rowHeight;
            }
            y += 10;
        }
    }
    
    /**
     * 16 px border square with a 12 px fill inset by 2; the check mark is drawn only when checked.
     */
    private void drawCheckbox(class_332 context, int x, int y, boolean checked) {
        context.method_25294(x, y, x + 16, y + 16, Theme.COLOR_BORDER);
        if (checked) {
            context.method_25294(x + 2, y + 2, x + 14, y + 14, Theme.COLOR_ACCENT_CYAN);
            RenderUtils.drawCenteredText(context, field_22793, "✓", x + 8, y + 2, Theme.COLOR_TEXT_PRIMARY);
        } else {
             context.method_25294(x + 2, y + 2, x + 14, y + 14, Theme.COLOR_PANEL_BG);
        }
    }

    /**
     * All values shown here are fixed text and do not read the config.
     */
    private void drawSettingsTab(class_332 context, int x, int y) {
        Theme.drawScaledText(context, field_22793, "Cài đặt chung", x, y, Theme.COLOR_TEXT_PRIMARY, Theme.FONT_SIZE_TITLE);
        y += 30;
        Theme.drawScaledText(context, field_22793, "Global HUD Scale: 1.0", x, y, Theme.COLOR_TEXT_SECONDARY, Theme.FONT_SIZE_BODY);
        y += 20;
        Theme.drawScaledText(context, field_22793, "Font: Minecraft", x, y, Theme.COLOR_TEXT_SECONDARY, Theme.FONT_SIZE_BODY);
        y += 20;
        Theme.drawScaledText(context, field_22793, "Text Shadow: OFF", x, y, Theme.COLOR_TEXT_SECONDARY, Theme.FONT_SIZE_BODY);
    }
    
    private void drawAccountTab(class_332 context, int x, int y) {
        Theme.drawScaledText(context, field_22793, "Thông tin tài khoản", x, y, Theme.COLOR_TEXT_PRIMARY, Theme.FONT_SIZE_TITLE);
        y += 30;
        String username = class_310.method_1551().method_1548().method_1676();
        Theme.drawScaledText(context, field_22793, "Username: " + username, x, y, Theme.COLOR_TEXT_SECONDARY, Theme.FONT_SIZE_BODY);
        y += 20;
        Theme.drawScaledText(context, field_22793, "UUID: " + class_310.method_1551().method_1548().method_44717(), x, y, Theme.COLOR_TEXT_SECONDARY, Theme.FONT_SIZE_BODY);
    }

    /**
     * Inclusive on every edge, so a card from x to x + 180 accepts 181 columns of pixels.
     */
    private boolean mouseInRect(int x1, int y1, int x2, int y2, int mx, int my) {
        return mx >= x1 && mx <= x2 && my >= y1 && my <= y2;
    }
    
    /**
     * Height of the scrollable content for the Mods and HUD tabs, used for both the scrollbar and
     * the scroll limit.
     */
    private int calculateTotalHeight(int tab) {
        if (tab == 0) {
            int availableWidth = panelX + panelWidth - rightPanelWidth - 48 - (panelX + sidebarWidth + 24);
            int columns = Math.max(1, (availableWidth + CARD_GAP) / (CARD_WIDTH + CARD_GAP));
            // Rounds up so a partly filled last row counts: 5 modules in 2 columns gives 3 rows, 3
            // * 136 + 24 = 432.
            int rows = (int) Math.ceil((double) allModules.size() / columns);
            return rows * (CARD_HEIGHT + CARD_GAP) + 24;
        } else if (tab == 1) {
            int h = categories.size() * 20;
            // Two categories holding 3 and 1 modules give 40 + 160 + 60 = 260, plus 24 = 284.
            for(String cat : categories) h += modulesByCategory.get(cat).size() * 50 + 10;
            return h + 24;
        }
        // Settings and Account do not scroll, so their height is 0.
        return 0;
    }

    /**
     * Only left clicks (button 0) are handled here. The buttons' return values are ignored, so a
     * click still falls through to the grid and list checks below.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button == 0) {
             // Tabs
            tabMods.mouseClicked(mouseX, mouseY, button);
            // Tabs are offered the click first; their callbacks run switchTab, which changes
            // selectedTab and selectedModule that the checks below read.
            tabHud.mouseClicked(mouseX, mouseY, button);
            tabSettings.mouseClicked(mouseX, mouseY, button);
            tabAccount.mouseClicked(mouseX, mouseY, button);
            
            // Top Buttons
            if (selectedTab == 0 || selectedTab == 1) {
                // Mirrors the draw condition, so header buttons hidden on other tabs cannot be
                // clicked.
                editHudButton.mouseClicked(mouseX, mouseY, button);
                resetHudButton.mouseClicked(mouseX, mouseY, button);
                profilesButton.mouseClicked(mouseX, mouseY, button);
            }
            
            // Right Panel Buttons
            if (selectedTab == 0 && selectedModule != null) {
                // Configure and Reset are live only while a module is selected on the Mods tab;
                // Reset Layout only on the HUD tab.
                configureButton.mouseClicked(mouseX, mouseY, button);
                resetButton.mouseClicked(mouseX, mouseY, button);
            } else if (selectedTab == 1) {
                resetLayoutButton.mouseClicked(mouseX, mouseY, button);
            }
            
            // Done Buttons
            rightDoneButton.mouseClicked(mouseX, mouseY, button);
            doneButton.mouseClicked(mouseX, mouseY, button);

            // Grid Interactions
            int contentX = panelX + sidebarWidth + 24;
            // Scrolled start of the first row, matching drawMainContent's panelY + 24 + 50 minus
            // scrollY.
            int contentY = panelY + 74 - scrollY;
            // Unscrolled bounds of the content area, used to ignore cards and rows that are not
            // drawn.
            int contentStartY = panelY + 74, contentEndY = panelY + panelHeight - 24; // the drawn area, as drawMainContent
            
            if (selectedTab == 0) {
                int availableWidth = panelX + panelWidth - rightPanelWidth - 48 - (panelX + sidebarWidth + 24);
                int columns = Math.max(1, (availableWidth + CARD_GAP) / (CARD_WIDTH + CARD_GAP));
                int cardSpacingX = (availableWidth - columns * CARD_WIDTH) / Math.max(1, columns - 1);
                
                int y = contentY;
                int x = contentX;
                int columnIndex = 0;
                
                // Walks the same column/row sequence as drawModGrid so each module's x and y match
                // where its card was drawn.
                for (HudModule module : allModules) {
                    // Card Click
                    // only a card that is drawn (see drawModGrid)
                    if (y + CARD_HEIGHT > contentStartY && y < contentEndY
                            && mouseInRect(x, y, x + CARD_WIDTH, y + CARD_HEIGHT, (int)mouseX, (int)mouseY)) {
                         // Toggle
                        int toggleX = x + CARD_WIDTH - 45;
                        int toggleY = y + 8;
                        // Toggle hit area is the same 36x20 rectangle that drawToggleSwitch fills.
                        // Toggle, gear and name are tested in that order, and the first hit
                        // returns.
                        if (mouseInRect(toggleX, toggleY, toggleX + 36, toggleY + 20, (int)mouseX, (int)mouseY)) {
                             ConfigManager.HudElementConfig cfg = VeldavanClient.config.getHudConfig(module.getId());
                             cfg.enabled = !cfg.enabled;
                             VeldavanClient.config.save();
                             return true;
                        }
                        // Settings
                        int gearX = x + CARD_WIDTH - 25;
                        int gearY = y + CARD_HEIGHT - 25;
                        // The 12 px gear box overlaps the name strip at its lower right; because
                        // it is tested first, clicks there open settings.
                        if (mouseInRect(gearX, gearY, gearX + 12, gearY + 12, (int)mouseX, (int)mouseY)) {
                             field_22787.method_1507(new HudElementSettingsScreen(this, module));
                             return true;
                        }
                        // Select for Details (name area)
                        int nameY = y + 85;
                        // A strip from y + 85 to y + 100 across the card picks the module for the
                        // right panel. Clicks elsewhere on the card do nothing.
                        if (mouseInRect(x, nameY, x + CARD_WIDTH, nameY + 15, (int)mouseX, (int)mouseY)) {
                             selectedModule = module;
                             return true;
                        }
                    }
                    
                     // Same advance as drawModGrid; changing one without the other shifts the hit
                     // areas away from the drawn cards.
                     columnIndex++;
                    if (columnIndex >= columns) {
                        columnIndex = 0;
                        x = contentX;
                        y += CARD_HEIGHT + CARD_GAP;
                    } else {
                        x += CARD_WIDTH + (columnIndex == 1 ? cardSpacingX : CARD_GAP);
                    }
                }
            } else if (selectedTab == 1) {
                 // HUD list click
                 int y = contentY;
                 // Steps y by 20 per header, 50 per row and 10 per category, as drawModList does.
                 for (String category : categories) {
                    y += 20;
                    for (HudModule module : modulesByCategory.get(category)) {
                         // Check Checkbox
                         int boxX = contentX + 10;
                         int boxY = y + 16;
                         // Uses drawModList's rule (row top within the content bounds), so rows
                         // that are scrolled off cannot be toggled.
                         boolean drawn = y >= contentStartY && y < contentEndY; // as drawModList
                         if (drawn && mouseInRect(boxX, boxY, boxX + 16, boxY + 16, (int)mouseX, (int)mouseY)) {
                             ConfigManager.HudElementConfig cfg = VeldavanClient.config.getHudConfig(module.getId());
                             cfg.enabled = !cfg.enabled;
                             VeldavanClient.config.save();
                             return true;
                         }
                         // Settings
                         int gearX = contentX + 340;
                         int gearY = y + 15;
                         // The gear box is 16 px square from x + 340 and y + 15 of the row; hidden
                         // rows are skipped by drawn.
                         if (drawn && mouseInRect(gearX, gearY, gearX + 16, gearY + 16, (int)mouseX, (int)mouseY)) {
                             field_22787.method_1507(new HudElementSettingsScreen(this, module));
                             return true;
                         }
                         y += 50;
                    }
                    y += 10;
                 }
            }
        }
        // Clicks not consumed above, including all non-left buttons, go to the superclass.
        return super.method_25402(mouseX, mouseY, button);
    }
    
    /**
     * Scrolls only on the Mods and HUD tabs and always reports the event as handled there.
     */
    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        if (selectedTab == 0 || selectedTab == 1) {
            int totalHeight = calculateTotalHeight(selectedTab);
            // The scroll limit uses panelHeight - 100 as the visible height, not the scrollbar's
            // range.
            int viewportHeight = panelHeight - 100;
            int maxScroll = Math.max(0, totalHeight - viewportHeight);
            // One notch up (verticalAmount 1) lowers scrollY by 10. With total 432 and panelHeight
            // 510, maxScroll is 432 - 410 = 22, so the value stays in [0, 22].
            scrollY = Math.max(0, Math.min(scrollY - (int)(verticalAmount * 10), maxScroll));
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }
    
    @Override
    public boolean method_25421() { return false; }
}
