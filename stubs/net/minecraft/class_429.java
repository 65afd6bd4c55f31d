// Stand-in for Minecraft 1.21.1's OptionsScreen: only its Done button, back to the parent.
package net.minecraft;

public class class_429 extends class_437 {
    private final class_437 parent;

    /**
     * The options argument goes unused; the game builds its full set of option buttons.
     */
    public class_429(class_437 parent, class_315 options) {
        super(class_2561.method_43470("Options"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> field_22787.method_1507(parent))
                .method_46434(field_22789 / 2 - 100, field_22790 / 2, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 20, 0xFFFFFF);
    }
}
