// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;
import java.util.*;import net.minecraft.world.level.block.state.properties.*;
public record StateDefinition<O,S>(List<Property<?>> p){public Property<?> getProperty(String n){for(var q:p)if(q.getName().equals(n))return q;return null;}}
