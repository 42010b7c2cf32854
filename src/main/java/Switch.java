import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

class Switch 
{
	double x,y;
	static Switch first=null;		// static linked list of all the switches
	Switch next=null;
	
	static final boolean right=true,			// possible positions of the switch
								 left=false;
	Color switchColor = Color.green;			// color of the switch

	Polygon goingRightPoly[],			// polygons for the switch going right
					goingLeftPoly[],			// polygons for the switch going left
					leftWall,							// left outer boundary of the switch
					rightWall,						// right outer boundary of the switch
					topWall,							// top boundary of the middle portion of the switch
					middleWall,						// middle boundary of the switch
					bottomWall;						// bottom boundary of the middle portion of the switch 
		
	boolean direction;		// position of the switch
	int state;						// how much the switch rotates 
	
	Dot dotDownLeft,		// lower left Dot of the switch
			dotDownRight;		// lower right Dot of the switch
	
	ActionDot dotHaltLeft,	// left Dot that marks the switch solved when a disk leaves over it
						dotHaltRight,	// right Dot that marks the switch solved when a disk leaves over it
						dotUpLeft,		// top left Dot, opened while freeRightCross is set
						dotUpRight,		// top right Dot, opened while freeLeftCross is set
						dotMidLeft,		// middle left Dot, routed according to the free flags
						dotMidRight;	// middle right Dot, routed according to the free flags

	boolean freeLeftStraight = true,	// true if a disk is free to travel down the leftmost passage
					freeLeftCross = true,			// true if a disk is free to travel from the right wall to the right passage
					freeLeftUp = true,				// true if a disk is free to travel from the leftmost passage to the bottom
					freeRightStraight = true,			// same for the right side
					freeRightCross = true,			// same for the right side
					freeRightUp = true;				// same for the right side
	
