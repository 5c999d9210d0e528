// Stand-in for Minecraft's Property.
package net.minecraft.world.level.block.state.properties;
import java.util.*;
public class Property<T extends Comparable<T>>{final String name;final List<T> values;public Property(String n,List<T> v){name=n;values=v;}public String getName(){return name;}public List<T> getPossibleValues(){return values;}
public Optional<T> getValue(String s){return values.stream().filter(v->(""+v).equalsIgnoreCase(s)).findFirst();}public String toString(){return name;}}
