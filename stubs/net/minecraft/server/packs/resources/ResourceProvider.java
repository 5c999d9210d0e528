// Stand-in for Minecraft's ResourceProvider: assets/<namespace>/<path> on the class path.
package net.minecraft.server.packs.resources;
import java.io.*;import net.minecraft.resources.ResourceLocation;public interface ResourceProvider{InputStream open(ResourceLocation id)throws IOException;
default com.google.gson.JsonObject json(ResourceLocation id)throws IOException{try(var r=new InputStreamReader(open(id),"UTF-8")){return com.google.gson.JsonParser.parseReader(r).getAsJsonObject();}}
ResourceProvider CLASS_PATH=id->{var in=ResourceProvider.class.getResourceAsStream("/assets/"+id.getNamespace()+"/"+id.getPath());if(in==null)throw new FileNotFoundException(id.toString());
return in;};}
