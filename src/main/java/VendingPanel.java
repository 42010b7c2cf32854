import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Scrollbar;

/**
 * The board with the controls beside it. VendingControls reads choice and slider and tells the
 * buttons apart by reference.
 */
class VendingPanel extends Panel {
    Choice choice = new Choice();
    // The maximum is exclusive of the visible amount 1, so the values run 0..6, the dial values
    // that VendingControls.setDelay maps.
    Scrollbar slider = new Scrollbar(Scrollbar.HORIZONTAL, 3, 1, 0, 7);
    Button reset = new Button("Reset");
    Button start = new Button("Start");
    Button previous = new Button("Previous");
    Button next = new Button("Next");
    DrawPanel drawPanel = new DrawPanel(this);
    VendingControls controls;

    VendingPanel() {
        // List index 0 is challenge 1.
        for (int i = 1; i <= 12; i++) choice.add("Challenge " + i);
        // Boards reach about x = 290 and y = 460.
        drawPanel.setPreferredSize(new Dimension(300, 470));
        Panel column = new Panel(new GridLayout(0, 1, 0, 4));
        Component[] controlled = {choice, reset, start, previous, next, slider};
        for (Component component : controlled) column.add(component);
        Panel side = new Panel(new BorderLayout());
        side.add(column, BorderLayout.NORTH);
        setLayout(new BorderLayout());
        add(drawPanel, BorderLayout.CENTER);
        add(side, BorderLayout.EAST);

        controls = new VendingControls(this);
        reset.addActionListener(controls);
        start.addActionListener(controls);
        previous.addActionListener(controls);
        next.addActionListener(controls);
        choice.addItemListener(controls);
        slider.addAdjustmentListener(controls);
        drawPanel.addMouseListener(controls);
        // Keys reach the controls whichever of these has the focus.
        drawPanel.addKeyListener(controls);
        for (Component component : controlled) component.addKeyListener(controls);
    }
}
