/*
 * Computes and draws a 6-pixel-wide scroll thumb whose height matches the visible share of the
 * content and whose position matches the scroll offset. update must run with current sizes before
 * render or handleDrag, because both read the fields it sets. When the content fits, update sets
 * the height to 0, which hides the thumb and makes handleDrag report no hit.
 */
package veldavan.client.ui;

import net.minecraft.class_332;

import veldavan.client.util.RenderUtils;

public class Scrollbar {
    private int trackY;
    private int trackHeight;
    private int scrollbarHeight;
    private int scrollbarY;
    private boolean hovered;
    
    public void update(int contentHeight, int viewportY, int viewportHeight, int scrollOffset) {
        // Returns before setting trackY and scrollbarY, so those keep older values until the
        // content overflows again.
        if (contentHeight <= viewportHeight) {
            this.scrollbarHeight = 0; // Hide if no scrolling needed
            return;
        }
        
        this.trackY = viewportY;
        this.trackHeight = viewportHeight;
        
        // Calculate scrollbar height (proportional to visible content)
        float ratio = (float) viewportHeight / contentHeight;
        // For example, a viewport of 100 and content of 400 give a ratio of 0.25 and a 25-pixel
        // thumb; the floor keeps the thumb at least 20 tall however long the content is.
        this.scrollbarHeight = Math.max(20, (int)(viewportHeight * ratio));
        
        // Calculate scrollbar position
        int maxScroll = contentHeight - viewportHeight;
        float scrollRatio = (float) scrollOffset / maxScroll;
        int maxScrollbarY = viewportHeight - scrollbarHeight;
        // Continuing the example, maxScroll is 300 and an offset of 150 gives a ratio of 0.5. The
        // free travel is 75, so the thumb starts 37 below viewportY.
        this.scrollbarY = viewportY + (int)(scrollRatio * maxScrollbarY);
    }
    
    public void setHovered(boolean hovered) {
        this.hovered = hovered;
    }
    
    public boolean isVisible() {
        return scrollbarHeight > 0;
    }
    
    public void render(class_332 context, int trackX) {
        if (scrollbarHeight == 0) return;
        
        int color = hovered ? 0xFF8A9099 : 0xFF4A4E57;
        RenderUtils.drawRoundedRect(context, trackX, scrollbarY, trackX + 6, scrollbarY + scrollbarHeight, 3, color);
    }
    
    public boolean handleDrag(int trackX, int mouseX, int mouseY, int contentHeight, int viewportHeight, double deltaY) {
        if (scrollbarHeight == 0) return false;
        
        // Only a press on the thumb itself counts; the return value tells the caller whether the
        // thumb was hit.
        if (mouseX >= trackX && mouseX <= trackX + 6 && 
            mouseY >= scrollbarY && mouseY <= scrollbarY + scrollbarHeight) {
            
            // Drag position relative to the track; the result is not applied here
            float ratio = (float)(mouseY - trackY - scrollbarHeight / 2.0) / (trackHeight - scrollbarHeight);
            int maxScroll = contentHeight - viewportHeight;
            
            return true;
        }
        return false;
    }
}
