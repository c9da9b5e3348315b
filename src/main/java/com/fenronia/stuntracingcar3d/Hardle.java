/*
 * An obstacle car model paired with a shadow plane: set places both, and update moves the model
 * along x with the shadow following it.
 */
package com.fenronia.stuntracingcar3d;

import org.rajawali3d.Object3D;
import org.rajawali3d.primitives.Plane;

public class Hardle {
Object3D m3Dobj;
 Plane m2D_Shado;
	public Hardle(Plane m2D)
	{
		m2D_Shado=m2D;
		m2D_Shado.setRotation(0,0,0);
		m2D_Shado.setDoubleSided(false);
	    m2D_Shado.setPosition(-100,100,-100);
	    m2D_Shado.setScale(1,0.7,1);
	}
	void set(double x,double y)
	{

		m3Dobj.setPosition(x, y, -0.2);
		m2D_Shado.setPosition(m3Dobj.getPosition());
	}
	void update()
	{
		
	// With M.SPD at -0.7 the car moves -0.56 in x per call.
	if(M.SPD!=0)
		m3Dobj.setX(m3Dobj.getX()+0.8*M.SPD);
	else
		m3Dobj.setX(m3Dobj.getX()+0.4);
	m2D_Shado.setPosition(m3Dobj.getPosition());
	}
}
