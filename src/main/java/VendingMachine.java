import java.applet.Applet;
import java.awt.GridLayout;

public class VendingMachine extends Applet
{
  VendingPanel vendingPanel = new VendingPanel();
  
  public void init()
  {setLayout(new GridLayout(1,1));
    add(vendingPanel);
  }
  
  public void stop(){vendingPanel.controls.runner = null;}	// the controls' thread ends at its next turn
  public void start()
  {VendingControls controls = vendingPanel.controls;
    if(controls.runner == null)											// after a stop, run the same board again
    {controls.runner = new Thread(controls);
      controls.runner.start();
    }
  }
}
