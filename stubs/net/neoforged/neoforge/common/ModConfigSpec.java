// Stand-in for NeoForge's ModConfigSpec: reads `key = true|12|["a"]` lines.
package net.neoforged.neoforge.common;
import java.nio.file.*;import java.util.*;import java.util.function.*;
public class ModConfigSpec{final List<ConfigValue<?>> values=new ArrayList<>();public List<ConfigValue<?>> values(){return values;}
public void load(Path file){var p=new Properties();try(var r=Files.newBufferedReader(file)){p.load(r);}catch(Exception e){}
for(ConfigValue<?> v:values){var s=p.getProperty(v.name,"");var o=s.startsWith("[")?Arrays.stream(s.replaceAll("[\\[\\]\\s\"]","").split(",")).filter(e->!e.isEmpty()).toList():s.matches("true|false")?Boolean.valueOf(s):s.matches("-?\\d{1,9}")?Integer.valueOf(s):s;
if(v.ok.test(o))v.value=o;}}
public static class Builder{final ModConfigSpec spec=new ModConfigSpec();public Builder comment(String... c){return this;}<V extends ConfigValue<?>> V add(V v){spec.values.add(v);return v;}
public BooleanValue define(String path,boolean d){return add(new BooleanValue(path,d));}public IntValue defineInRange(String path,int d,int min,int max){return add(new IntValue(path,d,min,max));}
public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path,List<? extends T> d,Supplier<T> newElement,Predicate<Object> ok){return add(new ConfigValue<>(path,d,o->o instanceof List<?> l&&l.stream().allMatch(ok)));}
public ModConfigSpec build(){return spec;}}
public static class ConfigValue<T> implements Supplier<T>{final String name;final Predicate<Object> ok;Object value;ConfigValue(String n,T d,Predicate<Object> o){name=n;value=d;ok=o;}
@SuppressWarnings("unchecked") public T get(){return (T)value;}public void set(T v){value=v;}public List<String> getPath(){return List.of(name);}}
public static class BooleanValue extends ConfigValue<Boolean>{BooleanValue(String p,boolean d){super(p,d,o->o instanceof Boolean);}}
public static class IntValue extends ConfigValue<Integer>{IntValue(String p,int d,int min,int max){super(p,d,o->o instanceof Integer i&&i>=min&&i<=max);}}}
