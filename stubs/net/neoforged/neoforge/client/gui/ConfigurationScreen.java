// Stand-in for NeoForge's ConfigurationScreen.
package net.neoforged.neoforge.client.gui;
import net.minecraft.client.gui.screens.*;import net.neoforged.fml.*;public class ConfigurationScreen extends Screen{final ModContainer mod;
/**
 * Prints values to standard output; NeoForge builds editable widgets instead.
 */
public ConfigurationScreen(ModContainer m,Screen parent){super(null);mod=m;}@Override protected void init(){var id=mod.getModId();
var lang=com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(ClassLoader.getSystemResourceAsStream("assets/"+id+"/lang/en_us.json"))).getAsJsonObject();
for(var s:mod.getConfigSpecs())for(var v:s.values()){var k=id+".configuration."+v.getPath().get(v.getPath().size()-1);System.out.println("[Client]   "+(lang.has(k)?lang.get(k).getAsString():k)+": "+v.get());}}}
