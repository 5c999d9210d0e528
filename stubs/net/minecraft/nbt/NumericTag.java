// Stand-in for Minecraft's NumericTag.
package net.minecraft.nbt;
import java.io.*;
public abstract class NumericTag implements Tag{final Number v;final byte id;NumericTag(Number v,int id){this.v=v;this.id=(byte)id;}
public byte getId(){return id;}public Tag copy(){return this;}public double getAsDouble(){return v.doubleValue();}public float getAsFloat(){return v.floatValue();}
public long getAsLong(){return id>4?(long)Math.floor(getAsDouble()):v.longValue();}public int getAsInt(){return (int)getAsLong();}public short getAsShort(){return (short)getAsLong();}public byte getAsByte(){return (byte)getAsLong();}
public void write(DataOutput o)throws IOException{switch(id){case 1->o.writeByte(getAsInt());case 2->o.writeShort(getAsInt());case 3->o.writeInt(getAsInt());case 4->o.writeLong(getAsLong());case 5->o.writeFloat(getAsFloat());default->o.writeDouble(getAsDouble());}}
public boolean equals(Object o){return o instanceof NumericTag t&&t.id==id&&t.v.equals(v);}public int hashCode(){return v.hashCode();}public String toString(){return v+" bs Lfd".substring(id,id+1).trim();}}
