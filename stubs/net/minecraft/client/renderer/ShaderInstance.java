// Stand-in for Minecraft's ShaderInstance.
package net.minecraft.client.renderer;
import net.minecraft.resources.*;public class ShaderInstance{
public ShaderInstance(net.minecraft.server.packs.resources.ResourceProvider p,ResourceLocation id,com.mojang.blaze3d.vertex.VertexFormat f)throws java.io.IOException{
// Only checks that the JSON opens, whereas Minecraft also compiles the shader.
p.open(ResourceLocation.fromNamespaceAndPath(id.getNamespace(),"shaders/core/"+id.getPath()+".json")).close();}
public Uniform safeGetUniform(String n){return new Uniform();}public record Uniform(){public void set(float v){}}}
