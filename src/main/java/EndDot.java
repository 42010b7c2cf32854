import java.awt.Graphics;

class EndDot extends Dot {

    EndDot(double tx, double ty) {
        super(tx, ty);
    }

    /**
     * A disk on an end dot is drawn through this, so it vanishes during its final update before
     * removal.
     */
    void paint(Graphics g) { // do not paint endDots
    }
}
