/*
 * Owns a fixed list of HUD modules and drives them in two passes. A client-tick handler calls tick
 * on every module. onHudRender draws each enabled module inside its own matrix push and pop,
 * placed and scaled from its HudElementConfig. Settings are fetched from VeldavanClient.config on
 * every frame, so edits to position, scale or enabled state appear on the next frame.
 */
package veldavan.client.hud;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.modules.ArmorStatusModule;
import veldavan.client.hud.modules.BossBarModule;
import veldavan.client.hud.modules.ClockModule;
import veldavan.client.hud.modules.ComboCounterModule;
import veldavan.client.hud.modules.CompassModule;
import veldavan.client.hud.modules.CoordinatesModule;
import veldavan.client.hud.modules.CpsModule;
import veldavan.client.hud.modules.DayCounterModule;
import veldavan.client.hud.modules.DirectionModule;
import veldavan.client.hud.modules.FpsModule;
import veldavan.client.hud.modules.KeystrokesModule;
import veldavan.client.hud.modules.MemoryModule;
import veldavan.client.hud.modules.PackDisplayModule;
import veldavan.client.hud.modules.PingModule;
import veldavan.client.hud.modules.PotionEffectsModule;
import veldavan.client.hud.modules.ReachDisplayModule;
import veldavan.client.hud.modules.SaturationModule;
import veldavan.client.hud.modules.ScoreboardModule;
import veldavan.client.hud.modules.ServerAddressModule;
import veldavan.client.hud.modules.SpeedModule;
import veldavan.client.hud.modules.StopwatchModule;
import veldavan.client.hud.modules.TntTimerModule;
import veldavan.client.hud.modules.ToggleSprintModule;
import veldavan.client.hud.modules.WaypointsModule;

public class HudManager implements HudRenderCallback {
    /**
     * Filled once in the constructor, and getModules hands out this same list.
     */
    private final List<HudModule> modules = new ArrayList<>();

    public HudManager() {
        modules.add(new FpsModule());
        modules.add(new CoordinatesModule());
        modules.add(new PingModule());
        modules.add(new ClockModule());
        modules.add(new DayCounterModule());
        modules.add(new DirectionModule());
        modules.add(new MemoryModule());
        modules.add(new PackDisplayModule());
        modules.add(new ServerAddressModule());
        modules.add(new SpeedModule());
        modules.add(new SaturationModule());
        modules.add(new ReachDisplayModule());
        modules.add(new ArmorStatusModule());
        modules.add(new ComboCounterModule());
        modules.add(new CpsModule());
        modules.add(new TntTimerModule());

        modules.add(new PotionEffectsModule());
        modules.add(new ToggleSprintModule());
        modules.add(new KeystrokesModule());
        modules.add(new BossBarModule());
        modules.add(new CompassModule());
        modules.add(new ScoreboardModule());
        modules.add(new StopwatchModule());
        modules.add(new WaypointsModule());

        // Each HudManager instance registers its own handler here. tick runs for all modules,
        // enabled or not, so disabled modules keep receiving ticks.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            for (HudModule module : modules) {
                module.tick(client);
            }
        });
    }

    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        // If either client field is null, the whole HUD is skipped for that frame.
        if (client.field_1724 == null || client.field_1687 == null) return;
        if (!VeldavanClient.config.config.hudVisible) return;

        for (HudModule module : modules) {
            // Creates and stores a default entry the first time a module id is seen.
            ConfigManager.HudElementConfig cfg = VeldavanClient.config.getHudConfig(module.getId());
            if (!cfg.enabled) continue;

            // The push, translate, scale and pop sequence gives each module its own origin. With x
            // 10, y 20 and scale 2, a point the module draws at (3, 4) lands at (16, 28). The pop
            // keeps that offset from carrying over to the next module.
            drawContext.method_51448().method_22903();
            drawContext.method_51448().method_46416(cfg.x, cfg.y, 0.0f);
            drawContext.method_51448().method_22905(cfg.scale, cfg.scale, 1.0f);
            
            module.render(drawContext, client, cfg);
            
            drawContext.method_51448().method_22909();
        }
    }
    
    /**
     * Returns the live list, not a copy, so changes to it affect ticking and rendering.
     */
    public List<HudModule> getModules() {
        return modules;
    }
}
