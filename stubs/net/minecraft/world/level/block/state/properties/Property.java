// Stand-in for Minecraft's Property.
package net.minecraft.world.level.block.state.properties;
import java.util.*;
/**
 * Case-insensitive here, unlike Minecraft's.
 */
public record Property<T extends Comparable<T>>(String getName,List<T> getPossibleValues){public Optional<T> getValue(String s){return getPossibleValues.stream().filter(v->(""+v).equalsIgnoreCase(s)).findFirst();}}
