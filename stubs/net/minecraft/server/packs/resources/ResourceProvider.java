// Stand-in for Minecraft's ResourceProvider.
package net.minecraft.server.packs.resources;
import java.io.*;public interface ResourceProvider{InputStream open(net.minecraft.resources.ResourceLocation id)throws IOException;
ResourceProvider CLASS_PATH=id->{var in=ClassLoader.getSystemResourceAsStream("assets/"+id.getNamespace()+"/"+id.getPath());if(in==null)throw new FileNotFoundException(""+id);return in;};}
