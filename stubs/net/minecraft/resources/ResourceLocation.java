// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;
public final class ResourceLocation{final String namespace,path;ResourceLocation(String n,String p){if(!(n+":"+p).matches("[a-z0-9_.-]*:[a-z0-9_./-]*"))throw new IllegalArgumentException("Non [a-z0-9/._-] character in resource location: "+n+":"+p);namespace=n;path=p;}
public static ResourceLocation fromNamespaceAndPath(String n,String p){return new ResourceLocation(n,p);}public static ResourceLocation withDefaultNamespace(String p){return new ResourceLocation("minecraft",p);}
public static ResourceLocation parse(String s){int i=s.indexOf(':');return i<1?withDefaultNamespace(s.substring(i+1)):new ResourceLocation(s.substring(0,i),s.substring(i+1));}
public static ResourceLocation tryParse(String s){try{return parse(s);}catch(RuntimeException e){return null;}}public String getNamespace(){return namespace;}public String getPath(){return path;}public String toString(){return namespace+":"+path;}
public boolean equals(Object o){return o instanceof ResourceLocation r&&(""+r).equals(""+this);}public int hashCode(){return (""+this).hashCode();}}
