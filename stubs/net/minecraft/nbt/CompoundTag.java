// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag implements Tag{private final Map<String,Tag> m=new HashMap<>();
public byte getId(){return 10;}public Tag put(String k,Tag t){return m.put(k,t);}public Tag get(String k){return m.get(k);}
public void putString(String k,String v){put(k,StringTag.valueOf(v));}public void putByte(String k,byte v){put(k,new NumericTag(v));}
public void putInt(String k,int v){put(k,new NumericTag(v));}public void putLong(String k,long v){put(k,new NumericTag(v));}public void putFloat(String k,float v){put(k,new NumericTag(v));}
public void putDouble(String k,double v){put(k,new NumericTag(v));}public void putBoolean(String k,boolean v){putByte(k,(byte)(v?1:0));}
public void putIntArray(String k,int[] v){put(k,new ArrTag(v));}public void putLongArray(String k,long[] v){put(k,new ArrTag(v));}
public void putUUID(String k,UUID u){long a=u.getMostSignificantBits(),b=u.getLeastSignificantBits();putIntArray(k,new int[]{(int)(a>>32),(int)a,(int)(b>>32),(int)b});}
public boolean contains(String k){return m.containsKey(k);}
/**
 * Type 99 matches no tag here, while Minecraft treats it as any numeric type.
 */
public boolean contains(String k,int t){return contains(k)&&m.get(k).getId()==t;}private NumericTag n(String k){return m.get(k) instanceof NumericTag t?t:new NumericTag(0);}
public byte getByte(String k){return (byte)getLong(k);}public int getInt(String k){return (int)getLong(k);}public long getLong(String k){return n(k).v.longValue();}
public float getFloat(String k){return (float)getDouble(k);}public double getDouble(String k){return n(k).getAsDouble();}public boolean getBoolean(String k){return getByte(k)!=0;}
public String getString(String k){return m.get(k) instanceof StringTag t?t.getAsString():"";}public CompoundTag getCompound(String k){return m.get(k) instanceof CompoundTag c?c:new CompoundTag();}
public int[] getIntArray(String k){return m.get(k) instanceof ArrTag t&&t.d instanceof int[] a?a:new int[0];}public long[] getLongArray(String k){return m.get(k) instanceof ArrTag t&&t.d instanceof long[] a?a:new long[0];}
public ListTag getList(String k,int t){return m.get(k) instanceof ListTag l&&(l.isEmpty()||l.getElementType()==t)?l:new ListTag();}
public boolean hasUUID(String k){return getIntArray(k).length==4;}
public UUID getUUID(String k){int[] a=getIntArray(k);return new UUID((long)a[0]<<32|a[1]&0xFFFFFFFFL,(long)a[2]<<32|a[3]&0xFFFFFFFFL);}
public void remove(String k){m.remove(k);}public boolean isEmpty(){return m.isEmpty();}public Set<String> getAllKeys(){return m.keySet();}
public CompoundTag copy(){CompoundTag c=new CompoundTag();m.forEach((k,v)->c.m.put(k,v.copy()));return c;}
/**
 * Nested compounds are replaced here, not merged key by key as Minecraft does.
 */
public CompoundTag merge(CompoundTag o){o.m.forEach((k,v)->m.put(k,v.copy()));return this;}
/**
 * toString gives Java map text, not the SNBT that Minecraft prints.
 */
public boolean equals(Object o){return o instanceof CompoundTag c&&m.equals(c.m);}public int hashCode(){return m.hashCode();}public String toString(){return m.toString();}}
