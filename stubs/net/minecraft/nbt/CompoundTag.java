// Stand-in for Minecraft's CompoundTag: named tags in a map; missing keys read as 0, "" or empty.
package net.minecraft.nbt;
import java.io.*;import java.util.*;
public class CompoundTag implements Tag{private final Map<String,Tag> m=new HashMap<>();
public byte getId(){return 10;}public Tag put(String k,Tag t){return m.put(k,Objects.requireNonNull(t));}public Tag get(String k){return m.get(k);}
public void putString(String k,String v){put(k,StringTag.valueOf(v));}public void putByte(String k,byte v){put(k,ByteTag.valueOf(v));}public void putShort(String k,short v){put(k,ShortTag.valueOf(v));}
public void putInt(String k,int v){put(k,IntTag.valueOf(v));}public void putLong(String k,long v){put(k,LongTag.valueOf(v));}public void putFloat(String k,float v){put(k,FloatTag.valueOf(v));}
public void putDouble(String k,double v){put(k,DoubleTag.valueOf(v));}public void putBoolean(String k,boolean v){put(k,ByteTag.valueOf(v));}
public void putIntArray(String k,int[] v){put(k,new IntArrayTag(v));}public void putLongArray(String k,long[] v){put(k,new LongArrayTag(v));}
public void putUUID(String k,UUID u){long a=u.getMostSignificantBits(),b=u.getLeastSignificantBits();putIntArray(k,new int[]{(int)(a>>32),(int)a,(int)(b>>32),(int)b});}
public byte getTagType(String k){Tag t=m.get(k);return t==null?0:t.getId();}public boolean contains(String k){return m.containsKey(k);}
public boolean contains(String k,int t){int i=getTagType(k);return i==t||t==99&&i>0&&i<7;}private NumericTag n(String k){return contains(k,99)?(NumericTag)m.get(k):IntTag.valueOf(0);}
public byte getByte(String k){return n(k).getAsByte();}public short getShort(String k){return n(k).getAsShort();}public int getInt(String k){return n(k).getAsInt();}public long getLong(String k){return n(k).getAsLong();}
public float getFloat(String k){return n(k).getAsFloat();}public double getDouble(String k){return n(k).getAsDouble();}public boolean getBoolean(String k){return getByte(k)!=0;}
public String getString(String k){return contains(k,8)?m.get(k).getAsString():"";}public CompoundTag getCompound(String k){return contains(k,10)?(CompoundTag)m.get(k):new CompoundTag();}
public int[] getIntArray(String k){return contains(k,11)?((IntArrayTag)m.get(k)).getAsIntArray():new int[0];}public long[] getLongArray(String k){return contains(k,12)?((LongArrayTag)m.get(k)).getAsLongArray():new long[0];}
public ListTag getList(String k,int t){if(contains(k,9)){ListTag l=(ListTag)m.get(k);if(l.isEmpty()||l.getElementType()==t)return l;}return new ListTag();}
public boolean hasUUID(String k){return getIntArray(k).length==4;}
public UUID getUUID(String k){int[] a=getIntArray(k);if(a.length!=4)throw new IllegalArgumentException("Expected UUID-Array to be of length 4");return new UUID((long)a[0]<<32|a[1]&0xFFFFFFFFL,(long)a[2]<<32|a[3]&0xFFFFFFFFL);}
public void remove(String k){m.remove(k);}public boolean isEmpty(){return m.isEmpty();}public int size(){return m.size();}public Set<String> getAllKeys(){return m.keySet();}
public CompoundTag copy(){CompoundTag c=new CompoundTag();m.forEach((k,v)->c.m.put(k,v.copy()));return c;}
public CompoundTag merge(CompoundTag o){o.m.forEach((k,v)->{if(v instanceof CompoundTag s&&m.get(k) instanceof CompoundTag d)d.merge(s);else m.put(k,v.copy());});return this;}
public void write(DataOutput o)throws IOException{for(var e:m.entrySet()){o.writeByte(e.getValue().getId());o.writeUTF(e.getKey());e.getValue().write(o);}o.writeByte(0);}
public boolean equals(Object o){return o instanceof CompoundTag c&&m.equals(c.m);}public int hashCode(){return m.hashCode();}public String toString(){return new TreeMap<>(m).toString();}}
