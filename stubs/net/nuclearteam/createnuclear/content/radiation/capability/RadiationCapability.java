// Stand-in for Create Nuclear's RadiationCapability.
package net.nuclearteam.createnuclear.content.radiation.capability;
public class RadiationCapability{double d,r;int t;public double getContagionDose(){return d;}public void setContagionDose(double v){d=v;}public int getContagionTicks(){return t;}
public void setContagionTicks(int v){t=v;}public double getRadiation(){return r;}public void setRadiation(double v){r=v;}}
