// Stand-in for Minecraft's NumericTag, also its byte, short, int, long, float and double tags.
package net.minecraft.nbt;
public class NumericTag implements Tag{final Number v;public NumericTag(Number v){this.v=v;}public byte getId(){return (byte)("BSILFD".indexOf(v.getClass().getSimpleName().charAt(0))+1);}
public Tag copy(){return this;}public double getAsDouble(){return v.doubleValue();}
public boolean equals(Object o){return o instanceof NumericTag t&&t.v.equals(v);}public int hashCode(){return v.hashCode();}public String toString(){return (v+""+" bs Lfd".charAt(getId())).trim();}}
