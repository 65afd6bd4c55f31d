/*
 * Draws a single-choice dropdown with a 20-pixel header that shows the selected item and an arrow.
 * While expanded, it also draws a list of 36-pixel rows that starts 2 pixels below the header. The
 * owner must call render each frame and forward clicks to mouseClicked. A left click on the header
 * toggles the list, a click on a row picks that row, and any other left click collapses the open
 * list. selectedIndex indexes items, and onSelect receives the chosen index after the list closes.
 */
package veldavan.client.ui;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_327;
import net.minecraft.class_332;

import veldavan.client.util.RenderUtils;

public class DropdownMenu {
    private int x, y, width;
    private boolean expanded = false;
    /**
     * Kept by reference, not copied. selectedIndex must stay within its size; an empty list makes
     * getSelectedItem throw IndexOutOfBoundsException.
     */
    private final List<String> items;
    private int selectedIndex = 0;
    private Consumer<Integer> onSelect;

    public DropdownMenu(int x, int y, int width, List<String> items) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.items = items;
    }

    public void setOnSelect(Consumer<Integer> onSelect) {
        this.onSelect = onSelect;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        expanded = !expanded;
    }

    public void close() {
        expanded = false;
    }

    /**
     * There is no range check, so an index outside items only fails later, when render calls
     * getSelectedItem.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public String getSelectedItem() {
        return items.get(selectedIndex);
    }

    public void render(class_332 context, class_327 textRenderer, int mouseX, int mouseY) {
        // Collapsed header, highlighted while expanded
        int bgColor = expanded ? 0xFF242B38 : Theme.COLOR_CARD_BG;
        int borderColor = expanded ? Theme.COLOR_BORDER_HOVER : Theme.COLOR_BORDER;
        
        // Rounded header with a 1px border
        RenderUtils.drawRoundedRect(context, x, y, x + width, y + 20, 6, bgColor);
        // Four 1-pixel strips trace the header's outer edge: top, bottom, left and right.
        context.method_25294(x, y, x + width, y + 1, borderColor);
        context.method_25294(x, y + 19, x + width, y + 20, borderColor);
        context.method_25294(x, y, x + 1, y + 20, borderColor);
        context.method_25294(x + width - 1, y, x + width, y + 20, borderColor);

        // Arrow
        String arrow = expanded ? "▲" : "▼";
        RenderUtils.drawText(context, textRenderer, arrow, x + width - 15, y + 3, 0xFFAAAAAA);
        
        // Selected item text
        RenderUtils.drawText(context, textRenderer, getSelectedItem(), x + 6, y + 3, Theme.COLOR_TEXT_PRIMARY);

        if (expanded) {
            // Dropdown list
            int itemHeight = 36;
            // Three items give a 108-pixel list that spans y + 22 to y + 130.
            int menuHeight = items.size() * itemHeight;

            // Dropdown background
            int menuX = x;
            // The 2-pixel gap below the 20-pixel header is repeated as y + 22 in mouseClicked,
            // which also repeats the 36-pixel row height, so both places must change together.
            int menuY = y + 20 + 2;
            RenderUtils.drawRoundedRect(context, menuX, menuY, menuX + width, menuY + menuHeight, 8, Theme.COLOR_CARD_BG);

            // Border
            context.method_25294(menuX, menuY, menuX + width, menuY + 1, Theme.COLOR_BORDER);
            context.method_25294(menuX, menuY + menuHeight - 1, menuX + width, menuY + menuHeight, Theme.COLOR_BORDER);
            context.method_25294(menuX, menuY, menuX + 1, menuY + menuHeight, Theme.COLOR_BORDER);
            context.method_25294(menuX + width - 1, menuY, menuX + width, menuY + menuHeight, Theme.COLOR_BORDER);

            for (int i = 0; i < items.size(); i++) {
                int itemY = menuY + i * itemHeight;
                // Hover tests include the edges, so the pixel row shared by two rows highlights
                // both of them.
                boolean hovered = mouseInRect(menuX, itemY, menuX + width, itemY + itemHeight, mouseX, mouseY);

                if (hovered) {
                    context.method_25294(menuX + 2, itemY, menuX + width - 2, itemY + itemHeight, 0xFF242B38);
                }
                // (36 - 8) / 2 = 14 centres the 8-pixel text in each row.
                RenderUtils.drawText(context, textRenderer, items.get(i), menuX + 12, itemY + (itemHeight - 8) / 2, Theme.COLOR_TEXT_PRIMARY);
            }
        }
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button == 0) { // Left click
            // The header is tested first, so clicking it while the list is open closes the list
            // without changing the selection.
            if (mouseInRect(x, y, x + width, y + 20, (int)mouseX, (int)mouseY)) {
                toggle();
                return true;
            }

            if (expanded) {
                int itemHeight = 36;
                int menuY = y + 22;
                for (int i = 0; i < items.size(); i++) {
                    // Rows are tested top-down with inclusive bounds, so a click on a shared edge
                    // picks the upper row.
                    if (mouseInRect(x, menuY + i * itemHeight, x + width, menuY + (i + 1) * itemHeight, (int)mouseX, (int)mouseY)) {
                        selectedIndex = i;
                        expanded = false;
                        // expanded is cleared before the callback runs, so onSelect sees a closed
                        // menu.
                        if (onSelect != null) onSelect.accept(i);
                        return true;
                    }
                }
                // Click outside closes it
                expanded = false;
                // A left click outside an open list is reported as handled even though nothing was
                // selected; right clicks and clicks on a closed menu away from the header return
                // false.
                return true; 
            }
        }
        return false;
    }

    private boolean mouseInRect(int x1, int y1, int x2, int y2, int mouseX, int mouseY) {
        return mouseX >= x1 && mouseX <= x2 && mouseY >= y1 && mouseY <= y2;
    }
}
