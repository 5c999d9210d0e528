// Stand-in for Minecraft's IntArrayTag and LongArrayTag.
package net.minecraft.nbt;
import java.lang.reflect.*;import java.util.*;
final class ArrTag implements Tag{final Object d;ArrTag(Object d){this.d=d;}public byte getId(){return (byte)(d instanceof int[]?11:12);}
public Tag copy(){return new ArrTag(d instanceof int[] a?a.clone():((long[])d).clone());}
/**
 * The hash uses only the array length, while Minecraft's array tags hash the contents.
 */
public boolean equals(Object o){return o instanceof ArrTag t&&Objects.deepEquals(d,t.d);}public int hashCode(){return Array.getLength(d);}
public String toString(){return d instanceof int[] a?Arrays.toString(a):Arrays.toString((long[])d);}}
