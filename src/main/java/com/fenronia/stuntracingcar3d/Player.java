/*
 * The player's car and its shadow: tap starts a jump, update runs the jump and the slide toward
 * the lane held in lane using vy, and set returns the car to lane 1. Only obj.get(0) is moved.
 */
package com.fenronia.stuntracingcar3d;

import java.util.ArrayList;

import org.rajawali3d.Object3D;
import org.rajawali3d.primitives.Plane;

public class Player {
ArrayList<Object3D> obj=new ArrayList<Object3D>();
Plane m2D_Shado;
HTTRenderer mGR;
float vz=0,vy=0;
int over=0,lane=1;
public Player(HTTRenderer GR,Plane m2D)
{
	mGR=GR;
	m2D_Shado=m2D;
	m2D_Shado.setRotation(0,0,0);
	m2D_Shado.setDoubleSided(false);
    m2D_Shado.setPosition(-100,100,-100);
    m2D_Shado.setScale(1,0.6,1);
}
void set()
{
	over=0;vy=0;
	lane=1;
	if(obj.size()>0)
	{
		obj.get(0).setVisible(true);
		obj.get(0).setRotX(0);
		// Lane 1 is the middle lane, y 3.15.
		obj.get(0).setPosition(-10, 0.6+lane*2.55, -0.2);
		obj.get(0).setScale(0.3f);
		m2D_Shado.setPosition(obj.get(0).getPosition());
		m2D_Shado.setY(obj.get(0).getY()+.4);
	}
}
void update(int Counter)
{

	// Above z -0.2 the car is in the air: z gains vz and then vz loses 0.11, so a 1.2 jump peaks
	// after 11 steps near z 7.15 and is clamped back to -0.2 on landing.
	if(obj.get(0).getZ()>-0.2){
		obj.get(0).setZ(obj.get(0).getZ()+vz);
		vz-=0.11f;
		if(obj.get(0).getZ()<-0.2){
			obj.get(0).setZ(-0.2);vz=0;
		}
		
	}
	else
		vz=0;
	// vy is the distance left to the target lane. The car moves 0.3 per frame and snaps to
	// 0.6+lane*2.55 once it passes it.
	if(vy>0)
	{
		obj.get(0).setY(obj.get(0).getY()-0.3);
		vy-=0.3;
		if(vy<0){
			vy=0;obj.get(0).setY((0.6+lane*2.55));
		}
		m2D_Shado.setY(obj.get(0).getY()+.4);
	}
	if(vy<0)
	{
		obj.get(0).setY(obj.get(0).getY()+(0.3));
		vy+=0.3;
		if(vy>0){
			vy=0;obj.get(0).setY((0.6+lane*2.55));
		}
		m2D_Shado.setY(obj.get(0).getY()+.4);
	}


}
void tap()
{

	// A new jump is allowed when vz is 0 or the car is below z 0.2.
	if(obj.size()>0 && (vz==0||obj.get(0).getZ()<0.2f))
	{
		vz=1.2f;
		obj.get(0).setZ(0);
	}
	else
	{
		System.out.println(obj.get(0).getZ()+"  "+vz+"   "+obj.size());
	}
}
}