	// create a new Switch at the coordinates given (x,y coordinates go to the center of the switch) and with the direction or position given
	Switch(double x, double y, boolean direction)
	{		
		this.x=x;
		this.y=y;
		this.direction=direction;
		
		// 10 picks the last polygon. state must stay within 0..10 to index the polygon arrays in
		// paint.
		state=10;			// switch starts fully rotated (state=10)
		
		// create and link the Dots necessary to control this Switch
		Dot dot0 = new Dot(x-15,y-10);
		Dot dot1 = new Dot(x+15,y-10);
		ActionDot dot2 = new ActionDot(x-15,y-8),
							dot3 = new ActionDot(x+15,y-8),
							dot4 = new ActionDot(x-15,y-6), 
							dot5 = new ActionDot(x+15,y-6); 
		dot0.dot1=dot2;						// dot0 -> dot2
		dot1.dot1=dot3;						// dot1 -> dot3
		dot0.next=dot2;						// dot0 -> dot2
		dot1.next=dot3;						// dot1 -> dot3
		dot2.next=dot4;						// dot2 -> dot4
		dot3.next=dot5;						// dot3 -> dot5
		
		// Ten ActionDots, 2 pixels apart from y-6 to y+12, carry the rotation steps 1..10 on the
		// left and -1..-10 on the right. The Dot left in dot4/dot5 after the loop sits at y+14 and
		// has no action.
		for(int i=1; i<11;i++)									// make series of Dots that rotate the Switch back and forth
		{
			dot4.setAction(this,i);						// dot4 rotates the switch to the left
			dot5.setAction(this,-i);					// same but right
			Dot tempNext4 = dot4, tempNext5 = dot5;
			dot4 = new ActionDot(x-15,y-6+2*i);		// link up new Dots
			dot5 = new ActionDot(x+15,y-6+2*i);
			tempNext4.next=dot4;
			tempNext5.next=dot5;
		}
				
		// With dot4 at y+14, dot6/dot7 sit at y+16 and dot8/dot9 at y+28.
		ActionDot dot6 = new ActionDot(x-15,dot4.y+2),		// continuing the series from above ie. link the next dots up...
							dot7 = new ActionDot(x+15,dot4.y+2),
							dot8 = new ActionDot(x-15,dot4.y+14),
							dot9 = new ActionDot(x+15,dot4.y+14);
		dot4.next=dot6;								// dot4 -> dot6 and dot5 -> dot7
		dot5.next=dot7;
		dot2.setAction(dot1,0);				// dot2 brings disks from the top to the right wall
		dot3.setAction(dot0,0);				// dot3 brings disks from the top to the left wall
		
		dot8.setAction(dot1,1);				// dot8 hands disks on to dot1
		dot9.setAction(dot0,1); 			// dot9 hands disks on to dot0
		dot6.link(dot8);							// dot6 -> dot8 and dot7 -> dot9
		dot7.link(dot9);
		
		ActionDot dot10 = new ActionDot(x-15,y-34),		// create Dots to control the top half of the switch
							dot11 = new ActionDot(x+15,y-34),
		
							dot12 = new ActionDot(x-15,y-32),		// dots 12,13,14, and 15 control the
							dot13 = new ActionDot(x+15,y-32),		// top half of the switch
							dot14 = new ActionDot(x-15,y-30),
							dot15 = new ActionDot(x+15,y-30);
		
		dotHaltLeft = dot10;
		dotHaltRight = dot11;

		dot10.dot1 = dot12; 		// create "chains" of Dots to take disks to one area and then send them to their destination
		dot11.dot1 = dot13; 		// (call this pattern a CHAIN)
		dot12.next = dot14;
		dot13.next = dot15;
		// Only one halt Dot gets a next link, chosen by the starting direction. The other keeps
		// next null, and only that side can recolor the switch in action.
		if(direction==right)		// if top switch is right
			dot10.next = dot12;		// disk must be allowed to travel up left track
		else										// if top switch is left
			dot11.next = dot13;		// disk must be allowed to travel up right track
		
		dot6.setAction(dot11,1);						// following chains:
		dot7.setAction(dot10,1);																							// CHAIN
		dot14.setAction(dot10,0);		// dot14 sends a disk to dot10
		dot15.setAction(dot11,0);		// dot15 sends a disk to dot11
		dot10.setAction(this,11);
		dot11.setAction(this,-11);
		
		ActionDot dot16 = new ActionDot(x-15,y-56),		// more Dots which control travel across middle section of the switch
							dot17 = new ActionDot(x+15,y-56),
							dot18 = new ActionDot(x-15,y-54),
							dot19 = new ActionDot(x+15,y-54),
							dot20 = new ActionDot(x-13,y-56),
							dot21 = new ActionDot(x+13,y-56);

		dot12.setAction(this,12);
		dot13.setAction(this,-12);
		dot16.setAction(this,15);
		dot17.setAction(this,-15);
		dot18.setAction(this,13);
		dot19.setAction(this,-13);
		dot20.setAction(this,14);			// dot20 and dot21 sit in the notches of the switch (notched to allow the corner of the disk to fit through)
		dot21.setAction(this,-14);
		dot16.dot1=dot18;
		dot17.dot1=dot19;
		dot16.dot2=dot20;							// 2 Dots are required; there are two possible paths a disk on an upchute can take
		dot17.dot2=dot21;
		dot16.next=dot18;
		dot17.next=dot19;

		dot14.link(dot2);					// following CHAINs:
		dot15.link(dot3);																								// CHAIN
		dot18.link(dot10);
		dot19.link(dot11);

		ActionDot dot22 = new ActionDot(x-15,y-70),		// Dots which control the right and left upchutes
							dot23 = new ActionDot(x+15,y-70),
							dot24 = new ActionDot(x-15,y-68),
							dot25 = new ActionDot(x+15,y-68);
		dot22.setAction(this,17);
		dot23.setAction(this,-17);
		dot24.setAction(this,16);
		dot25.setAction(this,-16);
		dot22.next = dot24;
		dot23.next = dot25;
		dot22.dot1 = dot24;
		dot23.dot1 = dot25;
		dot24.link(dot16);
		dot25.link(dot17);		
		dot20.linkRound(dot11);
		dot21.linkRound(dot10);

		dotUpLeft = dot22; 		// create dot upLeft and dotUpRight references
		dotUpRight = dot23;
		dotMidLeft = dot16;		// create dot midLeft and midRight references
		dotMidRight = dot17;
		dotDownLeft = dot8;		// create dot downLeft and downRight references
		dotDownRight = dot9;
		
		// create one polygon per state, rotated according to the state
		
		int swPtsx[]={0,-8,-13,-3,-3,-13,-15,-12,-7,0,7,12,15,13,3,3,13,8,0};
		int swPtsy[]={-6,-20,-17,1,16,16,21,23,25,26,25,23,21,16,16,1,-17,-20,-6};
		int numberOfPts=swPtsx.length;
		int angles[] = {30,24,15,8,0,-5,-9,-14,-17,-22,-30};

		goingRightPoly=new Polygon[angles.length];
		goingLeftPoly=new Polygon[angles.length];
		
		double cosine, sine;
		int rightX[], rightY[], leftX[], leftY[];
		
		// Index i is the state. State 0 tilts 30 degrees, state 4 is upright (0) and state 10
		// tilts -30 degrees. Both arrays must keep 11 entries, because paint indexes them with
		// state, 0..10.
		for(int i=0;i<angles.length;i++)
		{
			cosine=Math.cos(angles[i]*Math.PI/180.0);
			sine=Math.sin(angles[i]*Math.PI/180.0);
			rightX=new int[numberOfPts];
			rightY=new int[numberOfPts];
			leftX=new int[numberOfPts];
			leftY=new int[numberOfPts];
			for(int j=0;j<numberOfPts;j++)
			{
				// Rotate about the switch center and subtract for y, since screen y grows
				// downward. At angle 0 the point (0,-6) lands at (x, y+6).
				rightX[j]=(int)Math.round( (x+(swPtsx[j]*cosine-swPtsy[j]*sine)) );
				rightY[j]=(int)Math.round( (y-(swPtsx[j]*sine+swPtsy[j]*cosine)) );
				// The left polygon mirrors the right one across the vertical line through x, and y
				// is shared.
				leftX[j]=(int)Math.round( (x-(swPtsx[j]*cosine-swPtsy[j]*sine)) );
				leftY[j]=rightY[j];
			}
			goingRightPoly[i] = new Polygon(rightX, rightY, numberOfPts);
			goingLeftPoly[i] = new Polygon(leftX, leftY, numberOfPts);
		}
		
		// create the left and right walls of the switch
		
		int rightPtsx[]={33,26,26,33,33};
		int rightPtsy[]={74,74,-30,-30,74};
		int numberOfPtsRight=rightPtsx.length;
		int RightPointsX[]=new int[numberOfPtsRight];
		int RightPointsY[]=new int[numberOfPtsRight];
		int LeftPointsX[]=new int[numberOfPtsRight];
		int LeftPointsY[]=new int[numberOfPtsRight];
		for(int i=0;i<numberOfPtsRight;i++)
		{
			// The right wall's x offsets get an extra +1. For x=100 the right wall spans 127..134
			// and the left one 67..74. The y offsets are subtracted, so both walls run from y-74
			// to y+30.
			RightPointsX[i]=(int) Math.round(x)+rightPtsx[i]+1;
			RightPointsY[i]=(int) Math.round(y)-rightPtsy[i];
			LeftPointsX[i]=(int) Math.round(x)-rightPtsx[i];
			LeftPointsY[i]=(int) Math.round(y)-rightPtsy[i];
		}
		rightWall = new  Polygon(RightPointsX,RightPointsY,numberOfPtsRight);
		leftWall = new  Polygon(LeftPointsX,LeftPointsY,numberOfPtsRight);
		
		// create the middleWall, bottomWall and topWall of the Switch
		
		int middlePtsx[]={-3,-3,4,4,-3};
		int middlePtsy[]={27,34,34,27,27};
		int numberOfPtsMiddle=middlePtsx.length;
		int MiddlePointsX[]=new int[numberOfPtsMiddle];
		int MiddlePointsY[]=new int[numberOfPtsMiddle];
		for(int i=0;i<numberOfPtsMiddle;i++)
		{
			// A positive offset moves upward. The middle block covers y-34..y-27, the bottom block
			// y+23..y+30 and the top block y-74..y-66.
			MiddlePointsX[i]=(int) Math.round(x)+middlePtsx[i];
			MiddlePointsY[i]=(int) Math.round(y)-middlePtsy[i];
		}
		middleWall = new  Polygon(MiddlePointsX,MiddlePointsY,numberOfPtsMiddle);

		int bottomPtsx[]={-3,-3,4,4,-3};
		int bottomPtsy[]={-23,-30,-30,-23,-23};
		int numberOfPtsBottom=bottomPtsx.length;
		int BottomPointsX[]=new int[numberOfPtsBottom];
		int BottomPointsY[]=new int[numberOfPtsBottom];
		for(int i=0;i<numberOfPtsBottom;i++)
		{
			BottomPointsX[i]=(int) Math.round(x)+bottomPtsx[i];
			BottomPointsY[i]=(int) Math.round(y)-bottomPtsy[i];
		}
		bottomWall = new  Polygon(BottomPointsX,BottomPointsY,numberOfPtsBottom);

		int topPtsx[]={-3,-3,4,4,-3};
		int topPtsy[]={74,66,66,74,74};
		int numberOfPtsTop=topPtsx.length;
		int TopPointsX[]=new int[numberOfPtsTop];
		int TopPointsY[]=new int[numberOfPtsTop];
		for(int i=0;i<numberOfPtsTop;i++)
		{
			TopPointsX[i]=(int) Math.round(x)+topPtsx[i];
			TopPointsY[i]=(int) Math.round(y)-topPtsy[i];
		}
		topWall = new  Polygon(TopPointsX,TopPointsY,numberOfPtsTop);
		
		// Prepend to the static list. first is always the most recently built Switch, and every
		// constructed Switch stays listed.
		next=first;
		first=this;
	}
	 
