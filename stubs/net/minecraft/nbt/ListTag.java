// Stand-in for Minecraft's ListTag: tags of one type.
package net.minecraft.nbt;
import java.io.*;import java.util.*;
public class ListTag extends AbstractList<Tag> implements Tag{private final List<Tag> l=new ArrayList<>();private byte type;
public byte getId(){return 9;}public byte getElementType(){return type;}public int size(){return l.size();}public Tag get(int i){return l.get(i);}
public Tag set(int i,Tag t){chk(t);return l.set(i,t);}public void add(int i,Tag t){chk(t);l.add(i,t);}public Tag remove(int i){Tag t=l.remove(i);if(l.isEmpty())type=0;return t;}
private void chk(Tag t){byte i=t.getId();if(type==0)type=i;if(i==0||type!=i)throw new UnsupportedOperationException("Trying to add tag of type "+i+" to list of "+type);}
private Tag at(int i){return i>=0&&i<size()?l.get(i):null;}public CompoundTag getCompound(int i){return at(i) instanceof CompoundTag c?c:new CompoundTag();}
public String getString(int i){Tag t=at(i);return t==null?"":t.getAsString();}public int getInt(int i){return at(i) instanceof IntTag t?t.getAsInt():0;}
public double getDouble(int i){return at(i) instanceof DoubleTag t?t.getAsDouble():0;}public float getFloat(int i){return at(i) instanceof FloatTag t?t.getAsFloat():0;}
public ListTag copy(){ListTag c=new ListTag();c.type=type;for(Tag t:l)c.l.add(t.copy());return c;}
public void write(DataOutput o)throws IOException{o.writeByte(type);o.writeInt(size());for(Tag t:l)t.write(o);}}
