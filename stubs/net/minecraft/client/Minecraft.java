// Stand-in for Minecraft's client and its managers.
package net.minecraft.client;
import com.mojang.blaze3d.vertex.*;import java.util.*;import net.minecraft.client.gui.screens.*;import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.*;import net.minecraft.client.renderer.entity.*;import net.minecraft.resources.*;
import net.neoforged.neoforge.client.event.*;import static net.neoforged.fml.ModLoader.*;
public class Minecraft{static Minecraft instance;public ClientLevel level=new ClientLevel();public net.minecraft.world.entity.player.Player player;public Screen screen;public final Options options=new Options();
public final ParticleEngine particleEngine=new ParticleEngine();public final Map<net.minecraft.world.entity.EntityType<?>,EntityRenderer<?>>renderers=new HashMap<>();
public static Minecraft getInstance(){return instance;}
public static void start(){instance=new Minecraft();clientSetup();postModBusEvent(new EntityRenderersEvent.RegisterLayerDefinitions());
postModBusEvent(new EntityRenderersEvent.RegisterRenderers());postModBusEvent(new RegisterParticleProvidersEvent());
postModBusEvent(new RegisterShadersEvent(net.minecraft.server.packs.resources.ResourceProvider.CLASS_PATH));}
/**
 * player is looked up each tick by user name on the running server, not held as a client-side
 * player as in the game.
 */
public void tick(){player=net.neoforged.neoforge.server.ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayerByName(getUser().getName());
if(screen!=null)screen.tick();particleEngine.tick();net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
if(screen!=null)screen.render(new net.minecraft.client.gui.GuiGraphics(),0,0,0);if(player!=null)for(var e:((net.minecraft.server.level.ServerLevel)player.level()).getAllEntities()){
EntityRenderer r=renderers.get(e.getType());if(r!=null)r.render(e,e.getYRot(),0,new PoseStack(),t->new BufferBuilder(),0xF000F0);}}
public void setScreen(Screen s){if(screen!=null)screen.removed();screen=s;System.out.println("[Client] Screen: "+(s==null?"none":s.getClass().getSimpleName()));if(s!=null)s.init(this,427,240);}
/**
 * getUser always names "Dev", and each manager getter builds a new object, unlike the game's
 * single instances.
 */
public User getUser(){return new User("Dev");}public SoundManager getSoundManager(){return new SoundManager();}public TextureManager getTextureManager(){return new TextureManager();}
/**
 * The main render target has a fixed 854 by 480 size.
 */
public RenderTarget getMainRenderTarget(){return new RenderTarget(854,480);}public record RenderTarget(int width,int height){}
public record User(String getName){}public static class Options{public String languageCode="en_us";}
public record SoundManager(){public void play(net.minecraft.client.resources.sounds.SimpleSoundInstance s){System.out.println("[Client] Sound: "+s.getLocation());}}
public record TextureManager(){public ResourceLocation register(String s,net.minecraft.client.renderer.texture.DynamicTexture t){
return ResourceLocation.withDefaultNamespace("dynamic/"+s);}public void release(ResourceLocation id){}}}