	/**
	 * Every call first re-routes the upchute and middle Dots from the free flags as they stand
	 * before this call, and only then applies the designator. A flag changed here affects routing
	 * only on the next call. Designators 15, -15, 17 and -17 have no branch below, so they only
	 * refresh that routing.
	 */
	void action(int desig)				// actions caused by dot depend on the designator of the dot
	{
		if(freeRightCross) dotUpLeft.action(1); else dotUpLeft.action(0);
		if(freeLeftCross) dotUpRight.action(1); else dotUpRight.action(0);
		if(freeLeftStraight) dotMidLeft.action(1);
		else if(freeLeftCross&&freeRightCross&&freeRightStraight&&freeRightUp) dotMidLeft.action(2);
		else dotMidLeft.action(0);
		if(freeRightStraight) dotMidRight.action(1);
		else if(freeLeftCross&&freeRightCross&&freeLeftStraight&&freeLeftUp) dotMidRight.action(2);
		else dotMidRight.action(0);
		if(desig>0 && desig<=10)				// set the direction and state of the switch (determines rotation and polygon number)
		{
			direction=left;
			state=desig;
		}
		else if(desig<0 && desig>=-10)
		{
			direction=right;
			state=-desig;	
		}
		else if(desig==11)							// marks the switch solved or unsolved from the left side
		{
			// The color changes only while dotHaltLeft has no next Dot. It is red only when turned
			// fully left (state 10), and any other position reverts it to green.
			if(dotHaltLeft.next==null)
			{
				if(direction==left&&state==10) switchColor=Color.red;
				else switchColor = Color.green;
			}
		}
		else if(desig==-11)							// marks the switch solved or unsolved from the right side
		{
			// Same rule mirrored: red only when turned fully right at state 10.
			if(dotHaltRight.next==null)
			{
				if(direction==right&&state==10) switchColor=Color.red;
				else switchColor = Color.green;
			}	
		}
		else if(desig==12)				// frees the left straight and right cross paths
		{
			freeLeftStraight=true;
			freeRightCross=true;
		}
		else if(desig==-12)				// same as above, mirrored
		{
			freeRightStraight=true;
			freeLeftCross=true;
		}
		else if(desig==13)				// transfer from the leftside of the switch to upchute
		{
			freeLeftStraight=false;
			freeLeftUp=true;
		}
		else if(desig==-13)				// same as above, mirrored
		{
			freeRightStraight=false;
			freeRightUp=true;
		}
		else if(desig==14)				// corner notch (left side) in use
		{
			freeLeftCross=false; 
			freeLeftUp=true;
		}
		else if(desig==-14)				// corner notch (right side) in use
		{
			freeRightCross=false;
			freeRightUp=true;
		}
		else if(desig==16)				// forbid vertical passage on the LEFT upchute
		{
			freeLeftUp=false;
		}
		else if(desig==-16)				// forbid vertical passage on the RIGHT upchute
		{
			freeRightUp=false;
		}
	}
	
