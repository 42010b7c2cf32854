import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class VendingControls 
	implements ActionListener, AdjustmentListener, KeyListener, ItemListener, MouseListener, Runnable
{
	VendingPanel parent;
	int challengeNumber;
	volatile Thread runner = null;
	int delay = 1;
	
	/**
	 * parent's choice and slider must already exist, because setChallenge reads both and starts
	 * the thread from here.
	 */
	VendingControls(VendingPanel parent)
	{this.parent = parent;
		setChallenge();
	}
	
	void setChallenge()
	{runner=null;																			// kill any other threads currently running
		// Challenge numbers start at 1, so list index 0 is challenge 1.
		challengeNumber = parent.choice.getSelectedIndex()+1;	// get the newest selected challenge
		Challenge.setChallenge(challengeNumber);							// set the new appropriate challenge
		setDelay(parent.slider.getValue());										// set the new appropriate delay
		runner = new Thread(this);														// make a new thread, set up state
		runner.start();																				// and start the thread
	}
	
	public void run()
	{Thread thread = Thread.currentThread();
		// Loop only while this thread is the current runner. Replacing or clearing runner ends it.
		while(runner == thread)
		{update();																				// fire a series of updates until global stoppage
			try{Thread.sleep(delay);}catch(InterruptedException e){}
		}
	}
	
	public void reset()
	{setChallenge();																			// using default state, re-set up state
	}
	
	public void start()
	{parent.choice.select(0);																// select the first challenge on the list
		setChallenge();																			// using default state, re-set up state
	}
	
	public void previous()
	{
		int sel = parent.choice.getSelectedIndex()-1;			// select the previous challenge above
		if(sel >=0)																				// unless at the top of the list
		{
			parent.choice.select(sel);
			setChallenge();																		// using default state, re-set up state
		}}
	
	public void next()
	{
		int sel = parent.choice.getSelectedIndex()+1;			// select the next challenge below
		if(sel < parent.choice.getItemCount())										// unless at the bottom of the list
		{
			parent.choice.select(sel);
			setChallenge();																		// using default state, re-set up state
		}}
	
  public void keyTyped(KeyEvent event){}

  public void keyReleased(KeyEvent event){}
  
  public void keyPressed(KeyEvent event)
	{char key = event.getKeyChar();	// get character of depressed key
	 // Every key, command letters included, goes to StartDot first. It is offset so '0'..'9' give
	 // 0..9.
	 StartDot.pressedAt(key-'0');		// toggles StartDots which supply power
	 if(key=='r')reset();
		else if(key=='s')start();
		else if(key=='p')previous();
		else if(key=='n')next();
		else if(key==' ') update();
	}
  
  public void mouseClicked(MouseEvent event){}
  public void mouseEntered(MouseEvent event){}
  public void mouseExited(MouseEvent event){}
  
  public void mousePressed(MouseEvent event){}
  
  public void mouseReleased(MouseEvent event)
	{StartDot.clickedAt(event.getPoint());
	 DrawPanel.repaintAll();
	}
	
	public void actionPerformed(ActionEvent event)
	{Object source = event.getSource();
		if(source == parent.reset) reset();
		else if(source == parent.start) start();
		else if(source == parent.previous) previous();
		else if(source == parent.next) next();
	}
	
	public void itemStateChanged(ItemEvent event)
	{setChallenge();
	}
	
	public void adjustmentValueChanged(AdjustmentEvent event)
	{setDelay(event.getValue());
	}
	
	void update()
	{Disk.updateAll();
		StartDot.updateAll();
		DrawPanel.repaintAll();
	}
	
	/**
	 * Dial values 0..6 map to 100, 50, 20, 10, 5, 2 and 0 ms. Any other value leaves delay
	 * unchanged.
	 */
	void setDelay(int speedDial)
	{	if(speedDial==0) 											delay=100;
	 	if(speedDial==1)											delay=50;
		if(speedDial==2)											delay=20;
		if(speedDial==3)											delay=10;
		if(speedDial==4)											delay=5;
		if(speedDial==5)											delay=2;
		if(speedDial==6)											delay=0;
	}
}
