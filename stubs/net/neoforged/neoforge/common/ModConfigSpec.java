// Stand-in for NeoForge's ModConfigSpec: reads `key = true|12|["a"]` lines.
package net.neoforged.neoforge.common;
import java.nio.file.*;import java.util.*;import java.util.function.*;
public record ModConfigSpec(List<ConfigValue<?>> values){
public void load(Path file){var p=new Properties();var g=new com.google.gson.Gson();try(var r=Files.newBufferedReader(file)){p.load(r);}catch(Exception e){}
for(var v:values){var s=p.getProperty(v.name);if(s!=null)v.value=v.value instanceof List?List.of(g.fromJson(s,String[].class)):g.fromJson(s,v.value.getClass());}}
public static class Builder{final ModConfigSpec spec=new ModConfigSpec(new ArrayList<>());public Builder comment(String... c){return this;}<V extends ConfigValue<?>> V add(V v){spec.values.add(v);return v;}
/**
 * min and max are ignored, so out-of-range values load unchecked, unlike NeoForge, which corrects
 * them.
 */
public BooleanValue define(String path,boolean d){return add(new BooleanValue(path,d));}public IntValue defineInRange(String path,int d,int min,int max){return add(new IntValue(path,d));}
/**
 * The element validator is ignored too.
 */
public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path,List<? extends T> d,Supplier<T> newElement,Predicate<Object> ok){return add(new ConfigValue<>(path,d));}
public ModConfigSpec build(){return spec;}}
public static class ConfigValue<T> implements Supplier<T>{final String name;Object value;ConfigValue(String n,T d){name=n;value=d;}
@SuppressWarnings("unchecked") public T get(){return (T)value;}public void set(T v){value=v;}public List<String> getPath(){return List.of(name);}}
public static class BooleanValue extends ConfigValue<Boolean>{BooleanValue(String p,boolean d){super(p,d);}}
public static class IntValue extends ConfigValue<Integer>{IntValue(String p,int d){super(p,d);}}}