	/**
	 * With no switches the count check passes, and the result then depends only on Disk.stable().
	 */
	static boolean isSolved()			// returns true if all switches are red and the disks are stable
	{
		int numberOfSwitches = 0;
		int solved =0;
		Switch temp = Switch.first;
		boolean theSwitchesAreSolved=true;
		while(temp!=null)
		{
			numberOfSwitches++;
			// A reference comparison is enough here because switchColor is only ever assigned the
			// Color.red and Color.green constants.
			if(temp.switchColor==Color.red) solved++;
			temp=temp.next;
		}
		if(numberOfSwitches!=solved) theSwitchesAreSolved=false;				// The switches were not all solved
		if(!Disk.stable()) theSwitchesAreSolved=false;					// The disk is moving
		return theSwitchesAreSolved;
	}
	
 	static void paintAll(Graphics g)
	{
		Switch temp=Switch.first;
		while(temp!=null)
		{
			temp.paint(g);
			temp=temp.next;
		}
	}
	
	void paint(Graphics g) 
	{
		g.setColor(switchColor);
		Polygon choosePoly;
		// direction picks the mirrored set, and state picks one of its 11 rotations.
		if(direction == right)																// figure direction of the switch and set choosePoly
			choosePoly=goingRightPoly[state];
		else
			choosePoly=goingLeftPoly[state];
		g.fillPolygon(choosePoly);		
		g.setColor(Color.black);
		g.drawPolygon(choosePoly);
		// The walls are filled after the switch body, so they are drawn on top of it.
		g.fillPolygon(rightWall);
		g.fillPolygon(leftWall);
		g.fillPolygon(middleWall);
		g.fillPolygon(bottomWall);
		g.fillPolygon(topWall);
		// A 5x5 pivot mark centered on (x,y).
		g.fillOval((int)Math.round(x)-2,(int)Math.round(y)-2,5,5);
	}
}
