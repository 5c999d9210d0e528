// Stand-in for Minecraft's ShaderInstance (Uniform for AbstractUniform): reads the json and both programs.
package net.minecraft.client.renderer;
import net.minecraft.resources.ResourceLocation;public class ShaderInstance{
public ShaderInstance(net.minecraft.server.packs.resources.ResourceProvider p,ResourceLocation id,com.mojang.blaze3d.vertex.VertexFormat f)throws java.io.IOException{var j=p.json(path(id,".json"));
p.open(path(ResourceLocation.parse(j.get("vertex").getAsString()),".vsh")).close();p.open(path(ResourceLocation.parse(j.get("fragment").getAsString()),".fsh")).close();}
static ResourceLocation path(ResourceLocation id,String ext){return ResourceLocation.fromNamespaceAndPath(id.getNamespace(),"shaders/core/"+id.getPath()+ext);}
public Uniform safeGetUniform(String n){return new Uniform();}public static class Uniform{public void set(float v){}}}
