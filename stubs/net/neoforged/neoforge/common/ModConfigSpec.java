// Stand-in for NeoForge's ModConfigSpec: values with defaults, read from `key = true|12|"s"|["a","b"]` lines; a missing or invalid one keeps the default.
package net.neoforged.neoforge.common;
import java.nio.file.*;import java.util.*;import java.util.function.*;
public class ModConfigSpec{final List<ConfigValue<?>> values;ModConfigSpec(List<ConfigValue<?>> v){values=v;}public List<ConfigValue<?>> values(){return values;}
public void load(Path file){try{for(String s:Files.exists(file)?Files.readAllLines(file):List.<String>of())for(ConfigValue<?> v:values){String[] kv=s.trim().split("\\s*=\\s*",2);
if(kv.length>1&&kv[0].equals(v.name)&&v.ok.test(parse(kv[1])))v.value=parse(kv[1]);}}catch(java.io.IOException e){throw new RuntimeException(e);}}
static Object parse(String s){if(s.startsWith("["))return Arrays.stream(s.replaceAll("[\\[\\]\\s]","").split(",")).filter(e->!e.isEmpty()).map(ModConfigSpec::parse).toList();
return s.matches("true|false")?Boolean.valueOf(s):s.matches("-?\\d{1,9}")?Integer.valueOf(s):s.replace("\"","");}
public static class Builder{final List<ConfigValue<?>> values=new ArrayList<>();public Builder comment(String... c){return this;}<V extends ConfigValue<?>> V add(V v){values.add(v);return v;}
public BooleanValue define(String path,boolean d){return add(new BooleanValue(path,d));}public IntValue defineInRange(String path,int d,int min,int max){return add(new IntValue(path,d,min,max));}
public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path,List<? extends T> d,Supplier<T> newElement,Predicate<Object> ok){return add(new ConfigValue<>(path,d,o->o instanceof List<?> l&&l.stream().allMatch(ok)));}
public ModConfigSpec build(){return new ModConfigSpec(values);}}
public static class ConfigValue<T> implements Supplier<T>{final String name;final T def;final Predicate<Object> ok;Object value;ConfigValue(String n,T d,Predicate<Object> o){name=n;def=d;ok=o;}
@SuppressWarnings("unchecked") public T get(){return value==null?def:(T)value;}public void set(T v){value=v;}public List<String> getPath(){return List.of(name);}}
public static class BooleanValue extends ConfigValue<Boolean>{BooleanValue(String p,boolean d){super(p,d,o->o instanceof Boolean);}}
public static class IntValue extends ConfigValue<Integer>{IntValue(String p,int d,int min,int max){super(p,d,o->o instanceof Integer i&&i>=min&&i<=max);}}}
