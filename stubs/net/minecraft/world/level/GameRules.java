// Stand-in for Minecraft's GameRules.
package net.minecraft.world.level;
import java.util.*;import java.util.function.*;import net.minecraft.nbt.*;import net.minecraft.server.*;
@SuppressWarnings({"unchecked","rawtypes"})
public class GameRules{public static final Map<Key<?>,Type<?>> GAME_RULE_TYPES=new LinkedHashMap<>();final Map<Key<?>,Value<?>> rules=new HashMap<>();
public static <T extends Value<T>> Key<T> register(String n,Category c,Type<T> t){Key<T> k=new Key<>(n);GAME_RULE_TYPES.put(k,t);return k;}
public <T extends Value<T>> T getRule(Key<T> k){return (T)rules.computeIfAbsent(k,x->GAME_RULE_TYPES.get(x).f.get());}public boolean getBoolean(Key<BooleanValue> k){return getRule(k).b;}
public CompoundTag createTag(){CompoundTag t=new CompoundTag();rules.forEach((k,v)->t.putString(k.getId,""+v.b));return t;}public void loadFromTag(CompoundTag t){GAME_RULE_TYPES.keySet().forEach(k->{if(t.contains(k.getId))getRule((Key)k).b=t.getString(k.getId).equals("true");});}
public enum Category{MISC}public record Key<T extends Value<T>>(String getId){}public record Type<T extends Value<T>>(Supplier<T> f){}public abstract static class Value<T extends Value<T>>{boolean b;}
public static class BooleanValue extends Value<BooleanValue>{public static Type<BooleanValue> create(boolean d){return new Type<>(()->{var v=new BooleanValue();v.b=d;return v;});}public void set(boolean v,MinecraftServer s){b=v;}}}
