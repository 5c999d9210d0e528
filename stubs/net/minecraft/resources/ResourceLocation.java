// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;
public record ResourceLocation(String getNamespace,String getPath){public static ResourceLocation fromNamespaceAndPath(String n,String p){return new ResourceLocation(n,p);}public static ResourceLocation withDefaultNamespace(String p){return new ResourceLocation("minecraft",p);}
public static ResourceLocation parse(String s){int i=s.indexOf(':');return i<1?withDefaultNamespace(s.substring(i+1)):new ResourceLocation(s.substring(0,i),s.substring(i+1));}
/**
 * There are no character checks, so tryParse never gives null, unlike Minecraft for an invalid id.
 */
public static ResourceLocation tryParse(String s){return parse(s);}public String toString(){return getNamespace+":"+getPath;}}
