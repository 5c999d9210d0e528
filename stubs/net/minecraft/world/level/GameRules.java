// Stand-in for Minecraft's GameRules.
package net.minecraft.world.level;
import java.util.*;
public class GameRules{static final Map<Key<?>,Type<?>> GAME_RULE_TYPES=new HashMap<>();final Map<Key<?>,BooleanValue> rules=new HashMap<>();
public static <T extends Value<T>> Key<T> register(String n,Category c,Type<T> t){var k=new Key<T>(n);GAME_RULE_TYPES.put(k,t);return k;}
/**
 * Every rule is a boolean here, whereas Minecraft also has integer rules.
 */
public <T extends Value<T>> T getRule(Key<T> k){return (T)rules.computeIfAbsent(k,x->new BooleanValue(GAME_RULE_TYPES.get(x).d));}public boolean getBoolean(Key<BooleanValue> k){return getRule(k).b;}
public enum Category{MISC}public record Key<T extends Value<T>>(String getId){}public record Type<T extends Value<T>>(boolean d){}public abstract static class Value<T extends Value<T>>{}
public static class BooleanValue extends Value<BooleanValue>{boolean b;BooleanValue(boolean d){b=d;}public static Type<BooleanValue> create(boolean d){return new Type<>(d);}public void set(boolean v,net.minecraft.server.MinecraftServer s){b=v;}}}
