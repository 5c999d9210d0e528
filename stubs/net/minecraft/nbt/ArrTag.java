// Stand-in for the shared part of Minecraft's three array tags.
package net.minecraft.nbt;
import java.io.*;import java.lang.reflect.Array;import java.util.Objects;
abstract class ArrTag implements Tag{final Object d;ArrTag(Object d){this.d=d;}public int size(){return Array.getLength(d);}
public void write(DataOutput o)throws IOException{o.writeInt(size());for(int i=0;i<size();i++){long v=((Number)Array.get(d,i)).longValue();if(getId()==7)o.writeByte((int)v);else if(getId()==11)o.writeInt((int)v);else o.writeLong(v);}}
public boolean equals(Object o){return o instanceof ArrTag t&&t.getId()==getId()&&Objects.deepEquals(d,t.d);}public int hashCode(){return Objects.hash(d.getClass(),size());}
public String toString(){String s="["+"B   IL".charAt(getId()-7)+";";for(int i=0;i<size();i++)s+=(i>0?",":"")+Array.get(d,i);return s+"]";}}
