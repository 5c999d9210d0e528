// Stand-in for Minecraft's Mth.
package net.minecraft.util;
public class Mth{public static int floor(double d){return (int)Math.floor(d);}public static int clamp(int v,int a,int b){return Math.min(Math.max(v,a),b);}}
