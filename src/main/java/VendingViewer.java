import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Stands in for an applet viewer, which JDK 17 no longer has: it hosts VendingMachine in a Frame,
 * calls init() and start(), and stop() when the window is closed.
 */
public class VendingViewer {
    public static void main(String[] args) {
        Frame frame = new Frame("VendingMachine");
        VendingMachine applet = new VendingMachine();
        frame.add(applet);
        applet.init();
        applet.start();
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                applet.stop();
                System.exit(0);
            }
        });
        // The applet's preferred size holds the controls and the largest board.
        frame.pack();
        frame.setVisible(true);
    }
}
