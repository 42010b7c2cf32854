/*
 * A double-buffered AWT panel that draws the puzzle. repaintAll uses the static reference to the
 * latest instance to turn the background pink once Switch.isSolved() holds, then requests a
 * repaint. update paints the background, switches and disks into an off-screen image before
 * copying it to the screen.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

class DrawPanel extends Panel {
    static DrawPanel drawPanel = null;
    Image offScreenImage = null;
    VendingPanel parent;
    Color backgroundColor = Color.white;
    Graphics canvas;

    DrawPanel(VendingPanel parent) {
        this.parent = parent;
        drawPanel = this;
        setBackground(backgroundColor);
    }

    public static void repaintAll() {
        DrawPanel drawPanel = DrawPanel.drawPanel;
        if (drawPanel != null) {
            if (Switch.isSolved()) drawPanel.backgroundColor = Color.pink;
            else drawPanel.backgroundColor = Color.white;
            drawPanel.repaint();
        }
    }

    public void paint(Graphics g) { update(g); }

    public void update(Graphics g) {
        // The 1000 by 1000 buffer is made once and reused, so anything drawn outside it is lost.
        if (offScreenImage == null) offScreenImage = createImage(1000, 1000);
        canvas = offScreenImage.getGraphics();
        canvas.setColor(backgroundColor);
        canvas.fillRect(0, 0, 1000, 1000);
        Switch.paintAll(canvas);
        Disk.paintAll(canvas);
        g.drawImage(offScreenImage, 0, 0, this);
        canvas.dispose();
    }
}
