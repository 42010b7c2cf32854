import java.applet.Applet;
import java.awt.GridLayout;

public class VendingMachine extends Applet
{
  VendingPanel vendingPanel = new VendingPanel();
  
  public void init()
  {setLayout(new GridLayout(1,1));
    add(vendingPanel);
  }
  
  public void stop(){}
  public void start(){}
}
