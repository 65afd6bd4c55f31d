/*
 * Gives Mod Menu a factory that opens ModMenuScreen, with the screen it was opened from as parent.
 */
package veldavan.client.integration;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import veldavan.client.screen.ModMenuScreen;

public class VeldavanModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new ModMenuScreen(parent);
    }
}
