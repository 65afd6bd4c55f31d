/*
 * Builds a profile picker screen with a name field prefilled with the active profile, Create New
 * and Load buttons that pass the field's text to VeldavanClient.config, one button per stored
 * profile name, and a Done button that returns to the screen given at construction. Widgets sit
 * around the horizontal centre in rows at y 40 and 70, then from y 100 downward in 25-pixel steps.
 * The screen fills its own backdrop before drawing the title and widgets.
 */
package veldavan.client.screen;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import veldavan.client.VeldavanClient;
import veldavan.client.util.RenderUtils;

public class ProfileScreen extends class_437 {
    private final class_437 parent;
    private class_342 profileNameField;

    public ProfileScreen(class_437 parent) {
        super(class_2561.method_43470("HUD Profiles"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;

        // The field is 200 wide and starts 100 left of centre, so it is centred; the two buttons
        // below split that width into 95, a 10-pixel gap, and 95.
        profileNameField = new class_342(this.field_22793, centerX - 100, 40, 200, 20, class_2561.method_43470("Profile name"));
        profileNameField.method_1852(VeldavanClient.config.config.activeProfile);
        this.method_37063(profileNameField);

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Create New"), button -> {
            String name = profileNameField.method_1882();
            // An empty name creates nothing and leaves the widgets as they are.
            if (!name.isEmpty()) {
                VeldavanClient.config.createProfile(name);
                profileNameField.method_1852(name);
                this.method_37067();
                // Running method_25426 again re-reads the profile keys, so the newly created name
                // gets its own button in the list.
                this.method_25426();
            }
        }).method_46434(centerX - 100, 70, 95, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Load"), button -> {
            // Uses whatever text is in the field, which need not match a listed profile.
            VeldavanClient.config.loadProfile(profileNameField.method_1882());
        }).method_46434(centerX + 5, 70, 95, 20).method_46431());

        int y = 100;
        // Rows follow the key order of the profiles map; the first is at y 100, the second at 125
        // and the third at 150.
        for (String profile : VeldavanClient.config.config.profiles.keySet()) {
            this.method_37063(class_4185.method_46430(class_2561.method_43470(profile), button -> {
                VeldavanClient.config.loadProfile(profile);
                // Copying the name into the field means Create New or Load then act on the chosen
                // profile.
                profileNameField.method_1852(profile);
            }).method_46434(centerX - 100, y, 200, 20).method_46431());
            y += 25;
        }

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> {
            this.field_22787.method_1507(parent);
        }).method_46434(centerX - 50, this.field_22790 - 30, 100, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Fills the whole screen before the title and before super draws the widgets, so both land
        // on top of it.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xE61A1F2B);
        RenderUtils.drawCenteredText(context, this.field_22793, "HUD Profiles", this.field_22789 / 2, 20, 0xFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // render draws this screen's own background first; the game's would cover it
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
